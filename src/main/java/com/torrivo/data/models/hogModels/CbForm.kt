/*
 * Holds one machine operations form as a Gson-mapped model, each property stored under the JSON
 * key named by its companion constant. The init block sets the inherited type to a fixed tag on
 * every instance, and the companion also holds string values for status, inspection type and
 * auto-end reasons.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin adds a no-argument constructor, and
 * Gson creating the object still runs init; absent JSON keys leave fields null. Hour readings are
 * strings, and the arm-hour properties are serialized under drillArmLeftHours and
 * drillArmRightHours.
 */
data class CbForm(
    @SerializedName(AUTO_END) var autoEnd: Boolean? = null,
    @SerializedName(AUTO_END_REASON) var autoEndReason: String? = null,
    @SerializedName(DATA) var data: JsonObject? = null,
    @SerializedName(EQUIPMENT) var equipment: CbEquipmentDefinition? = null,
    @SerializedName(MACHINE_HOURS) var machineHours: String? = null,
    @SerializedName(DIESEL_ENGINE_HOURS) var dieselEngineHours: String? = null,
    @SerializedName(DIESEL_ARM_LEFT_HOURS) var drillArmLeftHours: String? = null,
    @SerializedName(DIESEL_ARM_RIGHT_HOURS) var drillArmRightHours: String? = null,
    @SerializedName(PERCUSSION_HOURS) var percussionHours: String? = null,
    @SerializedName(ELECTRICAL_HOURS) var electricalHours: String? = null,
    @SerializedName(NOTES) var notes: String? = null,
    @SerializedName(NR_COUNT) var nrCount: Int? = null,
    @SerializedName(OK_COUNT) var okCount: Int? = null,
    @SerializedName(OPS_TYPE) var opsType: String? = null,
    @SerializedName(OWNER) var owner: CbUserDefinition? = null,
    @SerializedName(SESSION_IDENTIFIER) var sessionIdentifier: String? = null,
    @SerializedName(STATUS) var status: String? = null,
    @SerializedName(SHIFT_DATE) var shiftDate: String? = null
) : CbBaseModel() {

    init {
        // Runs after the constructor, so any CbForm built in code carries TYPE unless type is
        // later overwritten.
        type = TYPE
    }

    /**
     * Enum names PRE and POST equal the INSPECTION_TYPE_PRE_OPS and INSPECTION_TYPE_POST_OPS
     * strings, so FORM_TYPE.PRE.name gives "PRE".
     */
    enum class FORM_TYPE {
        PRE, POST
    }

    companion object {

        /**
         * Value written into the inherited type field by init.
         */
        const val TYPE = "_gh_ops_machine"

        const val EQUIPMENT = "equipment"
        /**
         * COMPANY, REVIEW, CREATED_AT and UPDATED_AT name keys that no property in this class maps
         * to.
         */
        const val COMPANY = "company"
        const val REVIEW = "review"
        const val OWNER = "owner"
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        const val STATUS = "status"
        /**
         * Values for the status string field.
         */
        const val STATUS_DONE = "DONE"
        const val STATUS_PENDING = "PENDING"
        const val STATUS_PARTIAL = "PARTIAL"
        const val STATUS_EQP_STATUS_CHANGE =
            "EQP_STATUS_CHANGE"

        const val INSPECTION_TYPE_PRE_OPS = "PRE"
        const val INSPECTION_TYPE_POST_OPS = "POST"

        const val DATA = "data"
        const val OPS_TYPE = "opsType"
        const val SESSION_IDENTIFIER = "sessionIdentifier"
        const val SHIFT_DATE = "shiftDate"


        const val MACHINE_HOURS = "machineHours"
        const val DIESEL_ENGINE_HOURS = "dieselEngineHours"
        const val DIESEL_ARM_LEFT_HOURS = "drillArmLeftHours"
        const val DIESEL_ARM_RIGHT_HOURS = "drillArmRightHours"
        const val PERCUSSION_HOURS = "percussionHours"
        const val ELECTRICAL_HOURS = "electricalHours"
        const val NOTES = "notes"

        const val AUTO_END = "autoEnd"
        const val AUTO_END_REASON = "autoEndReason"
        const val NR_COUNT = "nrCount"
        const val OK_COUNT = "okCount"

        /**
         * Reason strings of the same kind as autoEndReason's free-form String.
         */
        const val AUTO_LOGOUT_REASON_MESSAGE = "AUTO_LOGOUT"
        const val AUTO_IDLE_REASON_MESSAGE = "IDLE_LOGOUT"
        const val EXTERNAL_OPS_REASON_MESSAGE = "EXTERNAL"
        const val NAVIGATION_ERROR_REASON_MESSAGE = "NAVIGATION_ERROR"

    }

}
