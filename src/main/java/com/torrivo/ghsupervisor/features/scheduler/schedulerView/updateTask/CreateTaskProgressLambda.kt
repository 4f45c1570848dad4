/*
 * Saves the edits from the update-task screen in one pass. If the observed task differs from its
 * initial copy, it saves a time-stamped copy and builds a diff progress from the initial and saved
 * tasks. It fills that progress's size and type from the current operation configuration by
 * matching titles, undoes earlier progress updates through the parent's callback, then saves the
 * progress. After that it saves changed consumables and signals completion through
 * obsIsTaskUpdated.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat

class CreateTaskProgressLambda(private val parent: CreateTaskCoroutineLambda) {
    suspend operator fun invoke() {
        val viewModel = parent.viewModel
        // A task must already be loaded, since a null task throws rather than silently saving
        // nothing.
        val task = viewModel.obsTask.value
            ?: throw AssertionError("This method should'nt get called unless task object object is baked.")

        // Equality with mInitialTask decides the work: an unchanged task skips all task saving and
        // progress creation and goes straight to consumables.
        if (viewModel.mInitialTask != task) {
            val updatedTask = with(viewModel) { task.getSupTask(true) }.apply {
                this.updatedAt = getCurrentDateInServerFormat()
            }.let {
                // The non-null assertion throws if save returns null, which aborts every later
                // step.
                with(viewModel) { it.save() }!!
            }

            viewModel.createDefaultAvailabilityStateIfNeeded(updatedTask)

            // Size and type are replaced with configuration values looked up by title, and become
            // null when no entry's title matches.
            CbTaskProgress.getDiffTaskProgress(viewModel.mInitialTask, updatedTask).apply {
                this.data?.apply {
                    viewModel.mBoltSize?.let { boltSizeTitle ->
                        size = viewModel.getCurrentOperationConfiguration()
                            ?.activityData?.boltSize?.find {
                                it.title == boltSizeTitle
                            }?.value
                    }
                    viewModel.mDepthOfTheRound?.let { depthTitle ->
                        size = viewModel.getCurrentOperationConfiguration()
                            ?.activityData?.roundDepth?.find {
                                it.title == depthTitle
                            }?.value?.toString()
                    }
                    viewModel.mBoltType?.let { boltTypeTitle ->
                        // A progress that already has a type gets a separate status progress first
                        if (!type.isNullOrBlank()) {
                            parent.createTaskProgressForStatus(task)
                        }
                        type = viewModel.getCurrentOperationConfiguration()
                            ?.activityData?.boltType?.find {
                                it.title == boltTypeTitle
                            }?.value
                    }
                }
            }.also {
                // Earlier progresses are undone for the saved task before the new diff progress is
                // saved.
                parent.undoPreviousTaskProgressesUpdates(updatedTask)
                with(viewModel) { it.save() }
            }

            // A status change also gets its own status progress, separate from the diff progress.
            if (viewModel.mInitialTask.status != task.status) {
                with(viewModel) { task.createTaskProgressForTaskStatus() }
                viewModel.createDefaultAvailabilityStateIfNeeded(updatedTask)
            }
        }

        viewModel.obsConsumables.value?.apply {
            if (viewModel.mInitialConsumables != this) {
                this.apply {
                    updatedAt = getCurrentDateInServerFormat()
                    // createdAt is set only when missing, while updatedAt is refreshed on every
                    // save.
                    createdAt = createdAt ?: getCurrentDateInServerFormat()
                    with(viewModel) { this@apply.save() }
                }
            }
        }

        // This is posted even when nothing needed saving.
        viewModel.obsIsTaskUpdated.postValue(true)
    }
}
