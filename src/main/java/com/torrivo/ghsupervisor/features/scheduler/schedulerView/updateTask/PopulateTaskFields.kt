/*
 * Fills the update-task form for one task by fetching the latest progress, applying notes and
 * option titles, then posting planned, supervisor and actual values.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CbTask

internal class PopulateTaskFields(
    private val viewModel: UpdateTaskViewModel,
    private val lastTaskProgressFetcher: LastTaskProgressFetcher
) {

    suspend operator fun invoke(task: CbTask) {
        // This must finish first because ApplyTaskToForm needs it to match bolt size and type.
        val lastTaskProgress = lastTaskProgressFetcher.invoke()
        ApplyTaskToForm(viewModel, task, lastTaskProgress).invoke()
        // Planned values go through toInt(), so any fraction is dropped (12.7 posts "12"); null
        // posts null.
        viewModel.obsPlannedQuantity.postValue(task.plannedQuantity?.toInt()?.toString())
        viewModel.obsPlannedDrillFeetToAdvance.postValue(
            task.plannedDrillFeetToAdvance?.toInt()?.toString()
        )
        viewModel.obsSupervisorNotes.postValue(task.supervisorNotes)
        viewModel.obsActualQuantity.postValue(task.actualQuantity?.toString())
        viewModel.obsActualDrillFeetToAdvance.postValue(task.actualDrillFeetToAdvance?.toString())
    }
}
