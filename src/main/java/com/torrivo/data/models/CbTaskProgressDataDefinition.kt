/*
 * Holds the payload of one task progress as a Gson data class: every property is nullable and is
 * read and written under the key held by its companion constant. Being a data class, two instances
 * are equal when all their properties are equal, and areContentsEqual relies on that when it
 * compares progress lists.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbTaskDefinition
import com.torrivo.data.models.hogModels.CbUserDefinition

/**
 * What a task progress records: its type (START, END, LOADING, DELIVERED, a task status...), the
 * quantity as a String, and the task fields a supervisor edited.
 */
data class CbTaskProgressDataDefinition(
    @SerializedName(QUANTITY)
    var quantity: String? = null,
    @SerializedName(TYPE)
    var type: String? = null,
    @SerializedName(ACTION)
    var action: String? = null,
    @SerializedName(STATE_CATEGORY)
    var stateCategory: String? = null,
    @SerializedName(HOLE_TYPE)
    var holeType: String? = null,
    @SerializedName(SIZE)
    var size: String? = null,
    @SerializedName(ACTIVITY_COMPLETE)
    var activityComplete: Boolean? = null,
    @SerializedName(LOCATION_CURRENT_STATUS)
    var locationCurrentStatus: String? = null,
    @SerializedName(NOTES)
    var notes: String? = null,
    @SerializedName(SUPERVISOR_NOTES)
    var supervisorNotes: String? = null,
    @SerializedName(ACTUAL_START_DATE)
    var actualStartDate: String? = null,
    @SerializedName(ACTUAL_END_DATE)
    var actualEndDate: String? = null,
    @SerializedName(PLANNED_START_DATE)
    var plannedStartDate: String? = null,
    @SerializedName(PLANNED_END_DATE)
    var plannedEndDate: String? = null,
    @SerializedName(PLANNED_QUANTITY)
    var plannedQuantity: Float? = null,
    @SerializedName(PLANNED_DRILL_FEET_TO_ADVANCE)
    var plannedDrillFeetToAdvance: Float? = null,
    @SerializedName(SUPPORTING_EQUIPMENT)
    var supportingEquipment: CbEquipmentDefinition? = null,
    @SerializedName(SUPPORTING_OPERATION)
    var supportingOperation: String? = null,
    @SerializedName(SUPPORTING_OPERATORS)
    var supportingOperators: List<CbUserDefinition>? = null,
    @SerializedName(SUPPORTING_TASK)
    var supportingTask: CbTaskDefinition? = null
) {
    // These constants are the JSON keys used in @SerializedName; changing one renames the key in
    // new documents, and stored documents using the old key no longer fill that property.
    companion object {
        /**
         * Quantity is kept as text, unlike plannedQuantity and plannedDrillFeetToAdvance, which
         * Gson reads as numbers.
         */
        const val QUANTITY = "quantity"
        const val TYPE = "type"
        /**
         * This action sits inside the data object, apart from the record-level action key of
         * CbTaskProgress, so the two do not clash.
         */
        const val ACTION = "action"
        const val STATE_CATEGORY = "stateCategory"
        const val HOLE_TYPE = "holeType"
        const val SIZE = "size"
        const val ACTIVITY_COMPLETE = "activityComplete"
        const val LOCATION_CURRENT_STATUS = "locationCurrentStatus"
        const val NOTES = "notes"
        const val SUPERVISOR_NOTES = "supervisorNotes"
        const val ACTUAL_START_DATE = "actualStartDate"
        const val ACTUAL_END_DATE = "actualEndDate"
        const val PLANNED_START_DATE = "plannedStartDate"
        const val PLANNED_END_DATE = "plannedEndDate"
        const val PLANNED_QUANTITY = "plannedQuantity"
        const val PLANNED_DRILL_FEET_TO_ADVANCE = "plannedDrillFeetToAdvance"
        const val SUPPORTING_EQUIPMENT = "supportingEquipment"
        const val SUPPORTING_OPERATION = "supportingOperation"
        /**
         * Holds a list of users, so equality compares the users in order.
         */
        const val SUPPORTING_OPERATORS = "supportingOperators"
        const val SUPPORTING_TASK = "supportingTask"

        /**
         * True when both lists hold progresses with equal data and createdAt in the same order; two
         * nulls are equal, a null and a list are not.
         */
        fun areContentsEqual(first: List<CbTaskProgress>?, second: List<CbTaskProgress>?): Boolean {
            // Maps each progress to a (data, createdAt) pair and compares the pair lists with List
            // equality: same size and equal pairs in order. For example, [p1, p2] against [p2, p1]
            // is false, while progresses differing only in _id, owner or updatedAt compare equal.
            // A null list maps to null, so null against an empty list is false.
            return first?.map { it.data to it.createdAt } == second?.map { it.data to it.createdAt }
        }
    }
}
