/*
 * Loads an existing scheduler task by taskId, lets the user edit it and saves the changes. init
 * loads the update-mode operations configuration, then setupInitialData fetches the task and its
 * consumables. It keeps cloned copies of both as baselines, posts them to the observables and
 * builds the field lists through the rule engine. checkIsDataFilled compares the edited values
 * with those baselines to decide whether the data is ready to save. createTask saves the task,
 * possibly creating a split task, then saves the consumables and signals completion; the lateinit
 * baselines must be set before any of these read them.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_ACTUAL_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerRuleEngine
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UpdateTaskViewModel(
    internal val taskId: String,
    mApplication: Application
) :
    SchedulerViewModel(mApplication) {

    val obsIsTaskUpdated = MutableLiveData<Boolean>()

    /**
     * Lazy, so the engine is built from operationsList as it stands on first access;
     * setupInitialData loads the operations before the first bakeAddTaskObject call reaches it.
     */
    private val mRuleEngine by lazy { SchedulerRuleEngine(operationsList) }
    /**
     * Baseline copy of the task as loaded, and later as last saved. It is compared against edits
     * in checkIsDataFilled, bakeAddTaskObject and createSplitTaskIfNeeded.
     */
    internal lateinit var mInitialTask: CbTask
    internal lateinit var mInitialConsumables: CbConsumable

    /**
     * bakeAddTaskObject replaces this list rather than clearing it, so a caller still holding the
     * old instance keeps the previous fields.
     */
    private var mDisplayFields: MutableList<SCHEDULER_FIELDS> = mutableListOf()
    override val displayFields get() = mDisplayFields

    private var mEditableFields: MutableList<SCHEDULER_FIELDS> = mutableListOf()
    override val editableFields get() = mEditableFields

    private var mMandatoryFields: MutableList<SCHEDULER_FIELDS> = mutableListOf()
    override val mandatoryFields get() = mMandatoryFields

    override suspend fun init() {
        // setupInitialData loads the configuration again only if this call leaves operationsList
        // null or empty.
        getOperationsConfiguration(SCHEDULING_MODE.UPDATE)
        setupInitialData()
    }


    private suspend fun setupInitialData() {
        // Loads the operations configuration when it is not available yet
        val loadOperationsIfNeeded: suspend () -> Unit = {
            if (operationsList.isNullOrEmpty()) {
                getOperationsConfiguration(SCHEDULING_MODE.UPDATE)
            }
        }
        // Builds the field list of the loaded task
        val setupTaskFields: suspend (CbTask) -> Unit = { task ->
            loadOperationsIfNeeded()
            bakeAddTaskObject(task)
        }
        delay(100L)
        //Fetch the target task from repo by ID
        val task: CbTask = getConsolidatedTask(taskId) ?: return
        // Consumables are loaded before the fields are built, because checkIsDataFilled, run from
        // bakeAddTaskObject, compares against mInitialConsumables.
        updateConsumablesForTask(task)
        // Cloned so that edits to the posted task do not change the baseline used to detect
        // changes.
        mInitialTask = CbTask.clone(task)
        obsTask.postValue(task)
        setupTaskFields(task)
        loadSupportingEquipment()
    }

    private suspend fun updateConsumablesForTask(task: CbTask) {
        mInitialConsumables = getUpdatedConsumablesForTask(task)!!
        // Posts a clone so that UI edits leave mInitialConsumables intact for the equality check
        // in checkIsDataFilled.
        obsConsumables.postValue(CbConsumable.clone(mInitialConsumables))
    }

    private suspend fun loadSupportingEquipment() {
        val supportingTaskList = getExistingSupportingTasksForTask(taskId) ?: return
        // A non-blank equipment id implies that equipment is non-null, so the non-null assertion
        // in map holds for every element that passes the filter.
        val list =
            supportingTaskList.filter { it.equipment?.id.isNullOrBlank().not() }.map { it.equipment!! }
        obsSupportingEquipmentList.postValue(list)
    }

    @SuppressWarnings("all")
    override fun checkIsDataFilled(task: CbTask): Boolean {
        var result = true
        // Nothing changed since the task was loaded
        if (mInitialTask == task && mInitialConsumables == obsConsumables.value) {
            result = false
        } else {
            for (fields in mandatoryFields) {
                if (fields.value.isNullOrEmpty()) {
                    result = false
                    break
                }
            }
        }
        obsIsTaskDataFilled.postValue(result)
        return result
    }

    override fun bakeAddTaskObject(task: CbTask) {
        val bundle = mRuleEngine.getSchedulerFieldsBundleForTask(task, SCHEDULING_MODE.UPDATE)

        //1. Make the list of fields to show in add task dialog
        mDisplayFields = bundle.displayFields.toMutableList()

        //2. Make the list of the editable fields
        mEditableFields = bundle.editableFields.toMutableList()

        // When the actual quantity has not changed, bolt type, bolt size and feet to advance are
        // not editable. Example: baseline 10 and edited 10 removes them; edited 12 keeps them.
        if (mInitialTask.actualQuantity == task.actualQuantity) {
            editableFields.find { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_TYPE }?.let {
                editableFields.remove(it)
            }
            editableFields.find { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_SIZE }?.let {
                editableFields.remove(it)
            }
            editableFields.find { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_DRILL_FEET_TO_ADVANCE }
                ?.let {
                    editableFields.remove(it)
                }
        }
        //The bolt type, bolt size, and feet to advance fields need to be mandatory for the update task dialog only
        mMandatoryFields = bundle.mandatoryFields.toMutableList()
        // Only fields that survived the removal above are appended, so these three become
        // mandatory only when the actual quantity has changed.
        editableFields.find { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_TYPE }?.let {
            mandatoryFields.add(it)
        }
        editableFields.find { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_SIZE }?.let {
            mandatoryFields.add(it)
        }
        editableFields.find { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_DRILL_FEET_TO_ADVANCE }
            ?.let {
                mandatoryFields.add(it)
            }

        // Values must be filled in from the task before step 5, which reads the value of each
        // mandatory field.
        displayFields.forEach {
            //3. For each of the fields initialize the value here
            it.value = it.getData(task)
            //4. From the editable fields, check if any of the field is editable or not
            it.isEditable = it.isEditable()
        }

        //5. Check whether the mandatory data is filled
        checkIsDataFilled(task)
        obsTaskFieldList.postValue(displayFields)
    }

    override fun createTask() {
        // Saves the edited consumables of the task
        val saveConsumables: suspend () -> Unit = {
            obsConsumables.value?.save()
        }
        // Saves the edited task together with its split task and progress
        val saveTask: suspend (CbTask) -> Unit = { task ->
            task.createSplitTaskIfNeeded()
            task.updatedAt = getCurrentDateInServerFormat()
            task.save()?.let { savedTask ->
                savedTask.createTaskProgressForTaskStatus()
                // Resets the baseline to the saved task so that a later check sees no change until
                // the next edit; this is skipped when save returns null.
                mInitialTask = CbTask.clone(savedTask)
            }
        }
        // The task, together with any split task, is saved before the consumables, and
        // obsIsTaskUpdated is posted only after both calls return.
        ioScope.launch {
            // Without a current task, nothing is saved and no completion is signalled.
            val task = obsTask.value ?: return@launch
            saveTask(task)
            saveConsumables()
            obsIsTaskUpdated.postValue(true)
        }
    }

    private suspend fun CbTask.createSplitTaskIfNeeded() {
        // Label of the split task
        val splitTaskLabel = { task: CbTask -> task.label }
        // Quantity still left on the task
        val splitTaskQuantity = { (plannedQuantity ?: 0F) - (actualQuantity ?: 0F) }

        // Continues only when the edit sets isActivityComplete to exactly false while the baseline
        // was true or null.
        if (isActivityComplete != false || mInitialTask.isActivityComplete == isActivityComplete) return
        val companyConfiguration = repoSharedPreferences.getCompanyConfiguration()
        // A missing company configuration also stops the split.
        if (companyConfiguration?.splitTask != true) return

        // The new task points to this one through parentId and copies its placement, equipment,
        // operation, shift and supporting data.
        val createdTask = CbTask(
            parentId = _id,
            plannedDrillFeetToAdvance = plannedDrillFeetToAdvance,
            destinationLocation = destinationLocation,
            location = location,
            equipment = equipment,
            material = material,
            operation = operation,
            operator = operator,
            originalOperation = originalOperation,
            user = getCurrentUser(),
            initialDateTime = getCurrentDateInServerFormat(),
            label = splitTaskLabel(this),
            plannedQuantity = splitTaskQuantity(),
            plannedUnit = splitTaskQuantity() * (equipment?.capacity ?: 1.0F),
            taskStatus = if (autoAcceptConfiguration) {
                "ACCEPTED"
            } else null,
            shift = shift,
            shiftDate = shiftDate,
            supervisorNotes = supervisorNotes,
            supportingEquipment = supportingEquipment,
            supportingOperation = supportingOperation,
            supportingTask = supportingTask
        )
        // Each split task gets a fresh random id before it is saved.
        createdTask._id = getRandomUDID()
        // The acceptedAt time is set together with the ACCEPTED status chosen above.
        if (autoAcceptConfiguration) createdTask.acceptedAt = getCurrentDateInServerFormat()
        createdTask.updatedAt = getCurrentDateInServerFormat()
        createdTask.createdAt = getCurrentDateInServerFormat()
        createdTask.save()!!.run {
            this.createTaskProgressForTaskStatus()
        }
    }

    /**
     * The continuation is handed to DefaultAvailabilityStateCreator, so this call stays suspended
     * until that creator resumes it.
     */
    internal suspend fun createDefaultAvailabilityStateIfNeeded(supTask: CbOpTask) {
        // Resumes only after the availability state is created, or at once when there is no
        // configuration to create it from.
        suspendCoroutine<Unit> { cont ->
            repoConfig.getEquipmentStateConfigurationList(
                DefaultAvailabilityStateCreator(cont, this, supTask, SaveEquipmentStateAction(this))
            )
        }
    }

    /**
     * Bridges the callback-based save to a suspend call that returns whatever the callback
     * delivers, possibly null; a second callback would throw, since a continuation resumes only
     * once.
     */
    internal suspend fun CbConsumable.save() =
        suspendCoroutine<CbConsumable?> { cont ->
            repoProduction.saveConsumables(this) { cont.resume(it) }
        }

}
