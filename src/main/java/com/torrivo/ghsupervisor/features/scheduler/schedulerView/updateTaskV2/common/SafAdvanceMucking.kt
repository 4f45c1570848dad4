/*
 * Gathers a task's production figures with its location, material and progress lists into one
 * scheduler field. getObject copies the quantities and source location from the CbTask and the
 * units from the optional operations. isDataFilled then judges completeness.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

data class SafAdvanceMucking(
    var plannedQuantity: Float?,
    var actualCount: Float?,
    val sourceLocation: CbLocationDefinition?,
    var locations: List<CbLocation>?,
    var materials: List<CbMaterial>?,
    val units: String?,
    var taskProgresses: List<CbTaskProgress>?
) : SchedulerActualField(title = "Production data") {

    /**
     * False only when both actualCount and the progress entries are missing. Otherwise every entry
     * needs a quantity, material id, state category and type, and a null list counts as filled, so
     * actualCount 5 with null progresses gives true.
     */
    override fun isDataFilled(): Boolean = if (actualCount == null && taskProgresses.isNullOrEmpty()) {
        false
    } else taskProgresses?.all {
        it.data?.quantity.isNullOrEmpty().not() && it.material?.id.isNullOrBlank().not()
                && it.data?.stateCategory.isNullOrEmpty().not() && it.data?.type.isNullOrEmpty().not()
    } ?: true

    fun areContentsEqual(value: SafAdvanceMucking): Boolean {
        // Data-class equality already compares taskProgresses; a true result also needs
        // CbTaskProgressDataDefinition to find their contents equal.
        return if (this == value) {
            CbTaskProgressDataDefinition.areContentsEqual(this.taskProgresses, value.taskProgresses)
        } else false
    }

    companion object {
        fun getObject(
            task: CbTask,
            operations: CbOperations?,
            locations: List<CbLocation>?,
            materials: List<CbMaterial>?,
            taskProgresses: List<CbTaskProgress>?
        ): SafAdvanceMucking = SafAdvanceMucking(
            plannedQuantity = task.plannedQuantity,
            actualCount = task.actualQuantity,
            sourceLocation = task.location,
            locations = locations,
            materials = materials,
            units = operations?.unit,
            taskProgresses = taskProgresses,
        )
    }

}
