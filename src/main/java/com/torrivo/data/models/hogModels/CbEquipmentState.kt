package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * One state of an equipment (running, down, waiting...) from start on. The state in force is the
 * latest one with status "START" that has not been reviewed away (reviewedStatus null or false).
 */
data class CbEquipmentState(
    @SerializedName(END)
    var end: String? = null,
    @SerializedName(ENDED_BY)
    var endedBy: CbUserDefinition? = null,
    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null,
    @SerializedName(REASON)
    var reason: CbEquipmentStateReasonDefinition? = null,
    @SerializedName(REVIEWED_STATUS)
    var reviewedStatus: Boolean? = null,
    @SerializedName(START)
    var start: String? = null,
    @SerializedName(STARTED_BY)
    var startedBy: CbUserDefinition? = null,
    @SerializedName(STATE)
    var state: CbEquipmentStateConfigDefinition? = null,
    @SerializedName(STATUS)
    var status: String? = null,
    @SerializedName(REF_ID)
    var refId: String? = null,
    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null,
    @SerializedName(SHIFT)
    var shift: String? = null
) : CbBaseModel() {

    /**
     * A state of equipment from date on, started by owner; type is its status ("START").
     */
    constructor(
        equipment: CbEquipmentDefinition?, reason: CbEquipmentStateReasonDefinition?,
        state: CbEquipmentStateConfigDefinition?, date: String?, owner: CbUserDefinition?,
        type: String?, shiftDate: String?, shift: String?
    ) : this(null, null, equipment, reason, null, date, owner, state, type, null, shiftDate, shift)

    init {
        this.type = TYPE
    }

    companion object {
        const val TYPE = "_gh_equipment_state"
        const val END = "end"
        const val ENDED_BY = "endedBy"
        const val EQUIPMENT = "equipment"
        const val REASON = "reason"
        const val REVIEWED_STATUS = "reviewedStatus"
        const val START = "start"
        const val STARTED_BY = "startedBy"
        const val STATE = "state"
        const val STATUS = "status"
        const val STATUS_START = "START"
        const val REF_ID = "refId"
        const val SHIFT_DATE = "shiftDate"
        const val SHIFT = "shift"
    }
}
