// Stands in for WeekViewDisplayable of the Android-Week-View fork (com.alamkanak.weekview) whose
// API this project calls: anything that can be turned into an event on a WeekView.
package com.alamkanak.weekview

interface WeekViewDisplayable<T> {
    fun toWeekViewEvent(): WeekViewEvent<T>
}
