/*
 * Holds the production figures for a state-based task and decides whether they are complete.
 * getObject builds it by copying the planned and actual quantities from the task and taking units
 * from the main operations. It uses the supporting operations both to set forSource and to drop
 * one of the task's own locations from the choices. The progress list is kept whole, with its
 * dumping subset stored apart, and isDataFilled checks each dumping entry against the side that
 * forSource selects.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask

data class SafStateBased(
    var plannedCount: Float?,
    var actualCount: Float?,
    var materials: List<CbMaterial>?,
    var locations: List<CbLocation>?,
    var forSource: Boolean,
    val units: String?,
    var taskProgresses: List<CbTaskProgress>?,
    var dumpingTaskProgress: List<CbTaskProgress>?,
) : SchedulerActualField("Production data") {
    companion object {
        /**
         * Keeps entries whose state category is DUMPING_MATERIAL, except those typed CYCLE_END,
         * and returns null when given null.
         */
        private fun getDumpingTaskProgresses(taskProgresses: List<CbTaskProgress>?): List<CbTaskProgress>? {
            return taskProgresses?.filter {
                it?.data?.stateCategory == "DUMPING_MATERIAL" && it?.data?.type != "CYCLE_END"
            }
        }

        /**
         * When isForSource is true this removes the task's destination location from the list, and
         * otherwise it removes the task's own location. With a null or empty id, the list passes
         * through unchanged.
         */
        private fun filter(
            locations: List<CbLocation>?, operations: CbOperations?, task: CbTask?
        ): List<CbLocation>? {
            val isFSR: Boolean = isForSource(operations)
            val forbiddenId: String? = if (isFSR) task?.destinationLocation?.id else task?.location?.id
            return if (forbiddenId.isNullOrEmpty()) locations
            else locations?.filter { it?._id != forbiddenId }
        }

        private fun isForSource(operations: CbOperations?): Boolean {
            val primaryLocation = operations?.primaryLocation
            // True only for a non-empty primaryLocation other than "Source" in any letter case.
            // For example, "Destination" gives true, while "source", "" or null give false.
            return !primaryLocation.isNullOrEmpty() && primaryLocation.equals("Source", true).not()
        }

        fun getObject(
            task: CbTask,
            operations: CbOperations,
            supportingOperations: CbOperations?,
            materials: List<CbMaterial>?,
            locations: List<CbLocation>?,
            taskProgresses: List<CbTaskProgress>?
        ): SafStateBased {
            // The locations and forSource come from supportingOperations, but units come from
            // operations, so the two parameters are not interchangeable.
            return SafStateBased(
                plannedCount = task.plannedQuantity,
                actualCount = task.actualQuantity,
                materials = materials,
                locations = filter(locations, supportingOperations, task),
                forSource = isForSource(supportingOperations),
                units = operations.unit,
                taskProgresses = taskProgresses,
                dumpingTaskProgress = getDumpingTaskProgresses(taskProgresses)
            )
        }
    }


    /**
     * Requires an actual count and at least one progress entry. After that, every dumping entry
     * needs a material id, a quantity and a location id, so an empty dumping list passes.
     */
    override fun isDataFilled(): Boolean {
        var isFilled =
            actualCount != null && !taskProgresses.isNullOrEmpty()
        if (isFilled) isFilled = if (dumpingTaskProgress != null) dumpingTaskProgress?.all {
            it?.material?.id.isNullOrBlank().not() && it?.data?.quantity.isNullOrEmpty()
                .not() && getLocationId(it).isNullOrEmpty()
                .not()
        }!!
        else true
        return isFilled
    }

    /**
     * Reads the entry's location id when forSource is true and its destination id otherwise.
     */
    private fun getLocationId(it: CbTaskProgress?): String? =
        if (forSource) it?.location?.id else it?.destination?.id


    fun areContentsEqual(value: SafStateBased): Boolean {
        // Data-class equality on every constructor property must hold before the progress lists
        // are also compared by CbTaskProgressDataDefinition.
        if(this!=value)
        return false
        return CbTaskProgressDataDefinition.areContentsEqual(
            taskProgresses,
            value.taskProgresses
        )
    }

}
