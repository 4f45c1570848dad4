package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * Whether a menu item is shown, and whether it can be used.
 */
data class CbMenuItemDefinition(
    @SerializedName(DISPLAY)
    var display: Boolean = false,
    @SerializedName(ENABLED)
    var enabled: Boolean = false
) {
    companion object {
        const val DISPLAY = "display"
        const val ENABLED = "enabled"
    }
}
