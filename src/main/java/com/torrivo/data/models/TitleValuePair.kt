/*
 * Carries one labelled number from JSON; a missing "value" or "title" key stays null.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName

data class TitleValuePair(@SerializedName(VALUE) val value: Int? = null, @SerializedName(TITLE) val title: String? = null){
    companion object {
        const val TITLE = "title"
        const val VALUE = "value"
    }
}
