/*
 * Opens a date-and-time picker dialog and hands the picked Calendar back to the caller together
 * with the sub-field this helper was built for, so one callback can serve several fields.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import androidx.fragment.app.FragmentManager
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DateAndTimePickerDialogFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualSubField
import java.util.Calendar

class DataPickerHelper(val field:SchedulerActualSubField){
   fun pickDate(childFragmentManager: FragmentManager, preFillTime: Calendar, pickerClamp:Pair<String,String>, callback:(field:SchedulerActualSubField,time: Calendar)->Unit) {
        // The dialog is shown under a tag equal to this helper's class simple name.
        DateAndTimePickerDialogFragment(
            object : DateAndTimePickerDialogFragment.OnDateTimePicked {
                // The dialog's own field argument is ignored, so callers always receive the
                // constructor field, not the planned-notes field given to the dialog.
                override fun onDateTimePicked(date: Calendar,field: SCHEDULER_FIELDS) {
                    callback(this@DataPickerHelper.field,date)
                }
            },
            preFillTime,
            pickerClamp,
            SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES()
        ).show(childFragmentManager, javaClass.simpleName)
    }
}
