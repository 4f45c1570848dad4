/*
 * Describes one company's configuration record as Gson reads and writes it. Each constructor
 * property is bound to a JSON key taken from the companion constants, so renaming a property
 * leaves the wire format unchanged, while editing a constant changes it. Every property is
 * nullable and defaults to null, so keys absent from the JSON stay null and callers must handle
 * that. Construction also stamps the inherited type field with a fixed record-type string.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use to create the object, and that runs the init block.
 */
data class CbCompanyConfiguration(

    @SerializedName(ACROSS_SHIFT) var acrossShift: Boolean? = null,
    @SerializedName(AUTO_ACCEPT) var autoTaskAccept: Boolean? = null,
    @SerializedName(EQUIPMENT_FILTER_BY_TASK) var equipmentFilterByTask: Boolean? = null,
    @SerializedName(PEER_SERVICE_ENABLED) var peerServiceEnabled: Boolean? = null,
    @SerializedName(PEER_SERVICE) var peerService: PeerServiceDef? = null,

    @SerializedName(BLAST_TIMINGS) var blastTimings: ArrayList<BlastTimingDef>? = null,
    @SerializedName(COMPANY) var company: CompanyDef? = null,
    @SerializedName(DEVICE_HISTORY_DURATION) var deviceHistoryDuration: Int? = null,
    @SerializedName(PURGE_DURATION) var purgeDuration: Int? = null,
    @SerializedName(FORCE_LOGOUT) var forceLogout: ForceLogoutDef? = null,
    @SerializedName(ID) var id: String? = null,
    @SerializedName(INSPECTION) var inspections: InspectionDef? = null,
    @SerializedName(OWNER) var owner: CbUserDefinition? = null,

    @SerializedName(SHIFTS) var shifts: ArrayList<ShiftsDef>? = null,
    @SerializedName(SPLIT_TASK) var splitTask: Boolean? = null,
    @SerializedName(TIMEZONE) var timezone: String? = null,
    @SerializedName(MULTIPLE_INSPECTION_IN_SHIFT) var multipleInspectionsInShift: MultipleInspectionInAShiftDefinition? = null,
    @SerializedName( DATE_FORMATS) var dateDisplayFormats: DateFormatDef? = null,
    @SerializedName(REPORTS) var reports: ReportDef? = null,
    @SerializedName( TASK_PRIORITY) var taskPriority: List<TaskPriorityDef>? = null,
    @SerializedName( MAP_TYPE) var mapType: String? = null
) : CbBaseModel() {

    // Runs on every construction, so each record is tagged with TYPE; a later assignment to type
    // would replace it.
    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_company_configuration"
        const val ACROSS_SHIFT = "acrossShift"
        const val AUTO_ACCEPT = "autoTaskAccept"
        const val EQUIPMENT_FILTER_BY_TASK = "equipmentFilterByTask"
        const val PEER_SERVICE_ENABLED = "peerServiceEnabled"
        const val PEER_SERVICE = "peerService"

        const val BLAST_TIMINGS = "blastTimings"
        const val COMPANY = "company"
        const val DEVICE_HISTORY_DURATION = "deviceHistoryDuration"
        const val PURGE_DURATION = "purgeDuration"
        const val FORCE_LOGOUT = "forceLogout"
        const val ID = "id"
        const val INSPECTION = "inspections"
        const val OWNER = "owner"
        const val SHIFTS = "shifts"
        const val SPLIT_TASK = "splitTask"
        const val TIMEZONE = "timezone"
        const val UPDATED_AT = "updatedAt"
        const val CREATED_AT = "createdAt"
        const val MULTIPLE_INSPECTION_IN_SHIFT = "multipleInspectionsInShift"
        const val DATE_FORMATS = "dateDisplayFormats"
        const val REPORTS = "reports"
        /**
         * Snake case, unlike the other keys; it must match the JSON name exactly, or taskPriority
         * stays null.
         */
        const val TASK_PRIORITY = "task_priority"

        const val MAP_TYPE = "mapType"
    }
}
