package com.torrivo.data.models.hogModels

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * A task document: one operation planned for an equipment, operator and location in a shift, with
 * its actual progress. Open so that CbOpTask, the per-user overlay of a task, can stand where a
 * task is expected. Two tasks are equal when their own fields are equal; the document fields of
 * CbBaseModel (_id, type, dates, sessions) are left out, as a data class would.
 */
open class CbTask(
    @SerializedName(STATUS) var status: String? = null,
    @SerializedName(OPERATION) var operation: String? = null,
    @SerializedName(ORIGINAL_OPERATION) var originalOperation: String? = null,
    @SerializedName(OPERATOR) var operator: CbUserDefinition? = null,
    @SerializedName(OWNER) var owner: CbUserDefinition? = null,
    @SerializedName(EQUIPMENT) var equipment: CbEquipmentDefinition? = null,
    @SerializedName(SUPPORTING_EQUIPMENT) var supportingEquipment: CbEquipmentDefinition? = null,
    @SerializedName(SUPPORTING_OPERATORS) var supportingOperators: List<CbUserDefinition>? = null,
    @SerializedName(SUPPORTING_OPERATION) var supportingOperation: String? = null,
    @SerializedName(SUPPORTING_STAGE) var supportingStage: String? = null,
    @SerializedName(SUPPORTING_TASK) var supportingTask: CbTaskDefinition? = null,
    @SerializedName(LOCATION) var location: CbLocationDefinition? = null,
    @SerializedName(DESTINATION_LOCATION) var destinationLocation: CbLocationDefinition? = null,
    @SerializedName(MATERIAL) var material: CbMaterialDefinition? = null,
    @SerializedName(LAST_KNOWN_MATERIAL) var lastKnownMaterial: String? = null,
    @SerializedName(LOCATION_CURRENT_STATUS) var locationCurrentStatus: String? = null,
    @SerializedName(PLANNED_START_DATE) var plannedStartDate: String? = null,
    @SerializedName(PLANNED_END_DATE) var plannedEndDate: String? = null,
    @SerializedName(ACTUAL_START_DATE) var actualStartDate: String? = null,
    @SerializedName(ACTUAL_END_DATE) var actualEndDate: String? = null,
    @SerializedName(ACTUAL_BLASTING_DATE) var actualBlastingDate: String? = null,
    @SerializedName(PLANNED_QUANTITY) var plannedQuantity: Float? = null,
    @SerializedName(ACTUAL_QUANTITY) var actualQuantity: Float? = null,
    @SerializedName(QUANTITY) var quantity: Float? = null,
    @SerializedName(PLANNED_DRILL_FEET_TO_ADVANCE) var plannedDrillFeetToAdvance: Float? = null,
    @SerializedName(ACTUAL_DRILL_FEET_TO_ADVANCE) var actualDrillFeetToAdvance: Float? = null,
    @SerializedName(ACTIVITY_COMPLETE) var isActivityComplete: Boolean? = null,
    @SerializedName(NOTES) var notes: String? = null,
    @SerializedName(SUPERVISOR_NOTES) var supervisorNotes: String? = null,
    @SerializedName(ACCEPTED_AT) var acceptedAt: String? = null,
    @SerializedName(REJECTED_AT) var rejectedAt: String? = null,
    @SerializedName(REJECTED_NOTES) var rejectedNotes: String? = null,
    @SerializedName(LABEL) var label: String? = null,
    @SerializedName(ROUND_ID) var roundId: String? = null,
    @SerializedName(TASK_NUMBER) var taskNumber: String? = null,
    @SerializedName(TASK_NAME) var taskName: String? = null,
    @SerializedName(PARENT_ID) var parentId: String? = null,
    @SerializedName(SHIFT) var shift: String? = null,
    @SerializedName(SHIFT_DATE) var shiftDate: String? = null,
    @SerializedName(NOTIFICATION) var notification: Boolean? = null,
    @SerializedName(REFERENCE_IMAGES) var referenceImages: Set<CbReferenceImageDef>? = null
) : CbBaseModel() {

    /**
     * A task split off another (parentId): user owns it, it is planned from initialDateTime on,
     * plannedUnit is its planned quantity in the equipment's units and taskStatus its status.
     */
    constructor(
        parentId: String?, plannedDrillFeetToAdvance: Float?, destinationLocation: CbLocationDefinition?,
        location: CbLocationDefinition?, equipment: CbEquipmentDefinition?, material: CbMaterialDefinition?,
        operation: String?, operator: CbUserDefinition?, originalOperation: String?, user: CbUserDefinition?,
        initialDateTime: String?, label: String?, plannedQuantity: Float?, plannedUnit: Float?,
        taskStatus: String?, shift: String?, shiftDate: String?, supervisorNotes: String?,
        supportingEquipment: CbEquipmentDefinition?, supportingOperation: String?, supportingTask: CbTaskDefinition?
    ) : this(
        status = taskStatus, operation = operation, originalOperation = originalOperation, operator = operator,
        owner = user, equipment = equipment, supportingEquipment = supportingEquipment,
        supportingOperation = supportingOperation, supportingTask = supportingTask, location = location,
        destinationLocation = destinationLocation, material = material, plannedStartDate = initialDateTime,
        plannedQuantity = plannedQuantity, quantity = plannedUnit, plannedDrillFeetToAdvance = plannedDrillFeetToAdvance,
        supervisorNotes = supervisorNotes, label = label, parentId = parentId, shift = shift, shiftDate = shiftDate
    )

    init {
        type = TYPE
    }

    override fun equals(other: Any?) =
        other is CbTask && comparedFields() == other.comparedFields() && imageFields() == other.imageFields()

    override fun hashCode() = 31 * comparedFields().hashCode() + imageFields().hashCode()

    override fun toString() = "${javaClass.simpleName}($_id ${ownFields()})"

    private fun ownFields(): JsonObject =
        Gson().toJsonTree(this).asJsonObject.apply { DOCUMENT_FIELDS.forEach { remove(it) } }

    private fun comparedFields(): JsonObject = ownFields().apply { remove(REFERENCE_IMAGES) }

    private fun imageFields() = referenceImages?.map { Gson().toJsonTree(it) }?.toSet()

    companion object {
        const val TYPE = "_gh_task"
        const val STATUS = "status"
        const val OPERATION = "operation"
        const val ORIGINAL_OPERATION = "originalOperation"
        const val OPERATOR = "operator"
        const val OWNER = "owner"
        const val EQUIPMENT = "equipment"
        const val SUPPORTING_EQUIPMENT = "supportingEquipment"
        const val SUPPORTING_OPERATORS = "supportingOperators"
        const val SUPPORTING_OPERATION = "supportingOperation"
        const val SUPPORTING_STAGE = "supportingStage"
        const val SUPPORTING_TASK = "supportingTask"
        const val LOCATION = "location"
        const val DESTINATION_LOCATION = "destinationLocation"
        const val MATERIAL = "material"
        const val LAST_KNOWN_MATERIAL = "lastKnownMaterial"
        const val LOCATION_CURRENT_STATUS = "locationCurrentStatus"
        const val PLANNED_START_DATE = "plannedStartDate"
        const val PLANNED_END_DATE = "plannedEndDate"
        const val ACTUAL_START_DATE = "actualStartDate"
        const val ACTUAL_END_DATE = "actualEndDate"
        const val ACTUAL_BLASTING_DATE = "actualBlastingDate"
        const val PLANNED_QUANTITY = "plannedQuantity"
        const val ACTUAL_QUANTITY = "actualQuantity"
        const val QUANTITY = "quantity"
        const val PLANNED_DRILL_FEET_TO_ADVANCE = "plannedDrillFeetToAdvance"
        const val ACTUAL_DRILL_FEET_TO_ADVANCE = "actualDrillFeetToAdvance"
        const val ACTIVITY_COMPLETE = "activityComplete"
        const val NOTES = "notes"
        const val SUPERVISOR_NOTES = "supervisorNotes"
        const val ACCEPTED_AT = "acceptedAt"
        const val REJECTED_AT = "rejectedAt"
        const val REJECTED_NOTES = "rejectedNotes"
        const val LABEL = "label"
        const val ROUND_ID = "roundId"
        const val TASK_NUMBER = "taskNumber"
        const val TASK_NAME = "taskName"
        const val PARENT_ID = "parentId"
        const val SHIFT = "shift"
        const val SHIFT_DATE = "shiftDate"
        const val NOTIFICATION = "notification"
        const val REFERENCE_IMAGES = "referenceImages"

        /**
         * The keys CbModel and CbBaseModel add to every document.
         */
        val DOCUMENT_FIELDS = setOf(
            "_id", "type", CbBaseModel.CREATED_AT, CbBaseModel.UPDATED_AT,
            CbBaseModel.APP_SESSION, CbBaseModel.USER_SESSION
        )

        /**
         * The data types of the progresses that record the task's state (its start, its end and
         * its status changes) rather than its production.
         */
        val STATUS_TASK_PROGRESSES: Collection<String?> =
            setOf("START", "END", "ACCEPTED", "REJECTED", "NOT ASSIGNED", "INVALID")

        /**
         * A deep copy of task, its _id and document dates included.
         */
        fun clone(task: CbTask): CbTask = Gson().run { fromJson(toJson(task), CbTask::class.java) }
    }
}

/**
 * Builds a new definition from this task (see [definition]).
 */
@JvmName("definitionOf")
fun CbTask.getDefinition(): CbTaskDefinition = definition

/**
 * Builds a new definition from task (see [definition]).
 */
@JvmName("definitionOfTask")
fun getDefinition(task: CbTask): CbTaskDefinition = task.definition

/**
 * This builds a new definition on every read, and id is null when _id is null.
 */
val CbTask.definition:CbTaskDefinition
    get() = CbTaskDefinition(
        id = _id?.taskId,
        operation = operation
    )

val CbOpTask.taskDefinition:CbTaskDefinition
    get() = CbTaskDefinition(
        id = _id?.taskId,
        operation = operation
    )

/**
 *  Cuts a task id off before its ":o:" or ":user:" part, if it has one
 */
val String.taskId:String
    get() {
        // ":o:" is checked first, so "a:o:user:x" gives "a", while "t1:o5" or "x:office" is
        // kept whole.
        return when {
            this.contains(":o:") -> {
                this.substring(0,this.indexOf(":o:"))
            }
            this.contains(":user:") -> {
                this.substring(0,this.indexOf(":user:"))
            }
            else -> {
                this
            }
        }
    }
