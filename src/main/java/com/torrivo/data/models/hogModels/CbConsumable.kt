/*
 * Models a consumables record as a document: the per-type quantities in data, the task or
 * supporting task and equipment they were used on, who owned and operated it, the shift, start and
 * end times, and status. Each public constant in the companion names a field in the stored JSON
 * through @SerializedName, so other code can use the same key strings.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The consumables used on a task (or on the supporting task of an equipment), recorded by owner.
 */
data class CbConsumable(
    @SerializedName(DATA)
    var data: MutableList<CbConsumableDataDefinition>? = null,
    @SerializedName(TASK)
    var task: CbTaskDefinition? = null,
    @SerializedName(SUPPORTING_TASK)
    var supportingTask: CbTaskDefinition? = null,
    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null,
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(OPERATOR)
    var operator: CbUserDefinition? = null,
    @SerializedName(SUPERVISOR)
    var supervisor: String? = null,
    @SerializedName(SHIFT)
    var shift: String? = null,
    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,
    @SerializedName(START)
    var start: String? = null,
    @SerializedName(END)
    var end: String? = null,
    @SerializedName(AUTO_END)
    var autoEnd: Boolean? = null,
    @SerializedName(STATUS)
    var status: String? = null
) : CbBaseModel() {

    /**
     * Runs on every construction through the constructor, so each new consumable carries this
     * class's document type without the caller setting it.
     */
    init {
        type = TYPE
    }

    companion object {
        /**
         * Document type stored in the inherited type field; it tells consumable documents apart
         * from other document types.
         */
        const val TYPE = "_gh_consumables"
        const val DATA = "data"
        const val TASK = "task"
        const val SUPPORTING_TASK = "supportingTask"
        const val EQUIPMENT = "equipment"
        const val OWNER = "owner"
        const val OPERATOR = "operator"
        const val SUPERVISOR = "supervisor"
        const val SHIFT = "shift"
        const val SHIFT_DATE = "shiftDate"
        const val START = "start"
        const val END = "end"
        const val AUTO_END = "autoEnd"
        const val STATUS = "status"

        /**
         * A deep copy of consumable, its _id and dates included.
         */
        fun clone(consumable: CbConsumable): CbConsumable =
            Gson().run { fromJson(toJson(consumable), CbConsumable::class.java) }
    }
}
