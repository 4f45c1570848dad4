/*
 * Works out a planned end time from a start time string, a capture type, a production rate and an
 * optional quantity percentage, then passes it to the view model's onTimePicked for the planned
 * end date field. Each capture type turns the rate into minutes in its own way. The result is then
 * checked against the fragment's blast timing and its shift end. If the end falls in a blast
 * window, a lifecycle coroutine picks a warning or refusal dialog. Otherwise the end is capped at
 * the shift end. An unparsable start, an unknown capture type or a missing shift clamp leaves the
 * end time unset.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.lifecycleScope
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.isCountBased
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Invoked as (captureType, startDateString, productionRate, maxQtyPercentage), and results are
 * delivered only through the fragment's view model.
 */
internal class AdjustEndTimeAction(private val fragment: SchedulerFragment<*>) :
    (String, String, Int, Float?) -> Unit {

    override fun invoke(captureType: String, startDateString: String, productionRate: Int, maxQtyPercentage: Float?) {
        var newTime: Calendar? = null

        if (captureType.isStateBased()) {
            // The duration is percentage × 60 × rate: 0.5 with rate 4 gives 120 minutes, and a
            // null or zero percentage gives rate × 60, so rate 4 gives 240.
            val durationInMin: Int = maxQtyPercentage?.takeIf { it != 0f }?.let {
                (it * 60 * productionRate).toInt()
            } ?: (productionRate * 60)

            newTime = startDateString.toDate(DateUtils.timeZone)?.let {
                Calendar.getInstance().apply {
                    time = it
                    add(Calendar.MINUTE, durationInMin)
                }
            }
        } else if (captureType.isCountBased()) {
            // The duration is percentage × 60 ÷ rate, cut to a whole number: 0.5 with rate 4 gives
            // 7.5, which becomes 7 minutes, and a null or zero percentage gives a fixed 60
            // minutes.
            val durationInMin: Int = maxQtyPercentage?.takeIf { it != 0f }?.let {
                (it * 60 / productionRate).toInt()
            } ?: 60

            newTime = startDateString.toDate(DateUtils.timeZone)?.let {
                Calendar.getInstance().apply {
                    time = it
                    add(Calendar.MINUTE, durationInMin)
                }
            }
        } else if (captureType == "DURATION") {
            // For DURATION the rate itself is the number of minutes to add.
            newTime = startDateString.toDate(DateUtils.timeZone)?.let {
                Calendar.getInstance().apply {
                    time = it
                    add(Calendar.MINUTE, productionRate)
                }
            }
        }

        newTime?.let {
            // The second element of the start's shift clamp is read as the shift end string, and
            // null means no end time is set.
            val endClamp = with(fragment) { startDateString.getShiftClampFor() }.second as String?
            if (endClamp != null) {
                val shiftClampEndTime = endClamp.toDate(DateUtils.timeZone)
                if (shiftClampEndTime != null) {
                    val activityEndTime = newTime.time
                    val activityStartTime = startDateString.toDate(DateUtils.timeZone)

                    // Only an explicit true enters the blast handling, and the shift clamp is then
                    // not applied.
                    if (fragment.isInBetWeenBlastTiming(activityEndTime) == true) {

                        // The blast checks run inside a coroutine on the fragment's
                        // lifecycleScope, so invoke returns before any dialog or pick happens.
                        fragment.lifecycleScope.launch {
                            if (fragment.mViewModel.isFlexiBlast.value == true) {
                                // start time is inside the blast window as well, so the end time is accepted as is
                                if (fragment.isInBetWeenBlastTiming(activityStartTime!!)) {
                                    fragment.mViewModel.onTimePicked(
                                        newTime,
                                        SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE()
                                    )
                                    return@launch
                                }
                            }

                            // check for existing blast activity
                            if (fragment.mViewModel.isFlexiBlast.value == true) {
                                // If another planned blasting task overlaps the new end, the user
                                // is warned first, and the end is set only from the dialog's
                                // callback.
                                if (fragment.mViewModel.isInBetweenBlastingTaskWindow(activityEndTime!!)) {
                                    fragment.showFlexiBlastDialog("Warning! There is already a planned blasting activity at ${(fragment.mViewModel.obsTask.value as CbTask?)?.location?.locationName} during the selected blast window.") {
                                        fragment.mViewModel.onTimePicked(
                                            newTime,
                                            SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE()
                                        )
                                    }
                                    return@launch
                                }
                            }

                            // if non of blast activity exist then show dialog for warning
                            if (fragment.mViewModel.isFlexiBlast.value == true) {
                                // With flexi blast on and no other blasting task in the way, a
                                // warning is shown and its callback sets the end, while without
                                // flexi blast the dialog's callback is empty, so nothing is set.
                                fragment.showFlexiBlastDialog("Warning! You are trying to assign a activity at ${(fragment.mViewModel.obsTask.value as CbTask?)?.location?.locationName} during the blast window.") {
                                    fragment.mViewModel.onTimePicked(
                                        newTime,
                                        SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE()
                                    )
                                }
                            } else {
                                // show alert dialog here without assign any activity
                                fragment.showFlexiBlastDialog(
                                    "Activity cannot be created during the blast timing. Please try again with a different start time or contact support."

                                ) {}
                            }
                        }

                    } else {
                        // Compare and assign
                        if (shiftClampEndTime.after(activityEndTime)) {
                            // Only a shift end strictly later than the computed end keeps it, so
                            // an equal time falls to the clamp branch.
                            fragment.mViewModel.onTimePicked(newTime, SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE())
                        } else {
                            // clamp the end time to the shift end
                            val shiftEndCalendar = Calendar.getInstance()
                            // For example, a computed end of 18:30 with a shift end of 18:00
                            // records 18:00.
                            shiftEndCalendar.time = shiftClampEndTime
                            fragment.mViewModel.onTimePicked(shiftEndCalendar, SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE())
                        }
                    }
                }
            }
        }
    }
}
