/*
 * Builds a read-only task list for one location. On creation it fetches the location, then the
 * operations configuration, then subscribes to the shift's consolidated tasks. Each task delivery
 * is filtered to tasks that start or end at the location and published twice: as raw tasks and as
 * display rows. The rows depend on operationsConfig, so the init block loads it before the task
 * subscription starts.
 */
package com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.ghsupervisor.common.getDuration
import com.torrivo.ghsupervisor.common.getProperStatus
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReadOnlyTaskListViewModel(context: Application, private val locationId: String) :
    BaseViewModel(context) {

    val obsLocation = MutableLiveData<CbLocation>()
    val obsTaskList = MutableLiveData<List<CbTask>?>()
    val obsTaskDataList = MutableLiveData<List<ReadOnlyTaskListData>?>()

    private var operationsConfig: List<CbOperations>? = null

    init {
        // These steps run one after another in a single coroutine. If the location never arrives,
        // getLocation never resumes and nothing after it runs.
        ioScope.launch {
            val location = getLocation(locationId)
            obsLocation.postValue(location)
            operationsConfig = gerAllOperationsConfig()
            getAllTasksForShift(location)
        }
    }

    // Resumes only once the repository delivers a non-null location
    private suspend fun getLocation(locationId: String): CbLocation {
        return suspendCoroutine { cont ->
            repoLocation.getLocation(locationId) { location ->
                location?.let { cont.resume(it) }
            }
        }
    }

    private fun getAllTasksForShift(location: CbLocation) {
        // Each time this callback runs, both obsTaskList and obsTaskDataList are republished from
        // the same filtered list.
        repoConsolidatedTask.getConsolidatedTasksForShiftLive { tasksList ->
            val tasks = tasksList?.filter { task ->
                (task.location?.id == location._id) or
                        (task.destinationLocation?.id == location._id)
            }

            obsTaskList.postValue(tasks)

            val data = bakeData(tasks)
            obsTaskDataList.postValue(data)
        }
    }

    private suspend fun gerAllOperationsConfig(): List<CbOperations>? {
        return suspendCoroutine { cont ->
            repoConfig.getAllOperationsConfigurations { list ->
                cont.resume(list)
            }
        }
    }

    private fun bakeData(data: List<CbTask>?): List<ReadOnlyTaskListData>? {
        // Returns null, not an empty list, when the config is missing or empty or the task list is
        // null.
        if ((operationsConfig.isNullOrEmpty()) or (data == null)) {
            return null

        } else {
            val list = ArrayList<ReadOnlyTaskListData>()

            data!!.forEach {
                // The task's operation name is looked up in the config. A task with no matching
                // operation, or an empty productionCaptureType, gets no row.
                val operationType = operationsConfig!!.firstOrNull { op ->
                    op.name == it.operation
                }?.productionCaptureType

                if (!operationType.isNullOrEmpty()) {

                    // State-based and FLEXI-BLAST types show no metric, DURATION shows the planned
                    // duration, and any other type shows the planned quantity. For example, a null
                    // quantity shows "0.0".
                    val productionType = when {
                        operationType.isStateBased() -> null
                        operationType == "FLEXI-BLAST" -> null
                        operationType == "DURATION" ->
                            Pair("Duration", getDuration(it.plannedStartDate, it.plannedEndDate))

                        else ->
                            Pair("Count", (it.plannedQuantity ?: 0f).toString())
                    }

                    list.add(
                        ReadOnlyTaskListData(
                            taskId = it._id!!,
                            operation = it.operation!!,
                            status = it.status.getProperStatus(),
                            time = it.plannedStartDate,
                            operator = when {
                                // A name is shown only when the operator has a non-empty id.
                                it.operator?.id.isNullOrEmpty() -> null
                                else -> "${it.operator?.firstName} ${it.operator?.lastName}"
                            },
                            equipment = it.equipment?.equipment,
                            metricsTitle = productionType?.first,
                            metricsValue = productionType?.second
                        )
                    )

                }
            }

            // Rows keep the order of the filtered tasks.
            return list

        }
    }

}
