/*
 * Gson model for a supplies update: a list of strings, equipment, owner and task definitions, and
 * shift date and shift strings, all nullable. It extends CbBaseModel, and its init block tags
 * every instance with TYPE. The companion constants mirror JSON keys; CREATED_AT, COMPANY and
 * UPDATED_AT name keys with no matching property in this class.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; data starts as an
 * empty list but can still be set to null.
 */
data class CbRequestSuppliesUpdates(@SerializedName("data")
                               var data: List<String>? = ArrayList(),
                                   @SerializedName("equipment")
                               var equipment: CbEquipmentDefinition? = null,
                                    @SerializedName("owner")
                               var owner: CbUserDefinition? = null,
                                    @SerializedName("task")
                               var task: CbTaskDefinition? = null,
                                    @SerializedName("shiftDate")
                               var shiftDate: String? = null,
                                    @SerializedName("shift")
                               var shift: String? = null) : CbBaseModel() {
    companion object {
        const val EQUIPMENT = "equipment"
        const val SHIFT_DATE = "shiftDate"
        const val DATA = "data"
        const val TASK = "task"
        const val SHIFT = "shift"
        const val OWNER = "owner"
        const val CREATED_AT = "createdAt"
        const val COMPANY = "company"
        const val UPDATED_AT = "updatedAt"
        const val TYPE = "_gh_util_supplies"
    }

    /**
     * Runs after the properties are initialised, so type ends up as TYPE whatever the constructor
     * arguments were.
     */
    init {
        this.type = TYPE
    }
}
