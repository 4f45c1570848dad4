/*
 * Copies a task and its latest progress entry into the update-task view model. Notes are posted
 * only when the completion flag is set and the location status and notes are non-empty. Bolt size,
 * bolt type and round depth are matched against the operation configuration's option values, and
 * the matching option's title is stored.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbTask

internal class ApplyTaskToForm(
    private val viewModel: UpdateTaskViewModel,
    private val task: CbTask,
    private val lastTaskProgress: CbTaskProgress?
) {
    operator fun invoke() {
        task.isActivityComplete?.let {
            val locationCurrentStatus = task.locationCurrentStatus
            if (locationCurrentStatus != null && locationCurrentStatus.isNotEmpty()) {
                val taskNotes = task.notes
                if (taskNotes != null && taskNotes.isNotEmpty()) {
                    viewModel.obsNotes.postValue(task.notes)
                }
            }
        }

        // Throws if task.operation is null; when no option matches, the view-model field keeps its
        // previous value.
        viewModel.getCurrentOperationConfiguration(task.operation!!)?.activityData?.let {
            it.boltSize?.find { it.value == lastTaskProgress?.data?.size }?.let {
                viewModel.mBoltSize = it.title
            }
            it.boltType?.find { it.value == lastTaskProgress?.data?.type }?.let {
                viewModel.mBoltType = it.title
            }
            // Depth is matched against the task's actual drill feet, not the progress entry.
            it.roundDepth?.find { it.value == task.actualDrillFeetToAdvance }?.let {
                viewModel.mDepthOfTheRound = it.title
            }
        }
    }
}
