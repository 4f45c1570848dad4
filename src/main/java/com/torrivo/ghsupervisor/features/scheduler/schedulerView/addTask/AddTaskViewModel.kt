/*
 * Backs the scheduler's add-task screen. init resolves the picked location before loading the
 * shift's tasks, and posts an empty task. Picking an operation places that location as the task's
 * source or destination. bakeAddTaskObject asks the rule engine which fields to show, edit and
 * require, then fills their values from the task. createTask completes the posted task with
 * defaults, id, timestamps and owner, saves tasks for supporting equipment and then the main task,
 * and reports success through obsIsTaskSaved. mPickedLocation must be set by init before
 * onOperationPicked runs.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.addTask

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data.models.hogModels.definition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.toLowerCaseDefault
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerRuleEngine
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel
import com.garvorio.rapidlogger.logger.RLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * locationId is the location the new task starts from; it is read once, in initTask.
 */
class AddTaskViewModel(private val locationId: String, mContext: Application) :
    SchedulerViewModel(mContext) {
    /**
     * Set in initTask; reading it earlier, as onOperationPicked does, throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPickedLocation: CbLocation
    val obsIsTaskSaved = MutableLiveData<Boolean>()
    /**
     * Built on first use in bakeAddTaskObject, so it sees operationsList as it stands at that
     * moment.
     */
    private val mRuleEngine by lazy { SchedulerRuleEngine(operationsList) }
    /**
     * These lists start empty and each bakeAddTaskObject call replaces all three; the overriding
     * getters above expose them.
     */
    private var mDisplayFields: List<SCHEDULER_FIELDS> = mutableListOf()
    private var mEditableFields: List<SCHEDULER_FIELDS> = mutableListOf()
    private var mMandatoryFields: List<SCHEDULER_FIELDS> = mutableListOf()

    /**
     * @property displayFields All the fields which will be visible on UI.
     */
    override val displayFields: List<SCHEDULER_FIELDS>
        get() = mDisplayFields

    /**
     * @property editableFields All the fields which are editable.
     */
    override val editableFields: List<SCHEDULER_FIELDS>
        get() = mEditableFields

    /**
     * @property mandatoryFields All the fields which are mandatory.
     */
    override val mandatoryFields: List<SCHEDULER_FIELDS>
        get() = mMandatoryFields


    /**
     * Initialize all the live data objects needed for this UI.
     *
     */
    override suspend fun init() {
        getEquipmentsLive()
        getOperatorsLive()
        getOperationsConfiguration(SCHEDULING_MODE.ADD)
        // initTask suspends until the location is fetched, and only then is its result handed to
        // getAllTasksForShiftLive.
        getAllTasksForShiftLive(initTask())
        getLocationsLive()
    }

    private suspend fun initTask(): CbLocation {
        val task = CbTask()
        // suspendCoroutine turns the repository callback into a suspending call: a non-null
        // location resumes it, while a null location throws inside the callback and this code
        // never resumes the coroutine.
        mPickedLocation = suspendCoroutine<CbLocation> { continuation ->
            repoLocation.getLocation(locationId) {
                if (it != null) {
                    continuation.resume(it)
                } else {
                    throw AssertionError("Picked location cannot be null for Add Task.")
                }
            }
        }
        // The empty task is posted only after the location is known, so observers never get a task
        // without mPickedLocation being set.
        obsTask.postValue(task)
        return mPickedLocation
    }


    override fun onOperationPicked(task: CbTask) {
        ioScope.launch {
            // Both the task's operation and its configuration must be present; otherwise the
            // coroutine fails with a NullPointerException.
            val operationConfig = getCurrentOperationConfiguration(task.operation!!)!!
            // The comparison ignores case, so "SOURCE" or "source" makes the picked location the
            // task's source; any other value makes it the destination.
            if (operationConfig.primaryLocation.toLowerCaseDefault() == "Source".toLowerCaseDefault()) {
                task.location = mPickedLocation.definition
                obsTask.postValue(task)
                val material = mPickedLocation.material?.id
                // With no material id the location's material is copied as is; otherwise it is
                // looked up by id, falling back to the location's own material if the lookup
                // returns null.
                if (material.isNullOrEmpty()) {
                    task.material = mPickedLocation.material
                    obsTask.postValue(task)
                    resetUiFields()
                } else {
                    task.material = getMaterial(material)?.definition ?: mPickedLocation.material
                    obsTask.postValue(task)
                    resetUiFields()
                }
            } else {
                task.destinationLocation = mPickedLocation.definition
                obsTask.postValue(task)
                resetUiFields()
            }
        }
    }

    override fun bakeAddTaskObject(task: CbTask) {
        // Adds the planned locations a supporting task still lacks and drops the blasting timings while no blasting date is set.
        fun List<SCHEDULER_FIELDS>.getConditionalEditableFields(): List<SCHEDULER_FIELDS> {
            val mutableList = toMutableList()
            if (!task.supportingTask?.id.isNullOrEmpty()) {
                if (task.location?.id.isNullOrEmpty()) {
                    mutableList.add(SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION())
                }
                if (task.destinationLocation?.id.isNullOrEmpty()) {
                    mutableList.add(SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION())
                }
            }
            // The timings are dropped when the date field is absent or its value is empty.
            // Example: a list with no PLANNED_BLASTING_DATE gives null from firstOrNull,
            // null.isNullOrEmpty() is true, so PLANNED_BLASTING_TIMINGS is removed.
            if (mutableList.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE }
                    ?.let { it.getData(obsTask.value!!) }.isNullOrEmpty()) {
                // If no timings field exists, firstOrNull gives null and remove(null) leaves the
                // list unchanged.
                mutableList.remove(mutableList.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS })
            }
            return mutableList
        }

        val fields = mRuleEngine.getSchedulerFieldsBundleForTask(task, SCHEDULING_MODE.ADD)
        mDisplayFields = fields.displayFields.toMutableList()
        mMandatoryFields = fields.mandatoryFields.toMutableList()
        mEditableFields = fields.editableFields.getConditionalEditableFields()
        // Values come from the task passed in, and each field's editable flag is recomputed on
        // every bake.
        for (field in displayFields) {
            field.value = field.getData(task)
            field.isEditable = field.isEditable()
        }
        // The result is ignored here; the call matters for its post to obsIsTaskDataFilled.
        checkIsDataFilled(task)
        obsTaskFieldList.postValue(displayFields)
    }

    override fun checkIsDataFilled(task: CbTask): Boolean {
        // Checks the values filled in during the bake, not the task argument; an empty mandatory
        // list counts as filled, since all() is true on an empty list.
        val validate = mandatoryFields.all { !it.value.isNullOrEmpty() }
        obsIsTaskDataFilled.postValue(validate)
        return validate
    }

    override fun createTask() {
        RLog.d(javaClass, "Task creation initiated.")
        suspend fun bakeTaskObject(): CbTask {
            val _task = obsTask.value
                ?: throw AssertionError("This method should'nt get called unless task object object is baked.")
            // Blasting tasks always get the fixed blasting user and equipment from the companion
            // object, replacing any that were picked.
            if (_task.operation == "BLASTING") {
                _task.operator = blastingUser
                _task.equipment = blastingEquipment
            }
            _task.plannedQuantity = _task.plannedQuantity ?: 0F
            _task.quantity = _task.quantity ?: 0F
            _task.supportingOperators = obsSupportingUsersList.value
            // An existing id is kept, so baking the same task twice does not change its id.
            _task._id = _task._id ?: getRandomUDID()
            _task.calculateAndUpdateShift()
            _task.createdAt = getCurrentDateInServerFormat()
            _task.updatedAt = getCurrentDateInServerFormat()
            _task.owner = getCurrentUser()
            // With auto-accept on, the task is saved as ACCEPTED with its accept time stamped now.
            if (autoAcceptConfiguration) {
                _task.status = "ACCEPTED"
                _task.acceptedAt = getCurrentDateInServerFormat()
            }
            return _task
        }

        suspend fun createTasksForSupportingEquipments(task: CbTask) {
            val supportingEquipments = obsSupportingEquipmentList.value
            if (supportingEquipments.isNullOrEmpty()) {
                return
            } else {
                // The parent is the first operation listing this task's operation among its
                // supportingOperations; if none matches, the !! below throws once there is any
                // supporting equipment.
                val parentOperationName =
                    operationsList.firstOrNull { it.supportingOperations?.contains(task.operation) == true }?.name
                supportingEquipments.forEach { equipment ->
                    equipment.getTaskForSupportingEquipment(task, parentOperationName!!).save()
                        .run {
                            RLog.d(
                                this@AddTaskViewModel.javaClass,
                                "Created task for supporting equipment ${equipment.id} : taskId :${this?._id} -> $this."
                            )
                        }
                }
            }
        }

        ioScope.launch {
            showProgressWhile {
                val _task = bakeTaskObject()
                // Progress is created first, then supporting-equipment tasks, then the main task;
                // when the main save returns null, obsIsTaskSaved is not posted.
                _task.createTaskProgressForTaskStatus()
                createTasksForSupportingEquipments(_task)
                if (_task.save() != null) {
                    RLog.d(_task.javaClass, "Successfully created task ${_task._id} -> $_task.")
                    obsIsTaskSaved.postValue(true)
                }
            }
        }
    }

    /**
     * Returns true when any non-blasting shift task at the primary location, as source or
     * destination, overlaps the new task's planned window. Example: new 10:00–12:00 against an
     * existing 11:00–13:00 matches the start-inside case and gives true; against 08:00–09:00 no
     * case matches and it gives false.
     */
    suspend fun checkForActivityPlannedBeforeCreatingBlastingTask(): Boolean {
        val location = getPrimaryLocation()
        val plannedStartDate =
            obsTask.value?.plannedStartDate?.toDate(DateUtils.timeZone)
        val plannedEndDate =
            obsTask.value?.plannedEndDate?.toDate(DateUtils.timeZone)
        // A null shift-task list yields false through the elvis at the end.
        return getShiftTasks()?.filterNot { it.operation == "BLASTING" }?.filter {
            it.location?.id == location?.id || it.destinationLocation?.id == location?.id
        }?.any {
            val taskStartDate = it.plannedStartDate?.toDate(DateUtils.timeZone)
            val taskEndDate = it.plannedEndDate?.toDate(DateUtils.timeZone)
            when {
                plannedStartDate == taskStartDate -> true
                plannedEndDate == taskEndDate -> true
                plannedStartDate == taskEndDate -> true
                plannedEndDate == taskStartDate -> true
                // The equality cases are checked first; from here on both tasks' planned dates
                // must parse, or !! throws.
                taskStartDate!! >= plannedStartDate!! && taskStartDate <= plannedEndDate!! -> true
                taskEndDate!! >= plannedStartDate!! && taskEndDate <= plannedEndDate!! -> true
                // Covers an existing task that fully encloses the new window.
                taskStartDate!! <= plannedStartDate!! && taskEndDate!! >= plannedEndDate!! -> true
                else -> false
            }
        } ?: false
    }

    companion object {
        /**
         * Each access builds a new instance, since these are getters, not stored values.
         */
        internal val blastingEquipment
            get() = CbEquipmentDefinition(
                id = "equipment:Blast_Equipment",
                equipment = "Blast Equipment",
            )
        internal val blastingUser
            get() = CbUserDefinition(
                id = "user:GroundHog_Admin",
                firstName = "Fleet",
                lastName = "Admin",
                fullName = "Fleet Admin",
                displayName = "Fleet Admin"
            )
    }
}
