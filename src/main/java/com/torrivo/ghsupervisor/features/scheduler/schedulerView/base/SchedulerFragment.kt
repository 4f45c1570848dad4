/*
 * Base screen for creating or editing a scheduled task: tapping a field either loads pickable
 * items from the view model on ioScope and opens DataPickerDialogFragment, or opens a time, date
 * or consumables dialog. The fragment itself receives every dialog's result through the callback
 * interfaces and forwards it to the view model's onDataPicked, onTimePicked or consumables update.
 * Reference files are captured with ImagePickDialogFragment and enter the task through the same
 * onDataPicked path as PLANNED_REFERENCE_IMAGES. The timeline is redrawn from mTaskEvent,
 * mPairOfShiftEvents and mListOfTaskEvents, and leaving the screen first removes newly added
 * reference images. Subclasses supply the view model, their own observers and their own view
 * setup.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.widget.Toast
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment.Companion.FileType
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveDialogFragment
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveListener
import com.tortalix.ghrffwrapper.rffViews.images.pdf.SavePDFFragment
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.ReferenceImageData.Companion.ReferenceImageType
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.getShiftStartAndEndTime
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.OnAlertOneButtonClickListener
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_ACTUAL_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEvent
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEventGenerator
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DataPickerDialogFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DateAndTimePickerDialogFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.SELECTION_TYPE
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.UpdateConsumablesDialogFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask.EditTaskViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T fixes which SchedulerViewModel subtype the screen drives; navigateBack checks at run time
 * whether it is an EditTaskViewModel.
 */
abstract class SchedulerFragment<T : SchedulerViewModel>(
    val title: String
) :
    BaseAbstractFragment<T, FragmentAddTaskBinding>(R.layout.fragment_add_task),
    DataPickerDialogFragment.OnItemPickedCallback, DateAndTimePickerDialogFragment.OnDateTimePicked,
    UpdateConsumablesDialogFragment.OnConsumablesUpdate,
    ReferenceImagesAdapter.ReferenceImagesCallback {

    /**
     * Read by updateWeekView, so it must be assigned before that runs or the lateinit access
     * throws. Here it is only reassigned after a planned start is picked and the generator returns
     * a non-null pair.
     */
    lateinit var mPairOfShiftEvents: Pair<SchedulerEvent, SchedulerEvent>

    /**
     * Optional: when null, updateWeekView simply leaves the task event out of the timeline.
     */
    internal var mTaskEvent: SchedulerEvent? = null
    /**
     * Added to the timeline after the task event and both shift events.
     */
    internal val mListOfTaskEvents: MutableList<SchedulerEvent> = mutableListOf()

    /**
     * Built on first use, with this fragment as its ReferenceImagesCallback, so onFilePicked
     * receives the adapter's taps.
     */
    internal val mReferenceImagesAdapter by lazy { ReferenceImagesAdapter(this) }
    /**
     * Delegates to the subclass hook getViewModel.
     */
    override fun setViewModel(): T = getViewModel()
    override fun setupViews(): FragmentAddTaskBinding.() -> Unit = SetupViewsLambda(this)
    override fun setupObservers(): T.() -> Unit = SetupObserversLambda(this)

    internal fun navigateBack() {
        // Edit mode is decided by the view model's type. Navigation back happens only through
        // onCompletion, once newly added reference images are deleted.
        mViewModel.deleteNewlyAddedReferenceImages(
            shouldUpdatedTask = mViewModel is EditTaskViewModel,
            onCompletion = NavigateBackAction(this)
        )
    }

    /**
     * Removes the entry from a copy of the current list and posts the copy; a null list posts
     * null, and an out-of-range position makes removeAt throw.
     */
    fun onSupportingEquipmentRemoved(position: Int) {
        mViewModel.obsSupportingEquipmentList.postValue(
            mViewModel.obsSupportingEquipmentList.value?.toMutableList()?.apply { removeAt(position) }
        )
    }

    /**
     * Same removal as for equipment, but the task's required-data check runs in uiScope after 200
     * ms, by which time the asynchronously posted list has usually been applied.
     */
    fun onSupportingOperatorsRemoved(position: Int) {
        mViewModel.obsSupportingUsersList.postValue(mViewModel.obsSupportingUsersList.value?.toMutableList()?.apply { removeAt(position) })
        uiScope.launch {
            delay(200L)
            mViewModel.obsTask.value?.let(mViewModel::checkIsDataFilled)
        }
    }

    /**
     * Opens a viewer for a tapped reference file, chosen by its type; types other than PDF and
     * IMAGE open nothing. Only delete does work, passing the document id to
     * onReferenceImageDeleted.
     */
    override fun onFilePicked(file: ReferenceImageDisplayData) = with(file) {
        val fileCallback = object : ImageSaveListener {
            override fun delete() {
                mViewModel.onReferenceImageDeleted(referenceImage.docId)
            }

            override fun cancel() {}
            override fun upload(pair: Pair<String, String>) {}
        }

        fun showImage() = ImageSaveDialogFragment
            .getInstance(
                documentId = referenceImage.docId,
                isEditable = referenceImage.isEditable,
                listener = fileCallback
            ).show(childFragmentManager, ImageSaveDialogFragment::class.java.simpleName)

        fun showPdf() = SavePDFFragment
            .getInstance(
                referenceImage.docId,
                referenceImage.isEditable,
                fileCallback
            ).show(childFragmentManager, ImageSaveDialogFragment::class.java.simpleName)

        when (referenceImage.type) {
            ReferenceImageType.PDF -> showPdf()
            ReferenceImageType.IMAGE -> showImage()
            else -> {}
        }
    }

    /**
     * Does nothing until the task has a non-empty _id. The RFFFormRender instance is given the
     * category and parent id before the picker opens, so a captured file is tied to this task.
     */
    internal fun captureNewFile() {
        val taskId = mViewModel.obsTask.value?._id
        if (taskId.isNullOrEmpty()) return
        RFFFormRender.instance()
            .setImageCategory("TASK_REFERENCE")
            .setParentId(taskId)

        ImagePickDialogFragment.getInstance(
            getRandomUDID(),
            object : ImageSaveListener {
                // Only a result with both parts non-empty is accepted, and the second part becomes
                // the picked item id.
                override fun upload(pair: Pair<String, String>) {
                    if (!pair.first.isNullOrEmpty() && !pair.second.isNullOrEmpty()) {
                        onDataPicked(pair.second, SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES())
                    }
                }

                // A PDF arrives as a single document id and takes the same onDataPicked route as
                // an image.
                override fun uploadPDF(documentId: String) {
                    if (documentId.isNotEmpty()) {
                        onDataPicked(documentId, SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES())
                    }
                }

                override fun cancel() {}
                override fun delete() {}
            },
            FileType.GALLERY, FileType.CAMERA, FileType.DOCUMENT
        ).show(childFragmentManager, ImagePickDialogFragment::class.java.simpleName)
    }

    /**
     * Each branch yields either a list to pick from or null. Time, date and consumables fields
     * open their own dialog and yield null, so no data picker follows. For example,
     * PLANNED_START_DATE shows the time dialog and then reaches the "Nothing" branch.
     */
    fun onFieldClicked(fieldType: SCHEDULER_FIELDS) {
        val showTimePicker: () -> List<StringData>? = {
            showTimeDialog(fieldType)
            null
        }
        // A task with an actualBlastingDate opens the date picker at it; any other at today.
        val showDatePicker: () -> List<StringData>? = {
            showDateDialog(
                fieldType = SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE(),
                selectedDate = mViewModel.obsTask.value?.actualBlastingDate?.toDate(DateUtils.timeZone) ?: Date()
            )
            null
        }

        // The lists are fetched on ioScope. A non-display field throws AssertionError inside this
        // coroutine rather than in the caller.
        ioScope.launch {
            val list: List<StringData>? = when (fieldType) {
                is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION -> mViewModel.operationsData
                is SCHEDULER_PLANNED_FIELDS.PLANNED_EQUIPMENT -> mViewModel.getEquipmentListData()
                is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR -> mViewModel.getOperatorsListData()
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS -> mViewModel.getSupportingOperatorsListData()
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION -> mViewModel.getLocationsListData()

                is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE -> showTimePicker()

                is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE -> showDatePicker()
                is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS -> mViewModel.getBlastingWindows()

                is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS -> mViewModel.getSupportingEquipmentListData()
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION -> mViewModel.getSupportingOperationsListData()
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK -> mViewModel.getSupportingTasksData()

                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE,
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> showTimePicker()

                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_CONSUMABLES -> {
                    showConsumablesPicker()
                    null
                }
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_DRILL_FEET_TO_ADVANCE -> mViewModel.getRoundDepthData()
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_SIZE -> mViewModel.getBoltSizeData()
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_TYPE -> mViewModel.getBoltTypeData()
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_LOCATION_CURRENT_STATUS -> mViewModel.getHeadingStatusData()
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOT_COMPLETED_REASON -> mViewModel.getTaskRejectReasonsData()

                // Fields that are not required to be displayed by user
                is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SHIFT,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_SHIFT_DATE,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY,
                is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET,
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_STATUS,
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_QUANTITY,
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES,
                is SCHEDULER_ACTUAL_FIELDS.ACTUAL_IS_ACTIVITY_COMPLETED -> throw AssertionError("Non-Display fields propagated to onFieldClicked : $fieldType.")
            }

            // A null or empty list from a dialog field is expected and stays silent. Any other
            // field tells the user that there is nothing to choose.
            if (list.isNullOrEmpty()) {
                when (fieldType) {
                    is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE,
                    is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE,
                    is SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE,
                    is SCHEDULER_ACTUAL_FIELDS.ACTUAL_CONSUMABLES,
                    is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE,
                    is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> {
                        // Nothing
                    }

                    is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK -> {
                        toast("No supporting tasks available for ${mViewModel.obsTask.value?.supportingOperation}.")
                        // Mutates the current task object in place and reposts that same instance,
                        // clearing the operation that had no supporting tasks.
                        mViewModel.obsTask.postValue(mViewModel.obsTask.value?.apply {
                            supportingOperation = null
                        })
                    }
                    else -> {
                        toast("No data available to pick ${fieldType.title}")
                    }
                }
            }
            // showDataPicker returns early on an empty list, so only a non-empty list opens a
            // dialog.
            list?.showDataPicker(fieldType)
        }
    }

    /**
     * Supporting equipment and supporting operators allow multiple selection. Supporting operators
     * are capped at 5, and a null maxNumber leaves every other field uncapped. Nothing is shown
     * once the fragment has no activity.
     */
    private fun List<StringData>.showDataPicker(fieldType: SCHEDULER_FIELDS) {
        if (isEmpty()) return
        val fragmentManager = activity?.supportFragmentManager ?: return
        DataPickerDialogFragment(
            this@SchedulerFragment,
            fieldType,
            pickerType = if (fieldType is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS
                || fieldType is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS
            ) SELECTION_TYPE.MULTI_SELECT else SELECTION_TYPE.SINGLE_SELECT,
            maxNumber = if (fieldType is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS) 5 else null
        ).apply {
            setDataList(this@showDataPicker)
            setTitle(fieldType.title)
            // Inside apply, javaClass refers to the dialog, so the tag is the
            // DataPickerDialogFragment class name.
            show(fragmentManager, javaClass.simpleName)
        }
    }

    /**
     * Opens at the current time unless a calendar is passed. The clamp comes from getTimeLimits,
     * which throws for any field other than the four start and end fields.
     */
    internal fun showTimeDialog(fieldType: SCHEDULER_FIELDS, dateAndTime: Calendar = Calendar.getInstance()) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        DateAndTimePickerDialogFragment(
            callback = this@SchedulerFragment,
            initTime = dateAndTime,
            clampTo = getTimeLimits(fieldType = fieldType),
            dataType = fieldType
        ).apply { show(fragmentManager, javaClass.simpleName) }
    }

    /**
     * Opens the blasting date picker at the given date.
     */
    internal fun showDateDialog(fieldType: SCHEDULER_FIELDS, selectedDate: Date) =
        FieldClickedContextAction(this, selectedDate)()

    /**
     * Returns a start and end bound as date-time strings, or null for no clamp. For example, a
     * planned start S gives (S, end of S's shift), and a missing start gives (null, null). The
     * actual fields use !!, so they throw when the task or its plannedStartDate is null.
     */
    private fun getTimeLimits(fieldType: SCHEDULER_FIELDS): Pair<String?, String?>? = when (fieldType) {
        is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE -> null
        is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE -> {
            // From the planned start up to the end of its shift
            val start = mViewModel.obsTask.value?.plannedStartDate
            // The shift end is computed from the planned start itself, so the end can only fall
            // within the same shift.
            Pair(start, start?.getShiftClampFor()?.second)
        }

        is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE -> mViewModel.obsTask.value?.plannedStartDate!!.getShiftClampFor()
        is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> {
            // From the actual start up to the end of the planned shift
            val shiftStart = mViewModel.obsTask.value?.plannedStartDate!!
            // Also throws if no shift end can be derived for the planned start.
            Pair(mViewModel.obsTask.value?.actualStartDate, shiftStart.getShiftClampFor().second!!)
        }

        else -> throw AssertionError("Invalid field type for getStartAndEndTimeLimits $fieldType.")
    }

    /**
     * Recomputes the planned end from the start, the operation's capture type and default rate,
     * and the planned quantity. It silently does nothing when any of the first four is missing.
     */
    internal fun adjustEndTime() {
        val task = mViewModel.obsTask.value ?: return
        val startTime = task.plannedStartDate ?: return
        val operation = mViewModel.getCurrentOperationConfiguration() ?: return
        // The `?: return` inside the arguments leaves adjustEndTime before AdjustEndTimeAction is
        // invoked.
        AdjustEndTimeAction(this)(
            captureType = operation.productionCaptureType ?: return,
            startDateString = startTime,
            productionRate = operation.defaultRate ?: return,
            maxQtyPercentage = task.plannedQuantity
        )
    }

    /**
     * res is invoked with Unit only when the single neutral button is pressed.
     */
    internal fun showFlexiBlastDialog(message: String, res: (Unit) -> Unit) {
        val dialog = AlertDialogOneButtonFragment.getInstance(
            title = getString(R.string.dialogHeading),
            content = message,
            nText = getString(R.string.ok),
            callback = object : OnAlertOneButtonClickListener {
                override fun onNeutralClick() {
                    res(Unit)
                }
            }
        )
        dialog.show(childFragmentManager, javaClass.simpleName)
    }

    /**
     * The receiver is a UTC date-time string. The company configuration must already be stored, or
     * !! throws, and a null shift lookup yields (null, null).
     */
    internal fun String.getShiftClampFor(): Pair<String?, String?> {
        val shiftTime = getShiftStartAndEndTime(
            dateTimeInUtc = this,
            companyConfig = repoSharedPreferences.getCompanyConfiguration()!!
        )
        return Pair(shiftTime?.first, shiftTime?.second)
    }

    /**
     * Exits without a dialog when the task's operation or the consumables value is missing. If the
     * activity is gone, the dialog is built but never shown.
     */
    private fun showConsumablesPicker() {
        UpdateConsumablesDialogFragment(
            callback = this,
            operation = mViewModel.obsTask.value?.operation ?: return,
            initialConsumablesData = mViewModel.obsConsumables.value ?: return
        ).run { show(activity?.supportFragmentManager ?: return, javaClass.simpleName) }
    }

    /**
     * False when the task has no planned start. Otherwise the check uses the planned start parsed
     * in DateUtils.timeZone and the current, possibly null, blast timings.
     */
    internal fun isInBetWeenBlastTiming(endDate: Date): Boolean {
        val taskDate = mViewModel.obsTask.value?.plannedStartDate?.toDate(DateUtils.timeZone) ?: return false
        return DateUtils.isInBetweenBlastingTimes(mViewModel.obsBlastTimings.value, taskDate, endDate)
    }

    /**
     * Single-select result: one id.
     */
    override fun onDataPicked(itemId: String, type: SCHEDULER_FIELDS) {
        mViewModel.onDataPicked(type, itemId = itemId)
    }

    /**
     * Multi-select result: every chosen id, for supporting equipment or operators.
     */
    override fun onDataPicked(itemIds: List<String>, type: SCHEDULER_FIELDS) {
        mViewModel.onDataPicked(type, itemIds = itemIds)
    }

    /**
     * Every picked time goes to the view model. A planned start also moves the timeline and
     * refreshes the shift pair, then recomputes the end time from the new start.
     */
    override fun onDateTimePicked(dateAndTime: Calendar, fieldType: SCHEDULER_FIELDS) {

        fun Calendar.goToPickedDate() {
            // Hands the timeline a new Calendar with the picked instant instead of the picker's
            // own object.
            mBinding.tlSchedulerTimeline.goToDate(Calendar.getInstance().apply { time = this@goToPickedDate.time })
            // A null result keeps the previous shift pair.
            SchedulerEventGenerator.getShiftStartAndEndEvents()?.let {
                mPairOfShiftEvents = it
            }
        }

        return mViewModel.onTimePicked(dateAndTime, fieldType).also {
            if (fieldType is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE) {
                dateAndTime.goToPickedDate()
                adjustEndTime()
            }
        }
    }

    /**
     * The UI fields are reloaded before the new consumables are posted.
     */
    override fun onConsumablesUpdated(updatedConsumables: CbConsumable) {
        mViewModel.reloadUiFields()
        mViewModel.obsConsumables.postValue(updatedConsumables)
    }

    /**
     * Submits the task event, if any, then shift start, shift end and the remaining task events,
     * in that order. This throws if mPairOfShiftEvents was never assigned.
     */
    internal fun updateWeekView() {
        val collectionToUpdate = mutableListOf<SchedulerEvent>()
        mTaskEvent?.let { collectionToUpdate.add(it) }
        collectionToUpdate.add(mPairOfShiftEvents.first)
        collectionToUpdate.add(mPairOfShiftEvents.second)
        collectionToUpdate.addAll(mListOfTaskEvents)
        mBinding.tlSchedulerTimeline.submit(collectionToUpdate)
    }

    /**
     * Runs on the UI thread, so coroutines on ioScope such as onFieldClicked's can call it. It
     * throws if the fragment is detached.
     */
    internal fun toast(message: String) = requireActivity().runOnUiThread {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Throws AssertionError when no selected task id is stored.
     */
    private fun getSelectedTaskId(): String = repoSharedPreferences.getSelectedTaskId()
        ?: throw AssertionError("Cannot navigate to Read Only Task List screen without taskId.")

    /**
     * Supplies the concrete view model returned by setViewModel.
     */
    abstract fun getViewModel(): T
    abstract fun setupChildObservers(): T.() -> Unit
    abstract fun setupChildViews(): FragmentAddTaskBinding.() -> Unit
}
