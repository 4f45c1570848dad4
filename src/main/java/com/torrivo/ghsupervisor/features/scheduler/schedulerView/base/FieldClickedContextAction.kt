package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.app.DatePickerDialog
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.StringData

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

/**
 * Opens a date picker preset to [date] (today unless given) and passes the chosen day to
 * onBlastingDatePicked. Always returns null.
 */
class FieldClickedContextAction(private val fragment: SchedulerFragment<*>, private val date: Date = Date()) :
    () -> List<StringData>? {
    override fun invoke(): List<StringData>? {
        // When the fragment has no context, no dialog is shown.
        fragment.context?.also {
            fragment.uiScope.launch {
                val dateSetListener =
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        val cal = Calendar.getInstance()
                        // Only year, month (zero-based) and day are set, so the current time of
                        // day stays in the picked date.
                        cal.set(year, monthOfYear, dayOfMonth)
                        val date = cal.time
                        fragment.mViewModel.onBlastingDatePicked(date)
                    }
                val cal = Calendar.getInstance().apply { time = date }
                DatePickerDialog(
                    it, dateSetListener,
                    // set DatePickerDialog to point to the given date when it loads up
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
        return null
    }
}
