/*
 * Shows a date and time picker that slides in from the screen's end edge, starts at initTime, and
 * returns the chosen moment through OnDateTimePicked along with the field it was opened for. When
 * OK is pressed, the planned start and end fields are first checked against the blast timings held
 * by the view model. That check can show a warning whose button accepts the pick, or a blocking
 * message. All other picks are checked only against the optional clampTo bounds. A valid pick
 * calls the callback and then dismisses; an invalid one shows a toast and leaves the picker open.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrivo.data.models.hogModels.BlastTimingDef
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.DialogDateTimePickerBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.OnAlertOneButtonClickListener
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * clampTo holds an optional lower and upper bound as strings, parsed with toDate in
 * DateUtils.timeZone; either side may be null, and a null pair means no bounds at all.
 */
class DateAndTimePickerDialogFragment(private val callback : OnDateTimePicked,
                                      private val initTime : Calendar,
                                      private val clampTo: Pair<String?, String?>? = null, private val dataType: SCHEDULER_FIELDS) : DialogFragment() {

    // The system makes a shown dialog again through this, but the caller's callback went with the
    // old screen, so the dialog made again closes.
    constructor() : this(object : OnDateTimePicked {
        override fun onDateTimePicked(dateAndTime: Calendar, fieldType: SCHEDULER_FIELDS) {}
    }, Calendar.getInstance(), null, SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismissing here, before any view is set up, means a restored instance never reaches the
        // OK handler holding only the empty callback.
        if (savedInstanceState != null) dismiss()
    }



    /**
     * Built lazily on first use, which is the binding in onCreateView, and scoped to this
     * fragment, so it lives and is cleared with the dialog.
     */
    private val viewModel: DateAndTimePickerViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { DateAndTimePickerViewModel(requireActivity().application) })
            .get(DateAndTimePickerViewModel::class.java)
    }
    private lateinit var mBinding: DialogDateTimePickerBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with END gravity and the side animation below, this makes the dialog act like a
        // panel that a tap outside closes.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            attributes?.windowAnimations = com.torrivo.ghsupervisor.R.style.DialogSideInOutAnimation;
            setGravity(Gravity.END)
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists only by onStart, so the size is set here; WRAP_CONTENT fits the dialog
        // to the pickers instead of the default dialog width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater,
                com.torrivo.ghsupervisor.R.layout.dialog_date_time_picker, container, false)
        // Lets LiveData used by the layout's bindings update while the view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.vm = viewModel
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pickers must be filled from initTime before the user can press OK, or the default
        // picker values would be read.
        setDateAndTime(initTime)
        mBinding.btnOkay.setOnClickListener {

            // Matches on the exact title text, so only these two titles get the blast checks; any
            // other field goes straight to the clampTo check.
            val isPlannedForPlannedValues = dataType.title == "Planned start date & time" || dataType.title == "Planned end date & time"

            // Read once, before the coroutine starts, so every branch below checks and returns the
            // same value.
            val pickDate = getPickedDateAndTime()
            lifecycleScope.launch {
                if (isPlannedForPlannedValues) {
                    if (DateUtils.isInBetweenBlastingTimes(viewModel.obsBlastTimings.value as ArrayList<BlastTimingDef>?, pickDate.time)) {
                        // With flexi blasting, a pick inside a blast time is allowed after a
                        // warning, and the callback and dismiss run only when that warning's
                        // button is pressed.
                        if (viewModel.isFlexiBlast.value == true) {
                            // Chooses the stronger warning when an existing blasting task already
                            // overlaps the picked time.
                            if (viewModel.isInBetweenBlastingTaskWindow(pickDate.time)) {
                                showFlexiBlastDialog("Warning! There is already a planned blasting activity at ${viewModel.obsLocationName.value} during the selected blast window.") {
                                    callback.onDateTimePicked(pickDate, dataType)
                                    dismiss()
                                }
                            } else {
                                showFlexiBlastDialog("Warning! You are trying to assign a activity at ${viewModel.obsLocationName.value} during the blast window.") {
                                    callback.onDateTimePicked(pickDate, dataType)
                                    dismiss()
                                }
                            }
                        } else {
                            // The empty action only closes the message, so the picker stays open
                            // for another choice.
                            showFlexiBlastDialog("Activity cannot be created during the blast timing. Please try again with a different start time or contact support.") {

                            }
                        }
                    } else {
                        // A pick outside every blast time must still fall within clampTo.
                        if (isValidDate(pickDate)) {
                            callback.onDateTimePicked(pickDate, dataType)
                            dismiss()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Please pick a date in between :\n" +
                                        DateUtils.getDateAndTimeToDisplay(clampTo?.first) + " - " +
                                        DateUtils.getDateAndTimeToDisplay(clampTo?.second) + ".",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    if (isValidDate(pickDate)) {
                        callback.onDateTimePicked(pickDate, dataType)
                        dismiss()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please pick a date in between :\n" +
                                    DateUtils.getDateAndTimeToDisplay(clampTo?.first) + " - " +
                                    DateUtils.getDateAndTimeToDisplay(clampTo?.second) + ".",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }



    /**
     * Both bounds are inclusive: with bounds of 08:00 and 18:00 on the same day, a pick at 07:30
     * is before the first and fails, while a pick at exactly 18:00 is not after the second and
     * passes.
     */
    private fun isValidDate(dateAndTime : Calendar): Boolean {
        if (clampTo == null) return true
        if (clampTo.first != null && dateAndTime.time.before(clampTo.first?.toDate(DateUtils.timeZone)))
            return false
        if (clampTo.second != null && dateAndTime.time.after(clampTo.second?.toDate(DateUtils.timeZone)))
            return false
        return true
    }

    /**
     * Calendar.MONTH is zero-based, the same as DatePicker's month, so no offset is needed.
     */
    private fun setDateAndTime(dateAndTime : Calendar) {
        mBinding.datePicker.updateDate(
            dateAndTime.get(Calendar.YEAR),
            dateAndTime.get(Calendar.MONTH),
            dateAndTime.get(Calendar.DAY_OF_MONTH)
        )
        // hour and minute exist from API 23; older versions only have currentHour and
        // currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.timePicker.hour = dateAndTime.get(Calendar.HOUR_OF_DAY)
            mBinding.timePicker.minute = dateAndTime.get(Calendar.MINUTE)
        } else {
            mBinding.timePicker.currentHour = dateAndTime.get(Calendar.HOUR_OF_DAY)
            mBinding.timePicker.currentMinute = dateAndTime.get(Calendar.MINUTE)
        }
    }

    private fun getPickedDateAndTime() : Calendar {
        // Starts from the current time, and set(year, month, day) leaves the time fields alone
        // until they are overwritten below.
        val calendar = Calendar.getInstance()
        calendar.set(mBinding.datePicker.year, mBinding.datePicker.month, mBinding.datePicker.dayOfMonth)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            calendar.set(Calendar.HOUR_OF_DAY, mBinding.timePicker.hour)
            calendar.set(Calendar.MINUTE, mBinding.timePicker.minute)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, mBinding.timePicker.currentHour)
            calendar.set(Calendar.MINUTE, mBinding.timePicker.currentMinute)
        }
        calendar.set(Calendar.HOUR_OF_DAY, mBinding.timePicker.currentHour)
        // Zeroing seconds and milliseconds gives the result minute precision, so a pick equal to a
        // bound's minute compares as equal rather than after.
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar
    }

    /**
     * Gets the picked time and the field it belongs to; the caller owns the instance, and a dialog
     * rebuilt by the system does not get it back.
     */
    interface OnDateTimePicked {
        fun onDateTimePicked(dateAndTime: Calendar,fieldType: SCHEDULER_FIELDS)
    }

    /**
     * res runs only from the one button's click, so code passed in here is deferred until the user
     * confirms.
     */
    private fun showFlexiBlastDialog(desc: String, res: (Unit) -> Unit)
    {
        val title = getString(com.torrivo.ghsupervisor.R.string.dialogHeading)
        val desc = desc
        val okayBtn = getString(com.torrivo.ghsupervisor.R.string.ok)
        val dialog = AlertDialogOneButtonFragment.getInstance(
                title,
                desc, okayBtn,
                object : OnAlertOneButtonClickListener {
                    override fun onNeutralClick() {
                        res(Unit)
                    }
                })
        // Showing the warning on the child fragment manager ties it to this dialog, so it goes
        // away when the dialog does.
        dialog.show(childFragmentManager, this::class.java.simpleName)
    }
}
