/*
 * A view model that loads one scheduler task with its production progress records, consumables,
 * images and lookup lists, keeps an untouched copy beside an editable one, and turns them into a
 * list of form field objects for the update screen. The init block runs loadData on ioScope, which
 * fills the base class fields and posts the editable task to obsTask. bakeData builds and posts
 * the field list from the operation config. onDataPicked writes each user edit into obsTask or the
 * mMod fields. isDataFilled compares initial and edited state to set obsIsDataFilled, and the two
 * baker getters pass both copies on, so they need loadData to have finished.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.isCountBased
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.ghsupervisor.common.exhaustive
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActivityStatus
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActivityStatusOtherReason
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActivityStatusReason
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualCount
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateAndTime
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsCycles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsHoles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsImage
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsImageDeleted
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsSDIncrement
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsTaskProgressDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsTrackTruck
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualField
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualSubField
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers.SplitTaskBaker
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers.UpdateTaskBakerV2
import kotlinx.coroutines.launch

/**
 * Takes the task id and application, and hands both to BaseUpdateTaskViewModel, which supplies the
 * repository calls and the shared m-prefixed state used here.
 */
class UpdateTaskV2ViewModel(taskId: String, context: Application) : BaseUpdateTaskViewModel(taskId, context) {

    /**
     * Posted once by loadData, with a dash in place of a missing primary location name.
     */
    val obsTitle = MutableLiveData<String>()

    /**
     * Editable copy of the task, a clone of the loaded one carrying the same _id, and the target
     * of every update call in onDataPicked.
     */
    val obsTask = MutableLiveData<CbTask>()
    /**
     * Baseline clone that is never edited; isDataFilled compares against it and both bakers
     * receive it.
     */
    private var mInitialTask: CbTask? = null

    /**
     * Holds the field objects in display order, but isDataFilled only accepts SchedulerActualField
     * entries as filled, so any other type in the list keeps the save state false.
     */
    val obsFields = MutableLiveData<List<Any>>() // Includes SchedulerActualField

    val obsIsDataFilled = MutableLiveData<Boolean>()

    /**
     * Loading starts as soon as the view model is built, on ioScope rather than the main thread.
     */
    init {
        ioScope.launch {
            loadData()
        }
    }

    /**
     * Fetches everything in sequence and posts obsTask last, so the base class fields are set
     * before the task is published.
     */
    suspend fun loadData() {

        val task = getTask()

        loadConsolidatedImages()

        // Sorted oldest first by updatedAt before production and status data are split out of it.
        val taskProgresses = getAllTaskProgresses().sortedBy { it.updatedAt } // BaseUpdateTaskViewModel

        // Throws a NullPointerException if the task has no operation, which stops the rest of the
        // loading.
        val operation = task.operation!!
        val operationData = getOperationConfig(operation) // BaseUpdateTaskViewModel

        // Only a flag of exactly true loads consumables; null or false leaves consumables null and
        // mConsumablesConfiguration as it was.
        val consumables = if (operationData.consumablesApplicable == true) {
            mConsumablesConfiguration = getConsumablesConfiguration(operation) // BaseUpdateTaskViewModel
            getConsumables() // BaseUpdateTaskViewModel
        } else null

        // Locations are only needed by the advance mucking and state-based production views that
        // bakeData builds.
        if (operationData.productionCaptureType == "ADVANCE_MUCKING" ||
            operationData.productionCaptureType.isStateBased()) {
            mLocationsList = getAllLocations() // BaseUpdateTaskViewModel
        }

        // Equipment is only fetched for the TRACK_TRUCK capture type, the only type whose view
        // takes it.
        if (operationData.productionCaptureType == "TRACK_TRUCK") {
            mSupportedEquipmentList = getSupportedEquipments(task.operation) // BaseUpdateTaskViewModel
        }

        // Materials are loaded for every operation because the track truck, advance mucking and
        // state-based views all take them.
        mMaterialsList = getAllMaterials() // BaseUpdateTaskViewModel

        /*Build title.*/
        obsTitle.postValue("Update task for ${task.operation} at ${task.getPrimaryLocationName() ?: '-'}")

        // Set before obsTask is posted, so code that reacts to the posted task finds the config;
        // bakeData returns early while it is null.
        mOperationsData = operationData // BaseUpdateTaskViewModel

        // The supporting operation config is only loaded when the name is non-empty; the
        // state-based view receives it.
        val supportingOperation = task.supportingOperation
        if (!supportingOperation.isNullOrEmpty()) {
            mOperationsDataForSupportingOperation = getOperationConfig(supportingOperation) // BaseUpdateTaskViewModel
        }


        /*Production*/
        initialProductionData = taskProgresses.productionData() // BaseUpdateTaskViewModel

        /*States*/
        initialStatesData = statusData(taskProgresses) // BaseUpdateTaskViewModel

        /*Form field.*/
        mModTaskProgresses = taskProgresses.productionData()?.map {
            // Maps into a new list separate from initialProductionData, so later edits can be
            // compared against the initial records.
            CbTaskProgress.clone(it)
        } // BaseUpdateTaskViewModel

        /*Consumables*/
        mInitialConsumables = consumables // BaseUpdateTaskViewModel
        // mInitialConsumables stays as loaded, while mModConsumables is the copy that onDataPicked
        // replaces.
        mModConsumables = consumables?.let { CbConsumable.clone(it) } // BaseUpdateTaskViewModel

        /*Initial Task.*/
        mInitialTask = CbTask.clone(task).also{ it._id = task._id }

        /*Mod Task*/
        obsTask.postValue(CbTask.clone(task).also{ it._id = task._id })
    }

    /**
     * Rebuilds the form field list from the task passed in and the stored operation config, and
     * does nothing if loadData has not yet set mOperationsData.
     */
    fun bakeData(task: CbTask) {

        val operationData = mOperationsData ?: return

        // Picks at most one production view, and the change-type checks win over the capture type.
        // For example, with changeType true and boltSize, boltType and roundDepth all non-empty,
        // the bolt view is chosen. A "DURATION" type gets no production view.
        fun getProductionView(): SchedulerActualField? = when {

            // Both boltSize and boltType must be non-empty; if either is missing, the drill hole
            // case below is tried next.
            operationData.activityData?.changeType == true && !operationData.activityData?.boltSize.isNullOrEmpty()
                    && !operationData.activityData?.boltType.isNullOrEmpty() ->

                SafBoltTypeSize.getObject(task, operationData, mModTaskProgresses?.productionData())

            // Reached only when the bolt case failed, so a roundDepth alone is enough to pick the
            // drill holes view.
            operationData.activityData?.changeType == true && !operationData.activityData?.roundDepth.isNullOrEmpty() ->

                SafDrillHoles.getObject(task, operationData, mModTaskProgresses?.productionData())

            else -> when (operationData.productionCaptureType) {

                "DURATION" -> null

                "TRACK_TRUCK" ->
                    SafTrackTruck.getObject(
                    task,
                    operationData,
                    mSupportedEquipmentList,
                    mMaterialsList,
                    mModTaskProgresses?.productionData()
                )

                "ADVANCE_MUCKING" ->
                    SafAdvanceMucking.getObject(
                    task,
                    operationData,
                    mLocationsList,
                    mMaterialsList,
                    mModTaskProgresses?.productionData()
                )


                "SD-INCREMENT", "BEACON_CAPTURE" ->
                    SafSDIncrementBased.getObject(task, operationData)

                else -> when {

                    // The count-based check comes before the state-based one, so a type that
                    // matches both gets the count-based view.
                    operationData.productionCaptureType.isCountBased() ->
                        SafCountBased.getObject(task, operationData)

                    operationData.productionCaptureType.isStateBased() ->
                        SafStateBased.getObject(task, operationData, mOperationsDataForSupportingOperation,
                            mMaterialsList, mLocationsList, mModTaskProgresses?.productionData())

                    else -> null
                }
            }
        }

        // The list is put together on ioScope, and getProductionView runs there too.
        ioScope.launch {

            // Fields go in a fixed order: start date, production, consumables, images, end date.
            // Production and consumables are left out when they do not apply.
            val list = ArrayList<Any>()

            list.add(
                SafActualStartDate.getObject(task)
            )

            val productionCaptureView = getProductionView()
            if (productionCaptureView != null) {
                list.add(productionCaptureView)
            }

            if (operationData.consumablesApplicable == true) {
                list.add(
                    SafConsumables.getObject(mModConsumables, mConsumablesConfiguration)
                )
            }

            // The images field is always added, even when mImageThumbData is null.
            list.add(SafProdImages.getObject(mImageThumbData))

            // State-based capture types use their own end date field; every other type uses
            // SafActualEndDate with the operation config.
            if (operationData.productionCaptureType.isStateBased()) {
                list.add(
                    SafsActualEndDateStateBased.getObject(task)
                )
            } else {
                list.add(
                    SafActualEndDate.getObject(task, operationData)
                )
            }

            obsFields.postValue(list)

            // The new list is passed directly because postValue updates obsFields later, so
            // obsFields.value may still hold the old list.
            isDataFilled(list)
        }
    }

    /**
     * Applies one edited sub-field to the view model state, either to the editable task through
     * update or to the mMod fields that isDataFilled and getTaskBaker read.
     */
    fun onDataPicked(field: SchedulerActualSubField) {

        // All three status sub-fields carry the same end date object, so each one copies
        // completion, status reason and other reason into the task together.
        fun updateData(data: SafActualEndDate) {
            update(obsTask) {
                isActivityComplete = data.isActivityCompleted
                locationCurrentStatus = data.activityStatusReason
                notes = data.activityStatusOtherReason
            }
        }

        // Start date and end date-time sub-fields are not expected here, and receiving one throws
        // an AssertionError.
        when(field) {

            is SafsActualStartDate, is SafsActualEndDateAndTime ->
                throw AssertionError("Invalid filed propagated to onDataPicked. $field.")

            is SafsActivityStatus -> updateData(field.reason)

            is SafsActivityStatusReason -> updateData(field.reason)

            is SafsActivityStatusOtherReason -> updateData(field.reason)

            is SafsConsumables -> {
                // The only branch that calls isDataFilled itself, since it changes no task field.
                mModConsumables = field.consumables.consumables
                isDataFilled()
            }

            is SafsActualCount -> update(obsTask) { actualQuantity = field.actualCount.actualCount }

            is SafsBoltTypeSize -> {
                mModTaskProgresses = field.boltTypeSize.taskProgresses
                update(obsTask) {
                    actualQuantity = field.boltTypeSize.actualQuantity
                }
            }

            is SafsHoles -> {
                mModTaskProgresses = field.holes.taskProgresses
                update(obsTask) {
                    // The record whose size parses to the largest float is picked, with
                    // unparseable sizes ranked as 0, and then its size is parsed again. For sizes
                    // "8", "12.5" and "abc" this gives 12.5. If the top record's size does not
                    // parse, or there are no records, the result is null.
                    actualDrillFeetToAdvance = field.holes.taskProgresses?.maxByOrNull {
                        progress -> progress.data?.size?.toFloatOrNull() ?: 0f
                    }?.data?.size?.toFloatOrNull()

                    actualQuantity = field.holes.actualCount
                }
            }

            is SafsCycles -> {
                mModTaskProgresses = field.cycles.taskProgresses
                update(obsTask) { actualQuantity = field.cycles.actualCount }
            }

            is SafsAdvanceMucking -> {
                mModTaskProgresses = field.count.taskProgresses
                update(obsTask) { actualQuantity = field.count.actualCount }
            }

            is SafsSDIncrement -> update(obsTask) { actualQuantity = field.actualCount.actualCount }

            is SafsImage -> {
                // A null image list counts as empty, and a new list with the picked image appended
                // replaces it.
                val list = (mImageThumbData ?: listOf()).toMutableList().apply {
                    add(field.imageData)
                }
                mImageThumbData = list
                // The empty block still calls update on obsTask, even though no task field
                // changes.
                update(obsTask) {/*Dummy*/}
            }

            is SafsImageDeleted -> {
                // The photo's document, stored when it was picked, is deleted with it.
                repoDataImage.deleteDataImage(field.deletedImageId) {}
                // Every entry whose docId matches the deleted id is removed, not just the first.
                val list = (mImageThumbData ?: listOf()).toMutableList().filter {
                    it.docId != field.deletedImageId
                }
                mImageThumbData = list
                update(obsTask) { /*Dummy*/ }
            }

            is SafsTrackTruck -> {
                mModTaskProgresses = field.trucks.taskProgresses
                update(obsTask) { actualQuantity = field.trucks.actualQuantity }
            }

            is SafsTaskProgressDate -> {
                // The list is rebuilt from field.allTaskProgresses, not from the current
                // mModTaskProgresses. Only the record with the matching _id is cloned and given
                // the new createdAt; the others are kept as they are.
                mModTaskProgresses = field.allTaskProgresses.map {
                    if (it._id == field.taskProgressId)
                        CbTaskProgress.clone(it).also { buildTaskProgress ->
                            buildTaskProgress.createdAt = field.newDate
                        }
                    else it
                }
                update(obsTask) { /*Dummy*/ }
            }
        }.exhaustive
    }

    /**
     * Posts false unless something differs from the loaded state, a positive quantity has not been
     * cleared to zero, and every field reports itself filled.
     */
    private fun isDataFilled(fields: List<Any>? = obsFields.value) {

        fun check(fields: List<Any>?): Boolean {

            // A null or empty field list never counts as filled.
            if (fields == null || fields.isEmpty()) return false

            val taskEquality = obsTask.value == mInitialTask
            val consumableEquality = mInitialConsumables?.data == mModConsumables?.data

            // Both lists are sorted by data type first, so the same records in a different order
            // still compare equal.
            val productionDataEquality = CbTaskProgressDataDefinition.areContentsEqual(
                initialProductionData?.sortedBy { it.data?.type },
                mModTaskProgresses?.sortedBy { definition -> definition.data?.type }
            )

            // With no change to the task, the consumables or the production data, there is nothing
            // to save.
            if (taskEquality && consumableEquality && productionDataEquality) return false
            else {
                val initialQuantity = mInitialTask?.actualQuantity ?: 0f
                val currentQuantity = obsTask.value?.actualQuantity

                // A quantity cleared to exactly zero blocks the save: initial 5 and current 0
                // gives false. Initial 0 and current 0, or a null current quantity, pass on to the
                // field check.
                if (initialQuantity > 0f && currentQuantity == 0f) return false
            }

            // Entries that are not a SchedulerActualField make the result false.
            return fields.all {
                (it is SchedulerActualField) && it.isDataFilled()
            }
        }

        obsIsDataFilled.postValue(check(fields))
    }

    /**
     * Looks up the production view by its title and hands over both task copies and both progress
     * lists sorted by updatedAt. The !! operators throw if loadData has not finished.
     */
    fun getTaskBaker(): UpdateTaskBakerV2 {

        val productionView = obsFields.value?.firstOrNull {
            it is SchedulerActualField && it.title == "Production data"
        } as? SchedulerActualField

        return UpdateTaskBakerV2(
            getApplication(),
            mOperationsData!!,
            mInitialTask!!,
            obsTask.value!!,
            initialProductionData?.sortedBy { it.updatedAt },
            mModTaskProgresses?.sortedBy { it.updatedAt },
            productionView,
            mInitialConsumables,
            mModConsumables
        )
    }


    /**
     * Unlike getTaskBaker, a missing task copy here raises an IllegalStateException with a message
     * instead of a bare null-pointer error.
     */
    fun getSplitTaskBaker(): SplitTaskBaker {

        val initialTask = mInitialTask
        val modTask = obsTask.value

        if (initialTask == null || modTask == null)
            throw IllegalStateException("Task or Mod Task cannot be null at this point")

        return SplitTaskBaker(
            getApplication(),
            initialTask,
            modTask
        )
    }
}
