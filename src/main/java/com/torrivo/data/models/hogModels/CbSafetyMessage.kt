/*
 * Gson model of a list of safety message definitions, tagged with TYPE when constructed; the
 * companion constants give the JSON key names.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbSafetyMessage(
    @SerializedName(MESSAGES)
    var messages: List<CbSafetyMessageDefinition>? = null
) : CbBaseModel() {
    init {
        this.type = TYPE
    }
    companion object {
        /**
         * The fully qualified class name, from Class.getName.
         */
        val TAG = CbSafetyMessage::class.java.name
        const val TYPE = "_gh_safety_message"
        const val COMPANY = "company"
        const val MESSAGES = "messages"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
    }
}
