/*
 * Returns a new calendar for now with its minute and second fields set to zero, so 14:37:52 reads
 * 14:00:00.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import java.util.Calendar

internal object ZeroedCalendarFactory : () -> Calendar {

    override fun invoke(): Calendar {
        val today = Calendar.getInstance()
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        return today
    }
}
