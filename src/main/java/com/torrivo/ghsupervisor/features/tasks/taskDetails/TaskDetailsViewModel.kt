/*
 * Backs a task details screen with LiveData and with coroutine helpers for the screen's dialogs.
 * Creating the view model subscribes to live updates for taskId through a handler chain, and it
 * also starts loading the task history on the IO scope. Suspend helpers wrap repository callbacks
 * so that operations settings, materials and locations can be awaited. The material and location
 * updates change the task and save the result of getSupTask(true). The required-field checks read
 * mOperations, which only getOperationsConfiguration fills, so until that call finishes they
 * return false.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbTaskManagementItemDefinition
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

class TaskDetailsViewModel(private val app: Application, internal val taskId: String) : BaseViewModel(app) {

    val obsTaskManagementConfiguration = MutableLiveData<Map<String, CbTaskManagementItemDefinition>>()
    val obsContentDetails = MutableLiveData<FragmentContentDetailsModel>()
    val obsEquipmentStateColor = MutableLiveData<String>()
    val obsHeading = MutableLiveData<String>()
    val obsTaskProcessList = MutableLiveData<List<TaskHistoryData>>()
    val obsDataLoaded = MutableLiveData<Boolean>()
    val obsTask = MutableLiveData<CbTask>()
    /**
     * Starts as false, so observers get a defined value before any save begins.
     */
    val obsIsTaskBeingSaved = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Stays null until getOperationsConfiguration resumes, and each later call replaces it.
     */
    internal var mOperations: CbOperations? = null

    /**
     * Both loads start from the constructor, so the task subscription and the history fetch run as
     * soon as the view model exists.
     */
    init {
        fetchTaskData()
        fetchTaskHistoryData()
    }

    private fun fetchTaskData() {
        // Cleared before the listener is attached, so the screen reads as loading until TaskLoadHandler
        // handles the first task emission.
        obsDataLoaded.postValue(false)

        // The listener can fire again when the task changes; TaskLoadHandler shows each task and
        // saves its location as the selected one.
        repoConsolidatedTask.getConsolidatedTaskLive(taskId,
            TaskLoadHandler(this, TaskDetailsBaker(this, EquipmentStateFetcher(this))))
    }

    private fun fetchTaskHistoryData() {
        ioScope.launch {
            // Passes the launched coroutine's scope to the overload that takes it, so the history
            // work runs on ioScope.
            fetchTaskHistoryData(this)
        }
    }

    /**
     * Builds the visibility map for four buttons. Each key is added with a default definition if
     * the config lacks it, and its display flag is ANDed with task conditions. For example, with
     * status "NOT ASSIGNED", the operation listed under assignTask and display true, only
     * assignTask stays visible, because start and edit both need a status other than "NOT
     * ASSIGNED".
     */
    internal fun taskManagementButtonConfiguration(task: CbTask) {
        repoConfig.getMenuCapabilities { caps ->
            val taskManagement = caps?.data?.taskManagement

            taskManagement?.let { managementConfig ->
                val taskManagementItems = managementConfig.toList().toMap().toMutableMap()

                taskManagementItems["assignTask"] = taskManagementItems["assignTask"] ?: CbTaskManagementItemDefinition()
                // Operations are read from managementConfig, so a key missing there makes contains
                // return null and the button hidden.
                taskManagementItems["assignTask"]?.display = taskManagementItems["assignTask"]?.display == true &&
                        task.status == "NOT ASSIGNED" && managementConfig["assignTask"]?.operations?.contains(task.operation) == true

                taskManagementItems["startTask"] = taskManagementItems["startTask"] ?: CbTaskManagementItemDefinition()
                taskManagementItems["startTask"]?.display = taskManagementItems["startTask"]?.display == true &&
                        task.actualStartDate.isNullOrBlank() && task.status != "NOT ASSIGNED" && managementConfig["startTask"]?.operations?.contains(task.operation) == true
                // The start button is enabled only when it is also displayed.
                taskManagementItems["startTask"]?.enable = taskManagementItems["startTask"]?.enable == true  && taskManagementItems["startTask"]?.display == true

                taskManagementItems["editTask"] = taskManagementItems["editTask"] ?: CbTaskManagementItemDefinition()
                taskManagementItems["editTask"]?.display = taskManagementItems["editTask"]?.display == true &&
                        task.actualStartDate.isNullOrBlank() && task.status != "NOT ASSIGNED" && managementConfig["editTask"]?.operations?.contains(task.operation) == true

                taskManagementItems["updateTask"] = taskManagementItems["updateTask"] ?: CbTaskManagementItemDefinition()
                // Update is shown only once an actual start date is recorded, whatever the status.
                taskManagementItems["updateTask"]?.display = taskManagementItems["updateTask"]?.display == true &&
                        task.actualStartDate?.isNotBlank() == true && managementConfig["updateTask"]?.operations?.contains(task.operation) == true

                obsTaskManagementConfiguration.postValue(taskManagementItems.toMap())
            }
        }
    }


    /**
     * Suspends until the repository callback fires, then caches the result for the required-field
     * checks. If the callback never fires, the caller stays suspended.
     */
    internal suspend fun getOperationsConfiguration(
        operation: String
    ): CbOperations? = suspendCoroutine { cnt ->
        repoConfig.getOperationsConfiguration(operation) { operations ->
            mOperations = operations
            cnt.resume(operations)
        }
    }

    /**
     * null gives "0", 2.5f gives "2.5", and 3.0f gives "3", because a zero fractional part drops
     * the decimal point.
     */
    internal fun getFormattedValue(value: Float?): String {
        return if (value == null) { "0" }
        else if (abs(value - value.toInt()) > 0.0f) { value.toString() }
        else { value.toInt().toString() }
    }

    /**
     * Returns false when the task already has a material id, and returns true only if the cached
     * operations mark material as required.
     */
    suspend fun isMaterialRequired(): Boolean {
        val task = getConsolidatedTask(taskId)
        if(!task?.material?.id.isNullOrEmpty()) return false
        if(mOperations?.materialRequired == true) return true

        return false
    }

    suspend fun getMaterialList(): List<CbMaterial> = suspendCoroutine { cnt ->
        repoProduction.getAllMaterials { materials ->
            cnt.resume(materials.orEmpty())
        }
    }

    /**
     * A material named "Steel" in category "Raw" gets the title "Steel (Raw)". A null _id throws.
     */
    fun getMaterialData(materials: List<CbMaterial>): List<StringData> {
        return materials.map { material ->
            StringData(
                itemId = material._id!!,
                itemTitle = material.materialName + " (" + material.materialCategory + ")"
            )
        }
    }

    /**
     * Works on the task last posted to obsTask rather than fetching it again, and does nothing if
     * none has been posted yet.
     */
    suspend fun updateMaterial(material: CbMaterial) {
        val task = obsTask.value

        task?.let {
            it.material = getDefinition(material)

            val opTask = it.getSupTask(true)

            opTask.save()
        }
    }

    /**
     * Returns false once the task has a source location id. Otherwise it returns true if
     * primaryLocation is "SOURCE" in any case, or if requireDestinationLocation is true.
     */
    suspend fun isSourceLocationRequired(): Boolean {
        val task = getConsolidatedTask(taskId)
        if(!task?.location?.id.isNullOrEmpty()) return false
        mOperations?.let { operation ->
            if(!operation.primaryLocation.isNullOrEmpty() && operation.primaryLocation.equals("SOURCE", ignoreCase = true)) return true
            if(operation.requireDestinationLocation == true) return true
        }

        return false
    }

    /**
     * Mirrors the source check for the destination, using the same requireDestinationLocation
     * flag.
     */
    suspend fun isDestinationLocationRequired(): Boolean {
        val task = getConsolidatedTask(taskId)
        if(!task?.destinationLocation?.id.isNullOrEmpty()) return false
        mOperations?.let { operation ->
            if(!operation.primaryLocation.isNullOrEmpty() && operation.primaryLocation.equals("DESTINATION", ignoreCase = true)) return true
            if(operation.requireDestinationLocation == true) return true
        }

        return false
    }

    suspend fun getLocationsData(locationType: String): List<StringData> {
        val task = getConsolidatedTask(taskId)
        var id: String? = null
        // Only the exact string "Source" selects the source location; any other value selects the
        // destination.
        id = if(locationType == "Source"){
            task?.location?.id
        }else {
            task?.destinationLocation?.id
        }
        return suspendCoroutine { cnt ->
            repoLocation.getAllLocationNames { locations ->
                // The location currently set on the task is marked as selected
                cnt.resume(locations.orEmpty().map { location ->
                    StringData(location.first, location.second, location.first == id)
                })
            }
        }
    }

    /**
     * Returns without saving if the task or the location cannot be found.
     */
    suspend fun updateLocation(locationId: String, locationType: String) {
        val task = getConsolidatedTask(taskId) ?: return

        // Wraps the callback lookup so that the location can be awaited before the task is
        // changed.
        suspend fun getLocationById(id: String) = suspendCoroutine<CbLocation?> { cnt ->
            repoLocation.getLocation(id) { location ->
                cnt.resume(location)
            }
        }

        val location = getLocationById(locationId) ?: return

        if (locationType == "Source") {
            task.location = getDefinition(location)
        } else {
            task.destinationLocation = getDefinition(location)
        }

        // The task's definition is changed first and then converted through getSupTask(true), so
        // the saved object includes the new location.
        val opTask = task.getSupTask(true)

        opTask.save()
    }

}
