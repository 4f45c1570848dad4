/*
 * Holds one calendar entry and turns it into a WeekView event drawn in the entry's own colour with
 * white text.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import android.graphics.Color
import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import java.util.Calendar
import java.util.Random

/**
 * When no id is passed, each instance gets a random Long, so two events built from equal data
 * still compare unequal as data classes.
 */
data class SchedulerEvent(
        val id: Long = Random().nextLong(),
        val name: String,
        val color: Int,
        val startTime: Calendar,
        val endTime: Calendar
) : WeekViewDisplayable<SchedulerEvent> {
    override fun toWeekViewEvent(): WeekViewEvent<SchedulerEvent> {
        val style = WeekViewEvent.Style.Builder()
                .setBackgroundColor(color)
                .setTextColor(Color.WHITE)
                .build()

        return WeekViewEvent.Builder(this)
                .setId(id)
                .setTitle(name)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setStyle(style)
                .build()
    }
}
