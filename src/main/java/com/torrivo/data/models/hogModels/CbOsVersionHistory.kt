/*
 * Gson-mapped record of one OS version and when it was updated; both fields stay null when absent
 * from the JSON.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbOsVersionHistory(
    @SerializedName(OS_VERSION)
    var osVersion: String? = null,

    @SerializedName(UPDATED_AT)
    var updatedAt: String? = null
){
    /**
     * These constants double as the JSON key names in the annotations above.
     */
    companion object {
        const val OS_VERSION = "osVersion"
        const val UPDATED_AT = "updatedAt"
    }
}
