/*
 * Gson model of a task status choice. Title and value are val, so Kotlin code cannot reassign
 * them, while notesRequired stays mutable.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbTaskStatusNotes (
    @SerializedName(TITLE)           val title : String?     = null,
    @SerializedName(VALUE)           val value : String?     = null,
    @SerializedName(NOTES_REQUIRED)  var notesRequired : Boolean? = null
) {
    companion object {
        const val TITLE = "title"
        const val VALUE = "value"
        const val NOTES_REQUIRED = "notesRequired"
    }
}
