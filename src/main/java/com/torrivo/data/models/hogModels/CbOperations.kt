/*
 * Holds one operation definition as read from and written to JSON with Gson. Each property is
 * bound to a JSON key through a companion constant. The init block tags every instance with TYPE
 * through the `type` property it inherits. The companion also lists the known production capture
 * type values, and the extension functions at the end sort a capture type string into state-based
 * or count-based groups. The top-level isStateBased function passes straight through to the
 * extension under a separate JVM name.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can build
 * instances through it, which means the init block runs. Only productionCaptureType and
 * blastTimings can be reassigned after construction.
 */
data class CbOperations(
    @SerializedName(NAME)
    val name: String? = null,

    @SerializedName(PRODUCTION_CAPTURE_TYPE)
    var productionCaptureType: String? = null,

    @SerializedName(UNIT)
    val unit: String? = null,

    @SerializedName(DEFAULT_RATE)
    val defaultRate: Int? = null,

    @SerializedName(INDICATOR_COLOR)
    val indicationColor: String? = null,

    @SerializedName(REQUIRE_DESTINATION_LOCATION)
    val requireDestinationLocation: Boolean? = null,

    @SerializedName(CONSUMABLES_APPLICABLE)
    val consumablesApplicable: Boolean? = null,

    @SerializedName(NOTIFICATION_APPLICABLE)
    val notifyOperatorApplicable: Boolean? = null,

    @SerializedName(ACTIVITY_DATA)
    val activityData: CBActivityData? = null,

    @SerializedName(NEXT_BEST_HEADING_STATUS)
    val nextBestHeadingStatus: List<CbTaskStatusNotes>? = null,

    @SerializedName(TASK_NOT_COMPLETED_NOTES)
    val notCompletedReasons: List<CbTaskStatusNotes>? = null,

    @SerializedName(REQUEST_SUPPLIES)
    val requestSupplies: List<CBRequestSupplies>? = null,

    @SerializedName(OWNER)
    val owner: CbUserDefinition? = null,

    @SerializedName(PRIMARY_LOCATION)
    val primaryLocation: String? = null,

    @SerializedName(SUPPORTING_OPERATIONS)
    val supportingOperations: List<String>? = null,

    @SerializedName(MATERIAL_REQUIRED)
    val materialRequired: Boolean? = null,


    @SerializedName(value = BLAST_TIMINGS)
    var blastTimings: ArrayList<BlastTimingDef>? = null

) : CbBaseModel() {



    /**
     * Runs on every construction, so callers never set `type` themselves.
     */
    init {
        type = TYPE
    }

    companion object {
        const val OPERATION_BLASTING = "BLASTING"
        // Production capture type constants
        const val SINGLE_UNIT_PRODUCTION_CAPTURE_TYPE = "SINGLE-UNIT"
        const val MULTI_UNIT_PRODUCTION_CAPTURE_TYPE = "MULTI-UNIT"
        /**
         * STATE and STATE2 are the two values that isStateBased accepts.
         */
        const val STATE_PRODUCTION_CAPTURE_TYPE = "STATE"
        const val STATE2_PRODUCTION_CAPTURE_TYPE = "STATE2"
        const val SOURCE_DESTINATION_INCREMENT_PRODUCTION_CAPTURE_TYPE = "SD-INCREMENT"
        const val NUMERIC_INPUT_PRODUCTION_CAPTURE_TYPE = "NUMERIC-INPUT"
        const val PERCENTAGE_PRODUCTION_CAPTURE_TYPE = "PERCENTAGE"
        const val PLANED_MAINTENANCE_PRODUCTION_CAPTURE_TYPE = "MAINTENANCE"
        const val AUTO_BLAST_PRODUCTION_CAPTURE_TYPE = "AUTO-BLAST"
        const val FLEXI_BLAST_CAPTURE_TYPE = "FLEXI-BLAST"
        const val ADVANCE_MUCKING_CAPTURE_TYPE = "ADVANCE_MUCKING"
        const val DURATION_PRODUCTION_CAPTURE_TYPE = "DURATION"
        const val TRUCK_LOAD_CAPTURE_TYPE = "TRUCK-LOAD"
        const val BEACON_CAPTURE_TYPE = "BEACON_CAPTURE"
        const val TRACK_TRUCK_CAPTURE_TYPE = "TRACK_TRUCK"

        /**
         * This is the value written into the inherited `type` by the init block. It is not a JSON
         * key.
         */
        const val TYPE = "_gh_operations"
        const val NAME = "name"
        const val PRODUCTION_CAPTURE_TYPE = "productionCaptureType"
        const val UNIT = "unit"
        const val DEFAULT_RATE = "defaultRate"
        /**
         * The constant is named INDICATOR_COLOR, but both the key and the property use
         * "indicationColor".
         */
        const val INDICATOR_COLOR = "indicationColor"
        const val REQUIRE_DESTINATION_LOCATION = "requireDestinationLocation"
        const val CONSUMABLES_APPLICABLE = "consumablesApplicable"
        /**
         * This key maps to the notifyOperatorApplicable property, not to a property named after
         * the constant.
         */
        const val NOTIFICATION_APPLICABLE = "notifyOperatorApplicable"
        const val ACTIVITY_DATA = "activityData"
        const val REQUEST_SUPPLIES = "requestSupplies"
        const val NEXT_BEST_HEADING_STATUS = "nextBestHeadingStatus"
        /**
         * This key maps to notCompletedReasons.
         */
        const val TASK_NOT_COMPLETED_NOTES = "notCompletedReasons"
        const val OWNER = "owner"
        const val PRIMARY_LOCATION = "primaryLocation"
        const val SUPPORTING_OPERATIONS = "supportingOperations"
        const val MATERIAL_REQUIRED = "materialRequired"
        const val BLAST_TIMINGS = "blastTimings"
        /**
         * These values are not keys of this class. PRIMARY_LOCATION appears in an upper-case and a
         * capitalised spelling, so an exact comparison against one spelling does not match the
         * other.
         */
        const val SUPPORTING_OPERATION_DEFAULT = "DEFAULT"
        const val PRIMARY_LOCATION_SOURCE = "SOURCE"
        const val PRIMARY_LOCATION_SOURCE_CAMEL = "Source"
        const val PRIMARY_LOCATION_DESTINATION_CAMEL = "Destination"
        const val PRIMARY_LOCATION_DESTINATION = "DESTINATION"
        const val CATEGORY_LOADING_MATERIAL = "LOADING_MATERIAL"
        const val CATEGORY_HAULING_MATERIAL = "HAULING_MATERIAL"
        const val CATEGORY_DUMPING_MATERIAL = "DUMPING_MATERIAL"
        const val CATEGORY_TRAVELLING = "TRAVELLING"
        const val CATEGORY_WAITING_TO_DUMP = "WAITING_TO_DUMP"
        const val CATEGORY_WAITING_TO_LOAD = "WAITING_TO_LOAD"
        const val CATEGORY_WAITING_NO_INSPECTION = "WAITING_NOINSPECTION"

        /**
         * Neither key has a matching property in this class.
         */
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"

    }

}

/**
 * Compares exactly and is case-sensitive. "STATE2" gives true, "state" gives false, and a null
 * receiver gives false because null.equals of a non-null string is false.
 */
fun String?.isStateBased(): Boolean {
    return this.equals(CbOperations.STATE_PRODUCTION_CAPTURE_TYPE) || this.equals(CbOperations.STATE2_PRODUCTION_CAPTURE_TYPE)
}

/**
 * True only for the six listed types. For example, "TRUCK-LOAD" gives true, while "DURATION",
 * "STATE" and null give false. A value can also be neither state-based nor count-based.
 */
fun String?.isCountBased(): Boolean {
    return this == CbOperations.SINGLE_UNIT_PRODUCTION_CAPTURE_TYPE
            || this == CbOperations.MULTI_UNIT_PRODUCTION_CAPTURE_TYPE
            || this == CbOperations.PERCENTAGE_PRODUCTION_CAPTURE_TYPE
            || this == CbOperations.NUMERIC_INPUT_PRODUCTION_CAPTURE_TYPE
            || this == CbOperations.ADVANCE_MUCKING_CAPTURE_TYPE
            || this == CbOperations.TRUCK_LOAD_CAPTURE_TYPE

}

/**
 * Whether productionCaptureType is state-based (see [String.isStateBased]).
 */
@JvmName("isStateBasedType")
fun isStateBased(productionCaptureType: String?): Boolean = productionCaptureType.isStateBased()
