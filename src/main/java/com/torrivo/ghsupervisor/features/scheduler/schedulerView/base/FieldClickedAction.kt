/*
 * Opens the time dialog for one of the task's four date fields, preset from the date the task
 * already holds. Stored dates are converted to Date with DateUtils.timeZone before being copied
 * into a new Calendar. The action has the shape of a function returning List<StringData>?, but its
 * only effect is the dialog, and it always returns null.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_ACTUAL_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData

import java.util.Calendar

/**
 * fieldType selects which task date is read, and is handed to showTimeDialog so the dialog knows
 * which field it edits.
 */
class FieldClickedAction(private val fragment: SchedulerFragment<*>, private val fieldType: SCHEDULER_FIELDS) :
    () -> List<StringData>? {
    override fun invoke(): List<StringData>? {
        // Picker time used when the field has no stored date yet
        val currentTime = { Calendar.getInstance() }
        // Planned end falls back to the task's planned start, or to now
        val plannedStartTime = {
            val pickedStartTime = fragment.mViewModel.obsTask.value?.plannedStartDate
                ?.toDate(DateUtils.timeZone)
            Calendar.getInstance().apply { if (pickedStartTime != null) time = pickedStartTime }
        }
        // Only these four date fields are accepted; any other SCHEDULER_FIELDS value throws
        // AssertionError, so a new date field needs its own branch here.
        when (fieldType) {
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE -> {
                // The task is read from obsTask when the field is clicked, not when the action is
                // built, so later edits to the dates are reflected.
                when (val date = fragment.mViewModel.obsTask.value?.actualStartDate
                    ?.toDate(DateUtils.timeZone)) {
                    null -> {
                        // Each dialog gets its own Calendar instance, so a picker never shares one
                        // with another field.
                        fragment.showTimeDialog(fieldType, currentTime())
                    }
                    else -> {
                        fragment.showTimeDialog(fieldType, Calendar.getInstance().apply { time = date })
                    }
                }
            }
            is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE -> {
                when (val date = fragment.mViewModel.obsTask.value?.actualEndDate
                    ?.toDate(DateUtils.timeZone)){
                    null -> {
                        fragment.showTimeDialog(fieldType, currentTime())
                    }
                    else -> {
                        fragment.showTimeDialog(fieldType, Calendar.getInstance().apply { time = date })
                    }
                }
            }
            is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE -> {
                when (val date = fragment.mViewModel.obsTask.value?.plannedStartDate?.toDate(DateUtils.timeZone)) {
                    null -> {
                        fragment.showTimeDialog(fieldType, currentTime())
                    }
                    else -> {
                        fragment.showTimeDialog(fieldType, Calendar.getInstance().apply { time = date })
                    }
                }
            }
            is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE -> {
                // This is the one branch whose empty case uses plannedStartTime instead of
                // currentTime.
                when (val date = fragment.mViewModel.obsTask.value?.plannedEndDate
                    ?.toDate(DateUtils.timeZone)) {
                    null -> {
                        fragment.showTimeDialog(fieldType, plannedStartTime())
                    }
                    else -> {
                        fragment.showTimeDialog(fieldType, Calendar.getInstance().apply { time = date })
                    }
                }
            }
            else -> throw AssertionError("Invalid field propagated to Date Picker Dialog.$fieldType")
        }
        return null
    }

}
