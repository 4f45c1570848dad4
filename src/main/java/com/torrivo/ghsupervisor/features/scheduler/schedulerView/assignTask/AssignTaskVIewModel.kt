/*
 * Drives the scheduler screen that assigns an existing task, found by taskId. init loads
 * operators, equipments and the ASSIGN-mode operations configuration, then fetches the task, posts
 * it and keeps a clone as the unedited baseline. bakeAddTaskObject asks the rule engine which
 * fields to show, edit and require, fills each shown field from the task and publishes the list.
 * createTask sets the status, stamps the task and saves it, then posts obsIsTaskUpdated; it needs
 * obsTask to have been posted first.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.assignTask

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULING_MODE
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerRuleEngine
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AssignTaskVIewModel(
    private val taskId: String,
    mApplication: Application
) : SchedulerViewModel(mApplication) {

    /**
     * Baseline for checkIsDataFilled; being lateinit, reading it before getTask has found a task
     * throws.
     */
    private lateinit var mInitialTask: CbTask

    val obsIsTaskUpdated = MutableLiveData<Boolean>()

    /**
     * Lazy, so operationsList is read only on first use in bakeAddTaskObject.
     */
    private val mRuleEngine by lazy {
        SchedulerRuleEngine(operationsList)
    }

    /**
     * These three lists are swapped for new ones on every bake, and the overridden getters below
     * always return the current ones.
     */
    private var mDisplayFields: MutableList<SCHEDULER_FIELDS> = mutableListOf()
    private var mEditableFields: MutableList<SCHEDULER_FIELDS> = mutableListOf()
    private var mMandatoryFields: MutableList<SCHEDULER_FIELDS> = mutableListOf()

    override val displayFields: MutableList<SCHEDULER_FIELDS> get() = mDisplayFields

    override val editableFields: MutableList<SCHEDULER_FIELDS> get() = mEditableFields

    override val mandatoryFields: MutableList<SCHEDULER_FIELDS> get() = mMandatoryFields

    override suspend fun init() {
        getOperatorsLive()
        getEquipmentsLive()
        getOperationsConfiguration(SCHEDULING_MODE.ASSIGN)
        getTask()
    }

    private suspend fun getTask() {

        delay(100)

        // When no task is found, nothing is posted and mInitialTask stays uninitialised.
        getConsolidatedTask(taskId)?.let {
            mInitialTask = CbTask.clone(it)
            obsTask.postValue(it)
            // A null quantity is posted as null rather than as text.
            obsPlannedQuantity.postValue(it.plannedQuantity?.toInt()?.toString())
            obsPlannedDrillFeetToAdvance.postValue(it.plannedDrillFeetToAdvance?.toInt()?.toString())


        }
    }

    override fun checkIsDataFilled(task: CbTask): Boolean {
        // True as soon as the edited task no longer equals the cloned baseline, using CbTask's
        // equality.
        val isDataFilled = mInitialTask != task
        obsIsTaskDataFilled.postValue(isDataFilled)
        return isDataFilled
    }

    override fun bakeAddTaskObject(task: CbTask) {

        val fieldsBundle = mRuleEngine.getSchedulerFieldsBundleForTask(task, SCHEDULING_MODE.ASSIGN)

        mDisplayFields = fieldsBundle.displayFields.toMutableList()
        mMandatoryFields = fieldsBundle.mandatoryFields.toMutableList()
        mEditableFields = fieldsBundle.editableFields.toMutableList()

        // Each shown field takes its value and editability from the task being baked.
        displayFields.forEach {
            it.value = it.getData(task)
            it.isEditable = it.isEditable()
        }

        checkIsDataFilled(task)

        obsTaskFieldList.postValue(displayFields)
    }

    override fun createTask() {

        // Runs on ioScope with progress shown for the whole save.
        ioScope.launch {
            showProgressWhile {
                obsTask.value?.let { task ->


                    var bShiftStatus: Boolean = false

                    // Status is touched only when equipment id, operator id, shift and shiftDate
                    // are all non-blank; otherwise it keeps its current value.
                    if (                   //if EQUIPMENT or OPERATOR is discrad
                        task.equipment?.id.isNullOrBlank()
                        || task.operator?.id.isNullOrBlank()
                    ) {
                        bShiftStatus = false
                    } else if (                   //if SHIFT or SHIFTDATE is discrad
                        task.shift.isNullOrBlank()
                        || task.shiftDate.isNullOrBlank()
                    ) {
                        bShiftStatus = false
                    } else {
                        bShiftStatus = true
                    }

                    if (bShiftStatus) {
                        // With auto-accept off the status becomes an empty string; with it on it
                        // becomes ACCEPTED and acceptedAt is stamped.
                        var status = ""
                        if (autoAcceptConfiguration) {
                            //if true then change status
                            task.acceptedAt = getCurrentDateInServerFormat()
                            status = "ACCEPTED"
                        }
                        task.status = status
                    }

                    // Owner and update time are set on the object returned by getSupTask before it
                    // is saved.
                    task.getSupTask().apply {
                        owner = getCurrentUser()
                        updatedAt = getCurrentDateInServerFormat()
                    }.let {
                        // The update flag is posted only when save returns a non-null result.
                        it.save()?.let {
                            obsIsTaskUpdated.postValue(true)
                        }
                    }
                } ?: throw AssertionError("This method should'nt get called unless task object object is baked.")
            }
        }
    }

}
