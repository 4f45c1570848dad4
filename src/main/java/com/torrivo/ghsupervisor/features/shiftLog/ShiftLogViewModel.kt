/*
 * Turns a list of shift tasks into display rows for the shift log screen, with an optional text
 * filter applied first. postFilteredValues filters and orders the tasks on ioScope, fetches the
 * operations configuration, builds one FragmentContentDetailsModel per task and posts the list to
 * obsShiftTasks. Each task's operation configuration decides whether a count row is shown and
 * which unit it uses. The configuration is loaded from repoConfig once and kept in
 * mListOfAllOperationsConfig.
 */
package com.torrivo.ghsupervisor.features.shiftLog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.getDuration
import com.torrivo.ghsupervisor.common.getProperStatus
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShiftLogViewModel(application: Application) : BaseViewModel(application) {

    val obsShiftTasks = MutableLiveData<List<FragmentContentDetailsModel>>()
    private var mListOfAllOperationsConfig: List<CbOperations>? = null

    fun postFilteredValues(
        searchString: String? = null,
        data: List<CbTask>
    ) {
        ioScope.launch {
            // The search ignores case and matches operation, equipment name or location name; a
            // null or empty search keeps every task. Kotlin sorts are stable, so tasks end up
            // grouped by status, newest updatedAt first within each status.
            val allInProgressTasksList = (if (searchString.isNullOrEmpty()) data else data.filter { cbTask ->
                (cbTask.operation?.contains(searchString, true) == true)
                        || (cbTask.equipment?.equipment?.contains(searchString, true) == true)
                        || (cbTask.location?.locationName?.contains(searchString, true) == true)
            }).sortedByDescending { it.updatedAt }.sortedBy { it.status }
            val allOperationsConfig = getAllOperationsConfiguration()

            // The config is matched by exact name against the task's operation. With no match,
            // productionCaptureType is null, so the count row still appears with '-' as its unit.
            obsShiftTasks.postValue(allInProgressTasksList.map { cbTask ->
                val matchingOpConfig =
                    allOperationsConfig.firstOrNull { it.name == cbTask.operation }
                FragmentContentDetailsModel().apply {
                    fieldOneName = getStringResource(R.string.equipment)
                    fieldOneValue = cbTask.equipment?.equipment
                    fieldTwoName = getStringResource(R.string.task)
                    fieldTwoValue = cbTask.operation
                    fieldThreeName = getStringResource(R.string.location)
                    fieldThreeValue = cbTask.location?.locationName
                    // A non-empty actualEndDate means the task is finished, so the row shows
                    // actual results. Otherwise it shows planned values in the else branch.
                    if (!cbTask.actualEndDate.isNullOrEmpty()) {
                        fieldFourName = getStringResource(R.string.expected_duration)
                        fieldFourValue =
                            getDuration(cbTask.plannedStartDate, cbTask.plannedEndDate)
                        // Tasks whose operation records duration rather than quantity get no count
                        // row.
                        if (matchingOpConfig?.productionCaptureType != "DURATION") {
                            // Example: actualQuantity 12.7 with unit "kg" gives "12 kg", since
                            // toInt truncates. A null quantity gives "- -".
                            fieldFiveName = getStringResource(R.string.count)
                            fieldFiveValue =
                                "${cbTask.actualQuantity?.toInt() ?: '-'} ${if (cbTask.actualQuantity != null) matchingOpConfig?.unit ?: '-' else '-'}"
                        }
                        fieldSevenName = getStringResource(R.string.status)
                        fieldSevenValue =
                            cbTask.status.getProperStatus()
                    } else {

                        // Unfinished tasks show the planned start in field four and shift the
                        // duration and count to fields five and six.
                        fieldFourName = getStringResource(R.string.start_date_time)
                        fieldFourValue =
                            DateUtils.getDateAndTimeToDisplay(cbTask.plannedStartDate)
                        fieldFiveName = getStringResource(R.string.expected_duration)
                        fieldFiveValue =
                            getDuration(cbTask.plannedStartDate, cbTask.plannedEndDate)

                        if (matchingOpConfig?.productionCaptureType != "DURATION") {
                            fieldSixName = getStringResource(R.string.expected_count)
                            fieldSixValue =
                                "${cbTask.plannedQuantity?.toInt() ?: '-'} ${if (cbTask.plannedQuantity != null) matchingOpConfig?.unit ?: '-' else '-'}"
                        }
                        fieldSevenName = getStringResource(R.string.status)
                        fieldSevenValue = cbTask.status.getProperStatus()
                    }
                }
            })
        }
    }

    // Cached after the first successful load; a null result from the repository counts as none.
    suspend fun getAllOperationsConfiguration(): List<CbOperations> {
        // Bridges the callback-style repository call into a suspend function, resuming exactly
        // once per callback.
        return mListOfAllOperationsConfig ?: suspendCoroutine { continuation ->
            repoConfig.getAllOperationsConfigurations {
                // Only a non-null list is cached, so after a null result the next call asks the
                // repository again.
                it?.let { operationsList ->
                    mListOfAllOperationsConfig = operationsList
                }
                continuation.resume(it ?: emptyList())
            }
        }
    }

    /**
     * Resolves text through the application context, which stays valid off the main thread.
     */
    private fun getStringResource(stringId: Int): String {
        return getApplication<GHSupervisorApp>().getString(stringId)
    }
}
