/*
 * Holds actual-quantity production data for a truck-tracking task, with units taken from the
 * operations if present. getObject keeps only the loading-material progress entries. isDataFilled
 * then requires each such entry to carry a quantity, a material, a type, a state category and
 * supporting equipment.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

data class SafTrackTruck(
    var actualQuantity: Float?,
    val units: String?,
    val equipments: List<CbEquipmentDefinition>?,
    val materials: List<CbMaterial>?,
    var taskProgresses: List<CbTaskProgress>?
) : SchedulerActualField("Production data") {
    companion object {
        private fun filtered(taskProgresses: List<CbTaskProgress>) =
            taskProgresses.filter { it?.data?.stateCategory == "LOADING_MATERIAL" }

        fun getObject(
            task: CbTask,
            operations: CbOperations?,
            equipments: List<CbEquipmentDefinition>?,
            materials: List<CbMaterial>?,
            taskProgresses: List<CbTaskProgress>?
        ): SafTrackTruck {
            return SafTrackTruck(
                task.actualQuantity,
                operations?.unit,
                equipments,
                materials,
                taskProgresses?.let { filtered(it) })
        }
    }

    override fun isDataFilled(): Boolean {
        // A missing list counts as filled, and so does an empty one, because all over no entries
        // is true.
        if (taskProgresses == null)
            return true
        // Filters again because taskProgresses is mutable and may be replaced after getObject.
        // Comparing with true turns the nullable result into a plain Boolean.
        return taskProgresses?.filter { it?.data?.stateCategory == "LOADING_MATERIAL" }?.all {
            it?.data?.quantity.isNullOrEmpty().not() &&
                    it?.material?.id.isNullOrEmpty().not()
                    && it?.data?.type.isNullOrEmpty().not()
                    && it?.data?.stateCategory.isNullOrEmpty().not()
                    && it?.data?.supportingEquipment?.id.isNullOrEmpty().not()
        } == true
    }
}
