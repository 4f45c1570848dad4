package com.torrivo.ghsupervisor.common

import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.ShiftsDef
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

private class ShiftWindow(val shift: ShiftsDef, val shiftDate: String, val start: Date, val end: Date)

/**
 * The company shift whose window holds the instant. Shift times are wall-clock times in the company's
 * time zone; a shift that ends at or before its start runs past midnight, and its date is the day it
 * started.
 */
private fun findShift(at: Date, config: CbCompanyConfiguration): ShiftWindow? {
    val zone = TimeZone.getTimeZone(config.timezone ?: TimeZone.getDefault().id)
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = zone }
    val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = zone }
    fun String.withSeconds() = if (length == 5) "$this:00" else this
    for (day in listOf(dayFormat.format(Date(at.time - DAY_MILLIS)), dayFormat.format(at))) {
        for (shift in config.shifts.orEmpty()) {
            val start = shift.startTime?.let { timeFormat.parse("$day ${it.withSeconds()}") } ?: continue
            var end = shift.endTime?.let { timeFormat.parse("$day ${it.withSeconds()}") } ?: continue
            if (!end.after(start)) end = Date(end.time + DAY_MILLIS)
            if (!at.before(start) && at.before(end)) return ShiftWindow(shift, day, start, end)
        }
    }
    return null
}

/** The shift in force now, with its auto-logout time as a local time in the company's zone. */
fun getShiftDetails(config: CbCompanyConfiguration): ShiftDetails? = findShift(Date(), config)?.let { window ->
    val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone(config.timezone ?: TimeZone.getDefault().id) }
    val autoLogout = config.forceLogout?.autoLogoutTime?.firstOrNull { it.shiftName == window.shift.shiftName }?.time
        ?.let { time ->
            val onShiftDay = localFormat.parse("${window.shiftDate}T${if (time.length == 5) "$time:00" else time}")
            // A logout time earlier than the shift's start falls on the next day.
            onShiftDay?.let { if (it.before(window.start)) Date(it.time + DAY_MILLIS) else it }
        }
    ShiftDetails(
        shiftDate = window.shiftDate,
        shiftName = window.shift.shiftName,
        shiftStartDate = getTimeInServerFormat(window.start),
        shiftEndDate = getTimeInServerFormat(window.end),
        autoLogoutTime = autoLogout?.let { localFormat.format(it) }
    )
}

/** The date and name of the shift that holds a server-format time, or nulls when none does. */
fun getShiftDateAndName(dateTimeInUtc: String, companyConfig: CbCompanyConfiguration): Pair<String?, String?> =
    dateTimeInUtc.toDate()?.let { findShift(it, companyConfig) }
        ?.let { Pair(it.shiftDate, it.shift.shiftName) } ?: Pair(null, null)

/** The start and end, in server format, of the shift that holds a server-format time. */
fun getShiftStartAndEndTime(dateTimeInUtc: String, companyConfig: CbCompanyConfiguration): Pair<String, String>? =
    dateTimeInUtc.toDate()?.let { findShift(it, companyConfig) }
        ?.let { Pair(getTimeInServerFormat(it.start), getTimeInServerFormat(it.end)) }
