/*
 * Gives a calendar set one hour after the observed task's planned start, read in the company
 * configuration's time zone. Without a task or a start date, or if the start does not parse, the
 * base time is the current moment.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data_engine.utilites.toDate
import java.util.Calendar

internal class TaskStartPlusHourCalendar(private val fragment: SchedulerFragment<*>) : () -> Calendar {

    override fun invoke(): Calendar {
        val cal = Calendar.getInstance()
        fragment.mViewModel.obsTask.value?.let {
            it.plannedStartDate?.let { start ->
                start
                    .toDate(fragment.repoSharedPreferences.getCompanyConfiguration()?.timezone!!)
                        ?.let { startDate ->
                                cal.time = startDate
                            }
            }
        }
        // Calendar.add rolls over into the next day, so a start at 23:30 gives 00:30 the following
        // day.
        cal.add(Calendar.HOUR_OF_DAY, 1)
        return cal

    }
}
