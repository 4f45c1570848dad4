/*
 * Base view model for a scheduler form that edits one task held in obsTask. After construction it
 * loads the operations, equipment, locations and operators lists on ioScope, then calls the
 * subclass's init(). The get*Data methods turn those lists and the current task into StringData
 * picker items. The user's choices come back through onDataPicked, onTimePicked and
 * onBlastingDatePicked, which change the task through the update extension and post it again.
 * Subclasses give the editable, display and mandatory field lists and render them in
 * bakeAddTaskObject, which reloadUiFields runs again after values held outside the task change.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbReferenceImageDef
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.getDecimalNumber
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.getShiftDateAndName
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.BaseSchedulerViewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_ACTUAL_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Subclasses supply the field lists and the four abstract methods. init() runs only after the four
 * lookup lists have been assigned, and bakeAddTaskObject gets the current task each time
 * reloadUiFields is called.
 */
abstract class SchedulerViewModel(mContext: Application) : BaseSchedulerViewModel(mContext) {

    protected val TAG = javaClass.simpleName

    val obsTaskFieldList = MutableLiveData<List<SCHEDULER_FIELDS>>()

    /**
     * Set to true and then false by showProgressWhile around each block it wraps.
     */
    val obsIsDataLoading = MutableLiveData<Boolean>()

    /**
     * Set from the repository callback when a supporting task is picked, so it is filled in some
     * time after onDataPicked returns.
     */
    internal var mSupportingTask: CbTask? = null

    val obsIsTaskDataFilled = MutableLiveData<Boolean>().apply { value = false }
    val obsError = MutableLiveData<String>()

    /**
     * Day of the blasting, kept outside the task. Only its year, month and day are combined with a
     * blasting window's times, and it is what PLANNED_BLASTING_DATE shows.
     */
    protected var mPlannedBlastingDate: Date? = null

    /**
     * Capacity of the last picked equipment, or 1 when the id matches nothing or the capacity is
     * null. It is written from ioScope.
     */
    private var capacityConverted = 1f

    /**
     * Unit of the picked operation, posted when PLANNED_OPERATION is chosen.
     */
    val obsUnit = MutableLiveData<String>()

    /**
     * isEditable, isMandatory and the subclass compare fields against these lists by runtime
     * class, not by identity.
     */
    protected abstract val editableFields: List<SCHEDULER_FIELDS>

    protected abstract val displayFields: List<SCHEDULER_FIELDS>

    protected abstract val mandatoryFields: List<SCHEDULER_FIELDS>

    abstract fun createTask()

    internal abstract suspend fun init()

    abstract fun checkIsDataFilled(task: CbTask): Boolean

    abstract fun bakeAddTaskObject(task: CbTask)

    /**
     * One item per configured operation, with the id as key and the name as label. A null _id or
     * name throws.
     */
    val operationsData: List<StringData>
        get() = operationsList.map { StringData(it._id!!, it.name!!) }

    /**
     * Only equipment whose operations list contains the task's operation name is offered. With no
     * operation picked, the list is empty.
     */
    fun getEquipmentListData(): List<StringData> {
        val operation = obsTask.value?.operation ?: return emptyList()
        return equipmentList.filter {
            it.operations?.contains(operation) == true
        }.map { StringData(it._id!!, it.equipment!!) }
    }

    /**
     * Leaves out the operator of the linked supporting task, looked up through the suspending
     * getTask, and every operator already in obsSupportingUsersList. When that list is null, the
     * second filter drops every operator.
     */
    suspend fun getOperatorsListData(): List<StringData> {
        val supportingTaskOperatorSelected =
            if (obsTask.value?.supportingTask?.id.isNullOrEmpty()) null
            else getTask(obsTask.value?.supportingTask?.id!!)?.operator

        return operatorsList.filter { it._id != supportingTaskOperatorSelected?.id }.filter {
            val supportingUsers = obsSupportingUsersList.value
            supportingUsers != null && !supportingUsers.contains(it.getDefinition())
        }.map { operator ->
            StringData(
                operator._id!!,
                "${operator.firstName} ${operator.lastName}(${operator.username!!})"
            )
        }
    }

    /**
     * Leaves out the supporting task's operator and the task's own main operator. isSelected marks
     * operators already in obsSupportingUsersList so the multi-select dialog opens with them
     * checked.
     */
    suspend fun getSupportingOperatorsListData(): List<StringData> {
        val supportingTaskOperatorSelected =
            if (obsTask.value?.supportingTask?.id.isNullOrEmpty()) null
            else getTask(obsTask.value?.supportingTask?.id!!)?.operator

        return operatorsList.filter { it._id != supportingTaskOperatorSelected?.id }.filter {
            it._id != obsTask.value?.operator?.id
        }.map { operator ->
            StringData(
                operator._id!!,
                "${operator.firstName} ${operator.lastName}(${operator.username!!})"
            ).apply {
                isSelected = obsSupportingUsersList.value?.contains(operator.getDefinition()) == true
            }
        }
    }

    /**
     * Hides the task's current source and destination so the same location can't be picked twice.
     * Locations without a name are also skipped.
     */
    fun getLocationsListData(): List<StringData> {
        val destinations = mutableListOf<String>()
        obsTask.value?.apply {
            location?.id?.apply { destinations.add(this) }
            destinationLocation?.id?.apply { destinations.add(this) }
        }

        return locationList.filter { !destinations.contains(it._id) && it.locationName != null }.map {
            StringData(it._id!!, it.locationName!!)
        }
    }

    /**
     * Lists the supporting operation names configured for the current operation, sorted
     * alphabetically, and uses each name as both id and label.
     */
    fun getSupportingOperationsListData(): List<StringData> {
        return operationsList.firstOrNull {
            it.name == obsTask.value?.operation
        }?.supportingOperations?.sortedBy { it }?.map { operation ->
            StringData(operation, operation)
        } ?: emptyList()
    }

    /**
     * Needs a current operation configuration, since a null one throws at the !! below. It
     * collects equipment from every operation that lists the current operation as supporting. For
     * example, if the current operation is X and operation Y lists X as supporting, any equipment
     * whose operations contain Y is offered. The set drops equipment found through more than one
     * operation.
     */
    fun getSupportingEquipmentListData(): List<StringData> {
        val currentOperation = getCurrentOperationConfiguration()?.name!!
        val operationsAsSuggestions = operationsList.filter {
            it.supportingOperations?.contains(currentOperation) == true
        }.map { it.name!! }

        val suggestionEquipmentList = mutableSetOf<CbEquipmentDefinition>()
        for (operation in operationsAsSuggestions) {
            suggestionEquipmentList.addAll(
                equipmentList.filter {
                    it.operations?.contains(operation) == true
                }.map { it.getDefinition() })
        }

        // A supporting task counts as running once it has a non-blank actual start date. Its
        // equipment is passed as not enabled in the fourth StringData argument.
        val runningSupportingTask = obsSupportingTasksListForTask.value?.filter {
            !it.actualStartDate.isNullOrBlank()
        } ?: emptyList()

        val equipmentForRunningTasks = runningSupportingTask.map { it.equipment!! }

        return suggestionEquipmentList.map { equipment ->
            StringData(
                equipment.id!!,
                equipment.equipment!!,
                obsSupportingEquipmentList.value?.contains(equipment) == true,
                !equipmentForRunningTasks.contains(equipment)
            )
        }
    }

    /**
     * Shows the supporting tasks of the chosen supporting operation as "equipment @ location".
     * Tasks without an equipment name are skipped, and a missing location shows as an empty
     * string.
     */
    fun getSupportingTasksData(): List<StringData> {
        val dependentOperation = obsTask.value?.supportingOperation ?: return emptyList()
        return supportingTasksListForOperation.filter { task ->
            task.operation == dependentOperation
        }.filterNot { it.equipment?.equipment.isNullOrEmpty() }.map { task ->
            StringData(
                task._id!!,
                "${task.equipment?.equipment!!} @ ${task.location?.locationName ?: ""}"
            )
        }
    }

    /**
     * Item id is the configured value and the label its title. onDataPicked later maps the id back
     * to the title.
     */
    fun getHeadingStatusData(): List<StringData> =
        getCurrentOperationConfiguration()?.nextBestHeadingStatus?.map {
            StringData(it.value!!, it.title!!)
        } ?: emptyList()

    /**
     * Uses the same value/title pairing as the heading statuses. The chosen title ends up in the
     * same task field, locationCurrentStatus.
     */
    fun getTaskRejectReasonsData(): List<StringData> =
        getCurrentOperationConfiguration()?.notCompletedReasons?.map {
            StringData(it.value!!, it.title!!)
        } ?: emptyList()

    val obsReferenceImages: LiveData<List<ReferenceImageDisplayData>> = _obsReferenceImages

    /**
     * Round depth, bolt type and bolt size items use the title as both id and label. The id that
     * onDataPicked stores in mDepthOfTheRound, mBoltType or mBoltSize is therefore the title
     * itself.
     */
    fun getRoundDepthData(): List<StringData> =
        getCurrentOperationConfiguration()?.activityData?.roundDepth?.map {
            StringData(it.title!!, it.title!!)
        } ?: emptyList()

    fun getBoltTypeData(): List<StringData> =
        getCurrentOperationConfiguration()?.activityData?.boltType?.map {
            StringData(it.title!!, it.title!!)
        } ?: emptyList()

    fun getBoltSizeData(): List<StringData> =
        getCurrentOperationConfiguration()?.activityData?.boltSize?.map {
            StringData(it.title!!, it.title!!)
        } ?: emptyList()

    /**
     * The item id is the raw "HH:mm:ss" start time and the label is the formatted start and end.
     * Sorting those zero-padded strings matches time order, for example "06:00:00" before
     * "14:30:00". This order must match the sort in getStartAndEndTimeForBlastingWindow.
     */
    fun getBlastingWindows(): List<StringData> {
        val format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        return getCurrentOperationConfiguration()?.blastTimings?.map {
            StringData(
                it?.startTime!!,
                DateUtils.getTimeToDisplay(format.parse(it!!.startTime!!)) + " - " + DateUtils.getTimeToDisplay(
                    format.parse(
                        it.endTime!!
                    )
                )
            )
        }?.sortedBy { it.itemId } ?: emptyList()
    }

    /**
     * Applies a picker result for one field. itemId carries a single choice and itemIds a
     * multi-select. Most branches change obsTask through update. Fields with no picker throw
     * AssertionError.
     */
    fun onDataPicked(fieldType: SCHEDULER_FIELDS, itemId: String? = null, itemIds: List<String>? = null) {
        when (fieldType) {
            is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION -> {
                // Choosing an operation starts a brand-new task with a fresh random id, so all
                // earlier selections are dropped. If ids repeat, findLast takes the last match.
                val task = CbTask()
                task._id = getRandomUDID()
                val operation = operationsList.findLast { it._id == itemId }
                task.operation = operation?.name
                obsUnit.postValue(operation?.unit)
                obsTask.postValue(task)
                onOperationPicked(task)
            }

            /**
             * Supporting operation action.
             */
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION -> obsTask.update {
                val operationDef = operationsList.firstOrNull { it.name == this.operation }
                val operation = operationDef?.supportingOperations?.firstOrNull { it == itemId }
                this.supportingOperation = operation
                this.apply {
                    this.supportingTask = null
                }
                getSupportingTasksForOperation()
            }

            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK -> {
                // An empty id is ignored. Otherwise the task is updated later, inside the
                // repository callback, with the consolidated task's definition and equipment.
                if (itemId.isNullOrEmpty()) return
                repoConsolidatedTask
                    .getConsolidatedTask(itemId) { consolidatedTask ->
                        mSupportingTask = consolidatedTask
                        obsTask.update {
                            this.supportingTask = consolidatedTask?.getDefinition()
                            this.supportingEquipment = consolidatedTask?.equipment
                        }
                    }
            }

            /**
             * Equipment action.
             */
            is SCHEDULER_PLANNED_FIELDS.PLANNED_EQUIPMENT -> {
                // The capacity lookup runs on ioScope alongside the task update below, so
                // capacityConverted may not be set yet when the update posts.
                ioScope.launch {
                    capacityConverted =
                        equipmentList.firstOrNull { it._id == itemId }?.getDefinition()?.capacity ?: 1f
                }
                obsTask.update {
                    this.equipment = equipmentList.firstOrNull { it._id == itemId }?.getDefinition()
                }
                // Re-posts the same tons value so its observers run again against the newly chosen
                // equipment, but only for operations that require material.
                if (getCurrentOperationConfiguration()?.materialRequired == true)
                    obsPlannedQuantityInTons.postValue(obsPlannedQuantityInTons.value)
            }

            /**
             * Operator Selection action.
             */

            is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR -> {
                val operator = operatorsList.find { it._id == itemId }
                val skillset = operator?.skillset
                // An operator whose skillset has no key for the task's operation still gets
                // assigned, but a warning is posted to obsError first. The task's operation must
                // be set, or the !! throws.
                if (skillset == null || !skillset.containsKey(obsTask.value?.operation!!))
                    obsError.postValue(getApplication<Application>().getString(R.string.unskilled_operator_warning))
                obsTask.update {
                    this.operator = operator?.getDefinition()
                }
            }

            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS -> obsTask.update {
                // Only obsSupportingUsersList is replaced with the chosen operators. The task
                // itself is posted again unchanged.
                obsSupportingUsersList.postValue(operatorsList.filter { itemIds?.contains(it._id) == true }
                    .map { it.getDefinition() })
            }

            /**
             * Location selection
             */

            is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION -> ioScope.launch {
                val sourceLocation = locationList.find { it._id == itemId }
                val materialDef = if (sourceLocation?.material?.id.isNullOrEmpty()) {
                    sourceLocation?.material
                } else getMaterial(sourceLocation?.material?.id!!)?.getDefinition()
                obsTask.update {
                    this.location = sourceLocation?.getDefinition()
                    this.material = materialDef
                }
            }

            is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION -> obsTask.update {
                this.destinationLocation =
                    locationList.find { it._id == itemId }?.getDefinition()
            }

            /**
             * Supporting Equipment selection
             */
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS ->
                obsSupportingEquipmentList.postValue(equipmentList.filter {
                    itemIds?.contains(
                        it._id
                    ) == true
                }.map { it.getDefinition() })

            /**
             * Set the location's current status from the next best heading status options.
             */
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_LOCATION_CURRENT_STATUS ->
                obsTask.update {
                    // The chosen heading status is stored as its title, and the notes field is
                    // cleared at the same time.
                    this.locationCurrentStatus =
                        getHeadingStatusData().find { it.itemId == itemId }?.itemTitle
                    obsNotes.postValue(null)
                }

            /**
             * Reason the task was not completed.
             */
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOT_COMPLETED_REASON ->
                obsTask.update {
                    // The not-completed reason shares locationCurrentStatus with the heading
                    // status. getData tells them apart by isActivityComplete.
                    this.locationCurrentStatus =
                        getTaskRejectReasonsData().find { it.itemId == itemId }?.itemTitle
                    obsNotes.postValue(null)
                }

            /**
             * Drilling and bolting values.
             */
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_DRILL_FEET_TO_ADVANCE -> {
                // These values live in view model fields rather than on the task, so
                // reloadUiFields is needed to render them again.
                mDepthOfTheRound = itemId
                reloadUiFields()
            }

            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_SIZE -> {
                mBoltSize = itemId
                reloadUiFields()
            }

            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_TYPE -> {
                mBoltType = itemId
                reloadUiFields()
            }

            /**
             * Image actions.
             */
            is SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES -> {
                // A null itemId only refreshes the images. A new id is recorded both as new and in
                // the full set, and an empty set is stored on the task as null.
                if (itemId != null) {
                    mNewReferenceImages.add(itemId)
                    mAllReferenceImages.add(itemId)
                }
                loadTaskReferenceImages()
                val referenceImageDefs = mAllReferenceImages.map {
                    CbReferenceImageDef(it)
                }.toSet().let { if (it.isEmpty()) null else it }
                obsTask.update {
                    this.referenceImages = referenceImageDefs
                }
            }

            /**
             * Blasting timings selection
             */
            is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS -> {
                // When no date or window can be resolved, the planned dates are left as they were.
                getStartAndEndTimeForBlastingWindow(itemId)?.let { (startDate, endDate) ->
                    obsTask.update {
                        this.plannedStartDate = startDate
                        this.plannedEndDate = endDate
                    }
                }
            }

            /**
             * Non Selection fields.
             */
            is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_IS_ACTIVITY_COMPLETED,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_QUANTITY,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_CONSUMABLES,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL -> {
                // These fields are edited as text or dates, not chosen from a list, so reaching
                // here is a wiring error.
                throw AssertionError("Non selection fields propagated to onDataPicked $fieldType.")
            }

            is SCHEDULER_PLANNED_FIELDS.PLANNED_SHIFT_DATE,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SHIFT,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_STATUS -> {
                // These fields are never displayed, so no picker can produce them.
                throw AssertionError("Non-Display fields propagated to onDataPicked $fieldType.")
            }
        }
    }

    /**
     * Finds the position of itemId among the sorted windows and reads the configured timing at the
     * same position after sorting by start time. It then moves both times onto the blasting day.
     * For example, blasting day 12 March with window 06:00:00–08:00:00 gives 12 March 06:00 and 12
     * March 08:00. It returns null when there is no item, no blasting date or no time.
     */
    private fun getStartAndEndTimeForBlastingWindow(itemId: String?): Pair<String, String>? {
        if(itemId.isNullOrEmpty()) return null
        val windows = getBlastingWindows()
        val index = windows.indexOfFirst { it.itemId == itemId }
        val timing = getCurrentOperationConfiguration()?.blastTimings?.sortedBy { it?.startTime }?.get(index)

        val blastingDate = mPlannedBlastingDate
        val timingStart = timing?.startTime
        val timingEnd = timing?.endTime
        if(blastingDate == null || timingStart.isNullOrEmpty() || timingEnd.isNullOrEmpty()) return null

        val format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val startTime = format.parse(timingStart) ?: Date()
        val endTime = format.parse(timingEnd) ?: Date()

        // The parsed times carry only a time of day. Year, month and day are copied from the
        // blasting date in the default time zone.
        val blastDate = Calendar.getInstance().apply {
            time = blastingDate
        }

        val plannedStartDate = Calendar.getInstance().apply {
            time = startTime
            set(Calendar.DAY_OF_MONTH, blastDate.get(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, blastDate.get(Calendar.MONTH))
            set(Calendar.YEAR, blastDate.get(Calendar.YEAR))
        }.time

        val plannedEndDate = Calendar.getInstance().apply {
            time = endTime
            set(Calendar.DAY_OF_MONTH, blastDate.get(Calendar.DAY_OF_MONTH))
            set(Calendar.MONTH, blastDate.get(Calendar.MONTH))
            set(Calendar.YEAR, blastDate.get(Calendar.YEAR))
        }.time

        val startDate = getTimeInServerFormat(plannedStartDate)
        val endDate = getTimeInServerFormat(plannedEndDate)

        return Pair(startDate, endDate)
    }

    /**
     * A new blasting day clears the planned start and end, so a window has to be picked again to
     * be placed on the new day.
     */
    fun onBlastingDatePicked(date: Date) {
        mPlannedBlastingDate = date
        obsTask.update {
            this.plannedStartDate = null
            this.plannedEndDate = null
        }
    }

    /**
     * Mirrors the add path in onDataPicked. The image is removed from both the new and full sets,
     * and the task's images become null once none remain.
     */
    fun onReferenceImageDeleted(docId: String) {
        mNewReferenceImages.remove(docId)
        mAllReferenceImages.remove(docId)
        loadTaskReferenceImages()
        val referenceImageDefs = mAllReferenceImages.map {
            CbReferenceImageDef(it)
        }.toSet().let { if (it.isEmpty()) null else it }
        obsTask.update {
            this.referenceImages = referenceImageDefs
        }
    }

    /**
     * Starts empty so the contains checks in the list builders see no selection rather than null.
     */
    val obsSupportingEquipmentList = MutableLiveData<List<CbEquipmentDefinition>>().apply {
        value = emptyList()
    }

    val obsSupportingUsersList = MutableLiveData<List<CbUserDefinition>>().apply {
        value = emptyList()
    }

    /**
     * Only the four date-time fields are accepted. The chosen instant is stored on the task in
     * server format.
     */
    fun onTimePicked(dateAndTime: Calendar, fieldType: SCHEDULER_FIELDS) {
        val date = Date(dateAndTime.timeInMillis)
        when (fieldType) {
            is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE -> obsTask.update { plannedStartDate = getTimeInServerFormat(date) }
            is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE -> obsTask.update { plannedEndDate = getTimeInServerFormat(date) }
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE -> obsTask.update { actualStartDate = getTimeInServerFormat(date) }
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> obsTask.update { actualEndDate = getTimeInServerFormat(date) }
            else -> throw AssertionError("Invalid field type $fieldType propagated to onTimePicked.")
        }
    }

    /**
     * Hook called after a new task is posted for a picked operation. It does nothing unless a
     * subclass overrides it.
     */
    protected open fun onOperationPicked(task: CbTask) {}

    /**
     * Gives the display text for a field, or null when empty. A few fields read view model state
     * instead of the task.
     */
    protected fun SCHEDULER_FIELDS.getData(task: CbTask): String? {
        return when (this) {
            is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE -> task.plannedStartDate
            is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE -> task.plannedEndDate

            is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION -> task.operation

            is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY -> task.plannedQuantity?.toString()
            is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY -> {
                // Converted quantity is capacity × density × planned quantity, with defaults 1, 1
                // and 0. For example, 2 × 1.5 × 10 = 30 before getDecimalNumber(2).
                val conversionFactor = task.equipment?.capacity ?: 1f
                val density = task.material?.factors?.density ?: 1f
                val qty = task.plannedQuantity ?: 0f
                (conversionFactor * density * qty).getDecimalNumber(2)
            }
            is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS -> task.quantity?.toString()
            is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET -> task.plannedQuantity?.toInt()?.toString()
            is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE -> task.plannedDrillFeetToAdvance?.toString()
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION -> task.location?.locationName
            is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION -> task.destinationLocation?.locationName
            is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL -> task.material?.materialName
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK ->
                task.supportingTask?.let {
                    "${it.operation!!} @ ${task.supportingEquipment?.equipment ?: ""}"
                }
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION -> task.supportingOperation
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS -> null
            is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE -> DateUtils.getDateToDisplay(mPlannedBlastingDate)
            is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS -> {
                // The window shows only when both planned times format to non-empty text.
                val timeOne = DateUtils.getTimeToDisplay(task.plannedStartDate)
                val timeTwo = DateUtils.getTimeToDisplay(task.plannedEndDate)
                if(!timeOne.isNullOrEmpty() && !timeTwo.isNullOrEmpty()) {
                    "$timeOne - $timeTwo"
                } else
                    null
            }

            is SCHEDULER_PLANNED_FIELDS.PLANNED_EQUIPMENT -> task.equipment?.equipment
            is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR -> task.operator?.username?.let { username ->
                "${task.operator?.firstName} ${task.operator?.lastName} ($username)"
            }
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES -> task.supervisorNotes

            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_QUANTITY -> task.actualQuantity?.toString()
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE -> task.actualStartDate
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> task.actualEndDate
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_LOCATION_CURRENT_STATUS -> {
                // The status shows only for completed activities. A null isActivityComplete shows
                // neither this nor the not-completed reason.
                if (task.isActivityComplete == true) {
                    if (task.locationCurrentStatus.isNullOrEmpty()) null
                    else task.locationCurrentStatus
                } else null
            }

            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOT_COMPLETED_REASON -> {
                if (task.isActivityComplete == false) {
                    if (task.locationCurrentStatus.isNullOrEmpty()) null
                    else task.locationCurrentStatus
                } else null
            }

            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES -> task.notes
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_IS_ACTIVITY_COMPLETED -> task.isActivityComplete?.toString()
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_CONSUMABLES -> null
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_DRILL_FEET_TO_ADVANCE -> mDepthOfTheRound
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_SIZE -> mBoltSize
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_TYPE -> mBoltType

            is SCHEDULER_PLANNED_FIELDS.PLANNED_SHIFT_DATE,
            is SCHEDULER_PLANNED_FIELDS.PLANNED_SHIFT,
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_STATUS -> {
                throw AssertionError("Data for non-UI fields requested $this.")
            }
        }
    }

    /**
     * Does nothing while there is no task. Otherwise it hands the current task object to the
     * subclass for rendering.
     */
    fun reloadUiFields() {
        if (obsTask.value != null) bakeAddTaskObject(obsTask.value!!)
    }

    /**
     * Matches by class, so each field type counts as editable when any entry of that type is
     * listed.
     */
    protected fun SCHEDULER_FIELDS.isEditable(): Boolean = editableFields.any {
        it.javaClass == this.javaClass
    }

    protected fun SCHEDULER_FIELDS.isMandatory(): Boolean = mandatoryFields.any {
        it.javaClass == this.javaClass
    }

    /**
     * An explicit operationName wins. Otherwise the task's current operation is used, and the
     * first configuration with that name is returned.
     */
    fun getCurrentOperationConfiguration(operationName: String? = null): CbOperations? =
        operationsList.firstOrNull { it.name == (operationName ?: obsTask.value?.operation) }

    /**
     * Turns the callback into a suspending call. It first writes shiftDate and shift onto the
     * current task in place. It needs a task with a planned start and a company configuration, and
     * a null result comes back as an empty list.
     */
    suspend fun getShiftTasks(): List<CbTask> {
        return suspendCoroutine { continuation ->
            val task = obsTask.value!!
            task.calculateAndUpdateShift()
            repoConsolidatedTask.getConsolidatedTasksForGivenShift(
                task.shiftDate!!,
                task.shift!!
            ) { tasks -> continuation.resume(tasks.orEmpty()) }
        }
    }

    /**
     * Clears the separate input observables. The supporting equipment list becomes null, which the
     * list builders read through ?. as no selection.
     */
    protected fun resetUiFields() {
        obsPlannedQuantity.postValue(null)
        obsPlannedDrillFeetToAdvance.postValue(null)
        obsActualQuantity.postValue(null)
        obsActualDrillFeetToAdvance.postValue(null)
        obsSupervisorNotes.postValue(null)
        obsSupportingEquipmentList.postValue(null)
    }

    /**
     * Convenience function to update CBTask postValue of a LiveData
     * @receiver This has an existing CBTask or a new CBTask if an existing one does not exist.
     */
    fun MutableLiveData<CbTask>.update(update: CbTask.() -> Unit) {
        // When a task exists, it is changed in place and that same object is posted again. Only
        // when the value is null does a fresh CbTask get created. Because postValue sets the value
        // later, two updates before delivery on a null value each start their own task, and the
        // last one posted wins.
        val mutableTask = this.value ?: CbTask()
        mutableTask.update()
        this.postValue(mutableTask)
    }

    /**
     * The destination is the primary location when the operation's primaryLocation equals
     * "Destination" ignoring case. Otherwise the source is.
     */
    fun getPrimaryLocation(): CbLocationDefinition? {
        val configuration = operationsList.firstOrNull { it.name == obsTask.value?.operation }
        return if (configuration?.primaryLocation?.equals(
                "Destination",
                true
            ) == true
        ) obsTask.value?.destinationLocation
        else obsTask.value?.location
    }

    /**
     * finally clears the loading flag even when the logic throws or is cancelled.
     */
    suspend fun showProgressWhile(logic: suspend () -> Unit) {
        obsIsDataLoading.postValue(true)
        try {
            logic.invoke()
        } finally {
            obsIsDataLoading.postValue(false)
        }
    }

    /**
     * Read fresh from the company configuration on each access, and false when there is none.
     */
    val autoAcceptConfiguration: Boolean
        get() = repoSharedPreferences.getCompanyConfiguration()?.autoTaskAccept ?: false

    /**
     * No progress is saved for a task without a status. The owner must be set, or the !! throws.
     */
    suspend fun CbTask.createTaskProgressForTaskStatus() {
        if (status.isNullOrEmpty()) return
        CbTaskProgress.getTaskProgress(
                task = this,
                status!!,
                owner!!
            ).save()
    }

    /**
     * Derives shift date and name from the planned start and the company configuration. Both must
     * be non-null. The receiver is changed and returned.
     */
    fun CbTask.calculateAndUpdateShift(): CbTask {
        val (shiftDate, shiftName) = getShiftDateAndName(
            plannedStartDate!!,
            repoSharedPreferences.getCompanyConfiguration()!!
        )
        this.shiftDate = shiftDate
        this.shift = shiftName
        return this
    }

    /**
     * Suspends until the repository's callback hands back the material, which may be null.
     */
    protected suspend fun getMaterial(materialId: String): CbMaterial? =
        suspendCoroutine { continuation ->
            repoProduction.getMaterial(
                materialId
            ) { material -> continuation.resume(material) }
        }

    /**
     * Drilling and bolting picks, read by getData and cleared only when a subclass resets them.
     */
    var mDepthOfTheRound: String? = null
    var mBoltType: String? = null
    var mBoltSize: String? = null

    val obsPlannedQuantity = MutableLiveData<String>()
    /**
     * Re-posted with its own value when equipment changes, so its observers run again.
     */
    val obsPlannedQuantityInTons = MutableLiveData<String>()
    val obsPlannedDrillFeetToAdvance = MutableLiveData<String>()
    val obsActualQuantity = MutableLiveData<String>()
    val obsActualDrillFeetToAdvance = MutableLiveData<String>()
    val obsSupervisorNotes = MutableLiveData<String>()
    val obsNotes = MutableLiveData<String>()

    val obsConsumables = MutableLiveData<CbConsumable>()

    // Loads the selection lists once every property above is initialised, and the subclass's
    // too (its id and fields): started on the main thread's next turn, after the constructor.
    init {
        Handler(Looper.getMainLooper()).post {
            ioScope.launch {
                operationsList = repoProduction.getOperations()
                equipmentList = repoProduction.getEquipment()
                locationList = repoProduction.getLocations()
                operatorsList = repoProduction.getOperators()
                // Runs only after all four lists are assigned, so the subclass's init can rely on
                // them.
                init()
            }
        }
    }

    companion object {
        const val DRILLING_OPERATION = "DRILLING"
    }
}
