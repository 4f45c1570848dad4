/*
 * Shared logic for task scheduling screens. It loads the operations allowed for a scheduling mode,
 * caches equipment, operators and locations, and publishes shift tasks, supporting tasks, blast
 * timings and reference images through LiveData. Some callback-based repository calls are wrapped
 * in suspendCoroutine so callers can await them. Others simply overwrite protected fields when
 * they finish, so subclasses read whatever value has arrived. Reference image ids are kept in two
 * sets, all ids and newly added ids, and deleteNewlyAddedReferenceImages removes the new ones from
 * storage and from the task's saved image set.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.BlastTimingDef
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.ReferenceImageDisplayData
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseSchedulerViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Unfiltered operations from the last configuration load. operationsList keeps only the ones
     * the current mode's capabilities allow, sorted by name.
     */
    protected var allOperationsList = listOf<CbOperations>()
    var operationsList = listOf<CbOperations>()
        protected set
    protected var supportingTasksListForOperation = listOf<CbTask>()
    protected var equipmentList = listOf<CbEquipment>()
    protected var operatorsList = listOf<CbUser>()
    protected var locationList = listOf<CbLocation>()

    val obsTaskListList = MutableLiveData<List<CbTask>?>()
    /**
     * The task being worked on. It is the default source of the task id or supporting operation
     * for the supporting-task loaders below.
     */
    val obsTask = MutableLiveData<CbTask>()
    /**
     * Starts as an empty list, so observers get a non-null value before the first load.
     */
    val obsSupportingTasksListForTask = MutableLiveData<List<CbTask>?>()
        .apply { value = emptyList() }
    val obsBlastTimings = MutableLiveData<ArrayList<BlastTimingDef>?>()
    val isFlexiBlast = MutableLiveData<Boolean?>()
    val isImagesAreLoading = MutableLiveData<Boolean?>()

    /**
     * Suspends until both nested repository callbacks have fired and resumes once, from the inner
     * capabilities callback. For example, if the capabilities for "assignTask" list only
     * "HAULING", then operationsList holds just the operation named HAULING.
     */
    protected suspend fun getOperationsConfiguration(schedulingMode: SCHEDULING_MODE) =
        suspendCoroutine<Unit> { cont ->
            repoConfig.getAllOperationsConfigurations { operationsList ->
                val blastingOperations = operationsList?.find { it.name == "BLASTING" }
                // Posts false when no BLASTING operation exists, because comparing null to the
                // string is false.
                isFlexiBlast.postValue(blastingOperations?.productionCaptureType == "FLEXI-BLAST")
                obsBlastTimings.postValue(blastingOperations?.blastTimings)
                repoConfig.getMenuCapabilities { allCapabilities ->
                    val taskCapabilitiesOperations = when (schedulingMode) {
                        SCHEDULING_MODE.ADD -> allCapabilities?.data?.taskManagement?.get("addTask")?.operations
                        SCHEDULING_MODE.ASSIGN -> allCapabilities?.data?.taskManagement?.get("assignTask")?.operations
                        SCHEDULING_MODE.EDIT -> allCapabilities?.data?.taskManagement?.get("editTask")?.operations
                        SCHEDULING_MODE.UPDATE -> allCapabilities?.data?.taskManagement?.get("updateTask")?.operations
                    }
                    this.allOperationsList = operationsList ?: emptyList()
                    // If the chosen capability has no operations list, the filter rejects every
                    // operation, so operationsList is empty. A null configuration also leaves both
                    // lists empty.
                    this.operationsList = operationsList?.filter {
                        taskCapabilitiesOperations?.contains(
                            it.name
                        ) ?: false
                    }?.sortedBy { it.name } ?: emptyList()
                    cont.resume(Unit)
                }
            }
        }

    protected fun getEquipmentsLive() {
        // A null or empty result keeps the previously cached list instead of clearing it.
        repoEquipment.getEquipmentList(true) { equipmentData ->
            if (!equipmentData.isNullOrEmpty())
                this.equipmentList = equipmentData
        }
    }

    protected fun getOperatorsLive() {
        repoUser.getUsers(true) {
            // A null result keeps the old list, but a result with no Operator users replaces it
            // with an empty list.
            operatorsList = it?.filter { user -> user.role == "Operator" } ?: return@getUsers
        }
    }

    protected fun getLocationsLive() {
        repoLocation.getAllLocationsList(true) { locationList ->
            if (!locationList.isNullOrEmpty())
                this.locationList = locationList
        }
    }

    protected fun getAllTasksForShiftLive(location: CbLocation) {
        repoConsolidatedTask.getConsolidatedTasksForShift { allTaskList ->
            val taskList =
                allTaskList?.filter { it.location?.id == location._id || it.destinationLocation?.id == location._id }
            taskList.also { obsTaskListList.postValue(it) }
        }
    }

    /**
     * Resolves to null without calling the repository when no id is given and obsTask has no id.
     * Otherwise it posts the result, or an empty list for null, and returns the raw result, which
     * may be null.
     */
    suspend fun getExistingSupportingTasksForTask(
        taskId: String? = null,
    ): List<CbTask>? = suspendCoroutine { cont ->
        val taskIdToMatch = taskId ?: (obsTask.value?._id ?: return@suspendCoroutine cont.resume(null))
        repoConsolidatedTask.getConsolidatedSupportingTasksForTask(taskIdToMatch) {
            obsSupportingTasksListForTask.postValue(it ?: emptyList())
            cont.resume(it)
        }
    }

    protected fun getSupportingTasksForOperation(task: CbTask? = obsTask.value) {
        // Without a supporting operation, nothing is requested and the cached list stays as it
        // was.
        val supportOperation = task?.supportingOperation ?: return
        repoProduction.getTasksForOperationInCurrentShift(
            operation = supportOperation
        ) { tasks ->
            tasks ?: return@getTasksForOperationInCurrentShift
            // Drops null entries and tasks whose status is END.
            supportingTasksListForOperation = tasks.filterNotNull().filter { it.status != "END" }
        }
    }

    /**
     * Consumables found for the task win. Otherwise a new PENDING record is built from the task's
     * equipment and shift, with the current user as operator and the stored user id as supervisor.
     * task._id must be non-null or the call throws.
     */
    protected suspend fun getUpdatedConsumablesForTask(task: CbTask): CbConsumable? {
        val consumables = suspendCoroutine<CbConsumable?> {
            repoProduction.getConsumablesForTask(taskId = task._id!!) { cb ->
                it.resume(cb)
            }
        }
        if (consumables != null) return consumables
        return CbConsumable(
            equipment = task.equipment,
            operator = getCurrentUser(),
            supportingTask = task.getDefinition(),
            shift = task.shift,
            shiftDate = task.shiftDate,
            supervisor = repoSharedPreferences.getUserId(),
            status = "PENDING"
        ).apply {
            createdAt = getCurrentDateInServerFormat()
        }
    }

    /**
     * Builds a new, unsaved supporting task with a random id. It copies the parent's locations,
     * material, planned window, shift and notes. The parent's equipment and operation become the
     * supporting ones, the quantities start at zero and the status is NOT ASSIGNED. A null
     * receiver leaves equipment null.
     */
    suspend fun CbEquipmentDefinition?.getTaskForSupportingEquipment(parentTask: CbTask, suppOperation: String) = CbTask().apply {
        _id = getRandomUDID()
        destinationLocation = parentTask.destinationLocation
        location = parentTask.location
        equipment = this@getTaskForSupportingEquipment
        material = parentTask.material
        operation = suppOperation
        owner = getCurrentUser()
        plannedStartDate = parentTask.plannedStartDate
        plannedEndDate = parentTask.plannedEndDate
        plannedQuantity = 0f
        quantity = 0f
        shift = parentTask.shift
        shiftDate = parentTask.shiftDate
        status = "NOT ASSIGNED"
        supervisorNotes = parentTask.supervisorNotes
        supportingEquipment = parentTask.equipment
        supportingOperation = parentTask.operation
        supportingTask = parentTask.getDefinition()
        createdAt = getCurrentDateInServerFormat()
        updatedAt = getCurrentDateInServerFormat()
    }

    /**
     * Ids of images added during this session; deleteNewlyAddedReferenceImages removes these.
     */
    protected val mNewReferenceImages = mutableSetOf<String>()
    /**
     * Every reference image id for the task; loadTaskReferenceImages fetches these.
     */
    protected val mAllReferenceImages = mutableSetOf<String>()
    protected val _obsReferenceImages = MutableLiveData<List<ReferenceImageDisplayData>>()

    protected fun loadTaskReferenceImages() {
        ioScope.launch {
            isImagesAreLoading.postValue(true)
            // With no stored user id the coroutine returns here, and isImagesAreLoading stays
            // true.
            val formattedResourcePath = repoSharedPreferences.getUserId() ?: return@launch
            if (mAllReferenceImages.isEmpty().not()) {
                val refImages = repoDataImage.getAllReferenceImages(
                    mAllReferenceImages.toSet(), formattedResourcePath)
                _obsReferenceImages.postValue(refImages?.map {
                    with(ReferenceImageDisplayData) { it.toReferenceImageDisplayData() }
                })
            } else {
                // No ids means null is posted rather than an empty list.
                _obsReferenceImages.postValue(null)
            }
            isImagesAreLoading.postValue(false)
        }
    }

    fun deleteNewlyAddedReferenceImages(shouldUpdatedTask: Boolean, onCompletion: () -> Unit) {
        // Snapshot of the ids to delete, taken before the coroutine starts
        val imageIds = mNewReferenceImages.toList()
        ioScope.launch {
            for (data in imageIds) {
                deleteImage(data)
            }
            // Rebuilds the task's image set from the consolidated task's images whose docId
            // remains after the deleted ids are removed. For example, all {a,b} and new {b} on a
            // task holding a and b gives {a}. An empty set becomes null, and nothing is saved when
            // the result equals the current set.
            suspend fun updateTask() {
                val task = obsTask.value ?: return
                val taskId = task._id ?: return
                val consolidatedTask = getConsolidatedTask(taskId) ?: return
                val newRefImages = mAllReferenceImages.filterNot {
                    imageIds.contains(it)
                }.mapNotNull {
                    consolidatedTask.referenceImages?.find { image ->
                        image.docId == it
                    }
                }.toSet().takeIf { it.isNotEmpty() }
                if (consolidatedTask.referenceImages == newRefImages) return
                consolidatedTask.getSupTask(overrideExisting = true).also {
                    it.referenceImages = newRefImages
                    it.updatedAt = getCurrentDateInServerFormat()
                }.save()
            }
            if (shouldUpdatedTask) updateTask()
            // Runs inside the launched coroutine after the deletions and the optional update,
            // whether or not updateTask returned early.
            onCompletion()
        }
    }

    /**
     * Waits for the delete callback but ignores its result, so a failed deletion does not stop the
     * loop.
     */
    private suspend fun deleteImage(docId: String) = suspendCoroutine<Unit> {
        repoDataImage.deleteDataImage(docId) { cb ->
            it.resume(Unit)
        }
    }

}
