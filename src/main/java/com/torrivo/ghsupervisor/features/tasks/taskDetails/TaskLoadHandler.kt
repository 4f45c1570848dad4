package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbTask
import kotlinx.coroutines.launch

/**
 * Applies a freshly-fetched [CbTask] to screen state. Handles the lazy
 * one-time operation-configuration fetch, refreshes button configuration,
 * publishes the task and heading, runs [TaskDetailsBaker] to build the
 * descriptive fields, and saves the selected location.
 */
class TaskLoadHandler(
    private val viewModel: TaskDetailsViewModel,
    private val baker: TaskDetailsBaker
) : (CbTask?) -> Unit {

    override fun invoke(value: CbTask?) {
        // Posted even for a null task, so the screen leaves its loading state either way.
        viewModel.obsDataLoaded.postValue(true)

        value?.let { dataTask ->

            viewModel.ioScope.launch {
                // Fetched only once per view model. This must run before the baker and the
                // location save, which both read mOperations.
                if (viewModel.mOperations == null)
                    viewModel.mOperations = viewModel.getOperationsConfiguration(dataTask.operation!!)

                viewModel.taskManagementButtonConfiguration(dataTask)
                viewModel.obsTask.postValue(dataTask)
                viewModel.obsHeading.postValue(dataTask.operation)

                baker(dataTask)

                // Saves the source location when the primary location is "SOURCE" in any case,
                // otherwise the destination.
                viewModel.repoSharedPreferences.saveSelectedLocation(
                    if (viewModel.mOperations?.primaryLocation?.equals(
                            "SOURCE",
                            ignoreCase = true
                        ) == true
                    )
                        dataTask.location?.id
                    else dataTask.destinationLocation?.id
                )
            }


        }
    }
}
