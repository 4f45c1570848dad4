/*
 * Turns an already-loaded task into the details field model and posts it to the view model. It
 * first awaits the latest equipment state when the task has an equipment id. It then picks the
 * field-eight text from the operation configuration's production capture type and the task's
 * operation, and sets field four from stage or status. The capture-type checks read
 * viewModel.mOperations, so the text depends on that configuration being loaded first.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getDuration
import com.torrivo.ghsupervisor.common.getProperStatus
import com.torrivo.ghsupervisor.features.base.getFragmentContentDetailsModel
import java.util.Locale

/**
 * Builds the descriptive field set shown in the task-details screen —
 * equipment state, duration, stage and so on — from an already-loaded
 * [CbTask], and publishes it to [TaskDetailsViewModel].
 */
class TaskDetailsBaker(
    private val viewModel: TaskDetailsViewModel,
    private val equipmentStateFetcher: EquipmentStateFetcher
) {
    suspend operator fun invoke(task: CbTask) {
        val detailFields = task.getFragmentContentDetailsModel()

        /**  For state machine property set the latest equipment state in field five and publish its color, if available for equipment */
        if (task.equipment?.id != null) {
            // Suspends until the repository callback returns; a null state leaves field five and
            // the equipment color unchanged.
            val latestEquipmentState = equipmentStateFetcher(task.equipment?.id!!)
            if (latestEquipmentState != null) {
                detailFields.fieldFiveValue = latestEquipmentState.state?.state
                viewModel.obsEquipmentStateColor.postValue(latestEquipmentState.state?.color)
            }
        }

        // Handle quantity operation rendering
        val value = if (viewModel.mOperations?.productionCaptureType == "DURATION") {
            // A task not yet started uses the planned span; otherwise it runs from actual start to
            // actual end, or to the current time while still running.
            if (task.actualStartDate.isNullOrEmpty()) getDuration(
                task.plannedStartDate,
                task.plannedEndDate
            )
            else getDuration(task.actualStartDate, task.actualEndDate ?: getCurrentDateInServerFormat())
        } else if (viewModel.mOperations?.productionCaptureType.isStateBased()) {
            // If task is state based
            if (task.actualStartDate.isNullOrBlank()) {
                viewModel.getApplication<GHSupervisorApp>().getString(R.string.na)
            } else {
                // For example, actualQuantity 12.5 with unit "m" gives "12.5 m"; a missing actual
                // quantity shows 0.0.
                StringBuilder().apply {
                    append(task.actualQuantity ?: 0.0f)
                    append(" ")
                    append(viewModel.mOperations?.unit)
                }.toString()
            }
        } else if (task.operation == "BLASTING") {
            // Reached only when the capture type is neither duration nor state based.
            viewModel.getApplication<GHSupervisorApp>().getString(R.string.na)
        } else {
            if (task.actualStartDate.isNullOrBlank()) {
                StringBuilder().apply {
                    append(task.plannedQuantity?.let { viewModel.getFormattedValue(it) })
                    append("  ")
                    append(viewModel.mOperations?.unit?.uppercase(Locale.getDefault()))
                }.toString()
            }else{
                StringBuilder().apply {
                    // The actual value is zero-padded to the width of the formatted planned value,
                    // so if they format as "5" and "120" this reads "005 / 120" before the unit.
                    append(ZeroPadder(viewModel.getFormattedValue(task.actualQuantity),viewModel.getFormattedValue(task.plannedQuantity).length))
                    append(" / ")
                    append(task.plannedQuantity?.let { viewModel.getFormattedValue(it) })
                    append("  ")
                    append(viewModel.mOperations?.unit?.uppercase(Locale.getDefault()))
                }.toString()
            }
        }

        // Set values of field according to configuration
        detailFields.fieldEightValue = value
        // Supporting stage takes precedence; the status text is used only when no stage is set.
        detailFields.fieldFourValue = task.supportingStage ?: task.status.getProperStatus()
        viewModel.obsContentDetails.postValue(detailFields)
    }
}
