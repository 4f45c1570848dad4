/*
 * Edits one existing scheduled task. init loads the operations configuration, then
 * setupInitialData fetches the task, fills in equipment capacity and material from the
 * repositories, keeps a deep copy as the baseline, resolves the edit behaviour and posts the form
 * values. bakeAddTaskObject asks the rule engine which fields to show, require and allow editing,
 * and checkIsDataFilled compares the form against the baseline. On save, updateModification either
 * invalidates the original and creates a new task, or records a diff progress.
 * handleUpdateForSupportingTasks then invalidates the supporting tasks or copies the shift onto
 * them.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data.models.hogModels.getOptTaskId
import com.torrivo.data.randomUDID
import com.torrivo.data_engine.utilites.currentDateInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.EDIT_BEHAVIOUR
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerRuleEngine
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel
import com.garvorio.rapidlogger.logger.RLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * taskId is the id of the task being edited; it is used to load the task and to build the id of
 * its invalidation record.
 */
class EditTaskViewModel(internal val taskId: String, context: Application) : SchedulerViewModel(context) {
    val obsIsTaskUpdated = MutableLiveData<Boolean>()
    val obsIsTaskInvalidated = MutableLiveData<Boolean>()
    /**
     * Built on first use, so the engine gets operationsList as it stands at the first
     * bakeAddTaskObject call, not at construction.
     */
    private val mRuleEngine by lazy {
        SchedulerRuleEngine(operationsList)
    }
    /**
     * The baseline for checkIsDataFilled, shouldInvalidateTask and the diff progress. It stays
     * uninitialised if the task cannot be loaded, and any read before setupInitialData assigns it
     * throws.
     */
    private lateinit var mInitialTask: CbTask
    internal lateinit var mEditBehaviour: EDIT_BEHAVIOUR

    /**
     * These three lists start empty and are replaced as a whole on each bakeAddTaskObject call.
     */
    private var mDisplayFields: List<SCHEDULER_FIELDS> = ArrayList()
    private var mMandatoryFields: List<SCHEDULER_FIELDS> = ArrayList()
    private var mEditableFields: List<SCHEDULER_FIELDS> = ArrayList()
    override val displayFields: List<SCHEDULER_FIELDS>
        get() = mDisplayFields

    override val editableFields: List<SCHEDULER_FIELDS>
        get() = mEditableFields

    override val mandatoryFields: List<SCHEDULER_FIELDS>
        get() = mMandatoryFields

    /**
     * checkIsDataFilled compares this with the current picked list; being non-empty also keeps
     * handleUpdateForSupportingTasks from returning early.
     */
    internal val mListOfInitialSupportingEquipments: MutableList<CbEquipmentDefinition> = ArrayList()

    /**
     * Stays null when the loaded task had no supportingOperators. updateModification treats null
     * differently from an empty list.
     */
    private var mInitialSupportingUsers: MutableList<CbUserDefinition>? = null

    /**
     * The operations configuration is loaded first because setupInitialData looks up the current
     * operation's configuration.
     */
    override suspend fun init() {
        getOperationsConfiguration(SCHEDULING_MODE.EDIT)
        setupInitialData()
        getEquipmentsLive()
        getOperatorsLive()
        getLocationsLive()
        loadTaskReferenceImages()
    }

    /**
     * The lambda reads mInitialTask, so it can only run after the clone is assigned below.
     */
    private suspend fun setupInitialData() {
        // Resolves the edit behaviour for the task's operation
        val setupOperationData: suspend (String) -> Unit = { operation ->
            mEditBehaviour = ResolveEditBehaviour(this, mInitialTask.supportingTask)(operation)
        }
        delay(100)
        val task = getConsolidatedTask(taskId)
        // A missing task returns early and leaves mInitialTask and mEditBehaviour unset.
        task ?: return
        val existingImageIds = repoConsolidatedTask.getConsolidatedReferenceImageIds(taskId)
        if (!existingImageIds.isNullOrEmpty()) {
            mAllReferenceImages.addAll(existingImageIds)
        }

        val equipmentCapacity = task.equipment?.id?.let {
            // Turns the repository callback into a suspending call that resumes with the capacity,
            // or with null when no equipment is returned.
            suspendCoroutine<Float?> { cont ->
                repoEquipment.getEquipment(it) { equipment ->
                    cont.resume(equipment?.capacity)
                }
            }
        }

        val material = task.material?.id?.let {
            suspendCoroutine<CbMaterialDefinition?> { cont ->
                repoProduction.getMaterial(it, MaterialDefinitionCallback(cont))
            }
        }
        // Capacity and material are filled in before cloning, so the baseline matches the posted
        // task and an untouched form compares equal.
        task.equipment?.capacity = equipmentCapacity
        task.material = material
        // A clone, so later edits to the posted task do not change the baseline.
        mInitialTask = CbTask.clone(task)
        // Throws if the task has no operation.
        val operation = task.operation!!
        setupOperationData(operation)
        obsTask.postValue(task)
        getSupportingTasksForOperation(task)
        val currentOpConfig = getCurrentOperationConfiguration(task.operation)

        // When the operation needs material, the tons field shows task.quantity. Otherwise,
        // including when no configuration is found, plannedQuantity is shown.
        if (currentOpConfig?.materialRequired == true) {
            obsPlannedQuantityInTons.postValue(task.quantity?.toString())
        } else obsPlannedQuantity.postValue(task.plannedQuantity?.toString())

        mPlannedBlastingDate = task.plannedStartDate?.toDate()

        val drillFeet = task.plannedDrillFeetToAdvance
        // toInt truncates, so 12.7 feet shows as "12".
        obsPlannedDrillFeetToAdvance.postValue(drillFeet?.toInt()?.toString())

        obsSupervisorNotes.postValue(task.supervisorNotes)


        task.supportingOperators?.let {
            // The baseline gets its own list, so the list posted to the form is not the same
            // object as the baseline.
            mInitialSupportingUsers = ArrayList()
            mInitialSupportingUsers?.addAll(it)
            obsSupportingUsersList.postValue(it)
        }
    }

    /**
     * Each displayed field takes its value from the task and its editable flag from itself. The
     * filled check then runs, and the field list is posted last.
     */
    override fun bakeAddTaskObject(task: CbTask) {
        val fieldsBundle = mRuleEngine.getSchedulerFieldsBundleForTask(task, SCHEDULING_MODE.EDIT, mEditBehaviour)
        mDisplayFields = fieldsBundle.displayFields.toMutableList()
        mMandatoryFields = fieldsBundle.mandatoryFields.toMutableList()
        mEditableFields = fieldsBundle.editableFields.toMutableList()
        displayFields.forEach {
            it.value = it.getData(task)
            it.isEditable = it.isEditable()
        }
        checkIsDataFilled(task)
        obsTaskFieldList.postValue(displayFields)
    }

    override fun checkIsDataFilled(task: CbTask): Boolean {
        // An unchanged task, with the same supporting equipment and operators as at load, counts
        // as not filled, so saving is blocked until something differs. Otherwise every mandatory
        // field must have a non-empty value; the supporting equipment's value is the picked list.
        val isDataFilled = if (task == mInitialTask &&
                mListOfInitialSupportingEquipments == obsSupportingEquipmentList.value &&
                mInitialSupportingUsers == obsSupportingUsersList.value
        ) {
            // In the else branch, && binds tighter than ||. A field passes by having a non-empty
            // value, or, for PLANNED_SUPPORTING_EQUIPMENTS only, when the picked equipment list is
            // not empty. With no mandatory fields, all() is true.
            false
        } else mandatoryFields.all { !it.value.isNullOrEmpty() || it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS
                && !obsSupportingEquipmentList.value.isNullOrEmpty() }
        // Posted as well as returned, so the save button's observer and the caller see the same
        // result.
        obsIsTaskDataFilled.postValue(isDataFilled)
        return isDataFilled
    }

    override fun createTask() {
        RLog.d(javaClass, "Task editing initiated.")
        // Returns at once; the save runs on ioScope, and the launched coroutine scope is passed to
        // run.
        ioScope.launch { EditTaskCreateTask(this@EditTaskViewModel).run(this) }
    }

    /**
     * True when the equipment id, the operator id, the shift or the shift date differs from the
     * baseline. For example, changing only the shift date gives true, while two null equipment ids
     * count as unchanged.
     */
    private fun shouldInvalidateTask(opTask: CbOpTask): Boolean {
        val isEquipmentChanged = opTask.equipment?.id != mInitialTask.equipment?.id
        val isOperatorChanged = opTask.operator?.id != mInitialTask.operator?.id
        val isShiftChanged = opTask.shift != mInitialTask.shift
        val isShiftDateChanged = opTask.shiftDate != mInitialTask.shiftDate
        return !(!isEquipmentChanged && !isOperatorChanged && !isShiftChanged && !isShiftDateChanged)
    }

    internal suspend fun updateModification(opTask: CbOpTask, editedTask: CbTask): CbOpTask {
        return if (shouldInvalidateTask(opTask)) {
            val currentUser = getCurrentUser()
            // An op task already saved under the id from getOptTaskId(taskId, currentUser) is
            // reused. Otherwise the stored task is converted and given that id, parent, owner and
            // creation time. getTask(taskId)!! throws if the task is missing.
            val invalidTask = getOpTask(getOptTaskId(taskId, currentUser)) ?: CbOpTask.convertToOpTask(getTask(taskId)!!).apply {
                _id = getOptTaskId(this@EditTaskViewModel.taskId, currentUser)
                parentId = this@EditTaskViewModel.taskId
                owner = currentUser
                createdAt = currentDateInServerFormat
            }
            invalidTask.updatedAt = currentDateInServerFormat
            invalidTask.status = "INVALID"
            val invalidProgress = CbTaskProgress.getTaskProgress(invalidTask, "INVALID", invalidTask.owner)
            invalidProgress.save()
            invalidTask.save()!!
            RLog.d(invalidTask.javaClass, "Invalidated original task ${invalidTask.parentId} and created task-progress.")

            // The edited task becomes a new task: it gets a random id, no parent, no rejection or
            // acceptance data, no supervisor notes and fresh timestamps.
            editedTask._id = randomUDID
            editedTask.parentId = null
            editedTask.rejectedAt = null
            editedTask.rejectedNotes = null
            editedTask.acceptedAt = null
            editedTask.supervisorNotes = null
            editedTask.createdAt = currentDateInServerFormat
            editedTask.updatedAt = currentDateInServerFormat
            // With auto-accept it is stored as ACCEPTED with acceptedAt set to now; otherwise its
            // status is null.
            editedTask.status = if (autoAcceptConfiguration) {
                editedTask.acceptedAt = currentDateInServerFormat
                "ACCEPTED"
            } else null
            editedTask.owner = currentUser
            RLog.d(editedTask.javaClass, "Creating a new task for invalidated task : ${editedTask._id} : $editedTask.")
            editedTask.createTaskProgressForTaskStatus()
            editedTask.save()!!
            // The invalidated original is returned, not the new task, so
            // handleUpdateForSupportingTasks sees status INVALID.
            invalidTask
        } else {
            // When nothing that forces invalidation changed, only the difference from the baseline
            // is recorded.
            val taskProgress = CbTaskProgress.getDiffTaskProgress(mInitialTask, opTask)
            val supportingUsers = obsSupportingUsersList.value
            taskProgress.data?.let {
                // If both lists are null, the result is null. If the initial list was null or
                // empty, the result is the current list. If the initial list was non-empty, the
                // result is the current list, or an empty list when it is null or empty; for
                // example, initial [A] and current null give [].
                it.supportingOperators =
                    if (mInitialSupportingUsers == null && supportingUsers == null) {
                        null
                    } else {
                        if (mInitialSupportingUsers.isNullOrEmpty()) supportingUsers
                        else {
                            if (!supportingUsers.isNullOrEmpty()) supportingUsers
                            else ArrayList()
                        }
                    }
            }
            taskProgress.save()
            RLog.d(opTask.javaClass, "Saved task modifications and created task-progress ${opTask}.")
            // Throws if save returns null.
            opTask.save()!!
        }
    }

    internal suspend fun handleUpdateForSupportingTasks(opTask: CbOpTask, modTask: CbTask): CbOpTask {
        // Carries the shift data of the modified task over to its supporting tasks
        val updateSupportingTasks: suspend (CbTask) -> Unit = { _ ->
            obsSupportingTasksListForTask.value?.forEach { supportingTask ->
                supportingTask.shift = opTask.shift
                supportingTask.shiftDate = opTask.shiftDate
                supportingTask.save()
            }
        }
        // Invalidates the supporting tasks of an invalidated task
        val invalidateSupportingTasks: suspend (CbTask) -> Unit = { _ ->
            obsSupportingTasksListForTask.value?.forEach { supportingTask ->
                invalidate(supportingTask)
            }
        }
        // With no initial supporting equipment, no picked equipment and no supporting tasks, there
        // is nothing to update.
        if (!(mListOfInitialSupportingEquipments.isNotEmpty() || obsSupportingEquipmentList.value?.isNotEmpty() == true || obsSupportingTasksListForTask.value?.isNotEmpty() == true)) {
            return opTask
        }
        // Invalidating the main task invalidates its supporting tasks. Any other save copies its
        // shift and shift date onto them and applies the supporting equipment picked in the form.
        if (opTask.status == "INVALID") {
            invalidateSupportingTasks(modTask)
        } else {
            updateSupportingTasks(modTask)
            updateSupportingEquipments(opTask, modTask)
        }
        return opTask
    }

    /**
     * Marks the supporting task as INVALID and saves it. If the save returns null, no progress is
     * written. A null owner on the saved task throws.
     */
    internal suspend fun invalidate(task: CbTask) {
        val invalidTask = task.getSupTask()
        invalidTask.updatedAt = currentDateInServerFormat
        invalidTask.status = "INVALID"
        val opTask = invalidTask.save() ?: return
        val invalidProgress = CbTaskProgress.getTaskProgress(opTask, "INVALID", opTask.owner!!)
        invalidProgress.createdAt = currentDateInServerFormat
        invalidProgress.updatedAt = currentDateInServerFormat
        invalidProgress.save()
        RLog.d(task.javaClass, "Invalidated ${opTask._id} $opTask.")
    }
}
