/*
 * Formats server date-time strings and Date values for display using patterns from a company
 * configuration, and tests task intervals against configured blasting windows. init must run
 * before any other member, because config is lateinit and timeZone reads it. The zone is cached on
 * first read, so a later init changes the display patterns but not the zone. String inputs go
 * through toDate with the configured zone, then are formatted in the device's default zone.
 * Blasting windows are turned into concrete start and end Dates by getStartAndEndTime, which
 * isInBetweenBlastingTimes and getBlastTimings both use.
 */
package com.torrivo.ghsupervisor.common

import android.annotation.SuppressLint
import android.util.Log
import com.torrivo.data.models.hogModels.BlastTimingDef
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data_engine.utilites.toDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtils {

    /**
     * Evaluated once on first access; throws if init has not run yet or if the configured timezone
     * is null.
     */
    internal val timeZone by lazy { config.timezone!! }

    fun init(config: CbCompanyConfiguration) {
        DateUtils.config = config
    }

    private lateinit var config: CbCompanyConfiguration
    /**
     * Fallback pattern used whenever the configuration gives no date, time or date-and-time
     * pattern, so even the time-only formatter then shows the date too.
     */
    private const val DATE_SERVER_FORMAT = "yyyy-MM-dd HH:mm"

    /**
     * returns formatted date from input date string
     */
    fun getDateToDisplay(dateToFormat: String?): String? {
        if (dateToFormat != null) {
            try {
                // On null input, a null result from toDate, or an exception, the original string
                // is returned as is; a successful parse is handed to the Date overload.
                val date = toDate(dateToFormat, getTimeZone(), "UTC")
                if (date != null) {
                    return getDateToDisplay(date)
                }
            } catch (errCon: Exception) {
                errCon.toString()
                errCon.printStackTrace()
            }
        }
        return dateToFormat
    }

    /**
     * returns formatted date string from local date object
     */
    fun getDateToDisplay(dateToFormat: Date?): String? {
        var displayDate: String? = null
        try {
            if (dateToFormat != null) {
                // Unlike the String overload, null input or a failure yields null here. Formatting
                // uses the device's default zone and locale, so the same Date can show differently
                // on devices in other zones.
                val dateDisplayFormat =
                    config.dateDisplayFormats?.date
                val dateFormat =
                    SimpleDateFormat(dateDisplayFormat ?: DATE_SERVER_FORMAT, Locale.getDefault())
                dateFormat.timeZone = TimeZone.getDefault()
                displayDate = dateFormat.format(dateToFormat)
            }
        } catch (errCon: Exception) {
            errCon.toString()
            errCon.printStackTrace()
        }
        return displayDate
    }


    /**
     * parses and returns time formatted string from time string
     */
    fun getTimeToDisplay(dateToFormat: String?): String? {
        if (dateToFormat != null) {
            try {
                // Same fallback as getDateToDisplay(String): the raw string comes back on null
                // input, a null parse or an exception.
                val date = toDate(dateToFormat, getTimeZone(), "UTC")
                if (date != null)
                    return getTimeToDisplay(date)
            } catch (errCon: Exception) {
                errCon.toString()
                errCon.printStackTrace()
            }
        }
        return dateToFormat
    }

    /**
     * returns time string from local Time object
     */
    fun getTimeToDisplay(dateToFormat: Date?): String? {
        var displayTime: String? = null
        try {
            if (dateToFormat != null) {
                val timeDisplayFormat =
                    config.dateDisplayFormats?.time
                val timeFormat =
                    SimpleDateFormat(timeDisplayFormat ?: DATE_SERVER_FORMAT, Locale.getDefault())
                timeFormat.timeZone = TimeZone.getDefault()

                displayTime = timeFormat.format(dateToFormat)

            }
        } catch (errCon: Exception) {
            errCon.toString()
            errCon.printStackTrace()
        }
        return displayTime
    }

    /**
     * returns date and time string from input string of dateTime
     */
    fun getDateAndTimeToDisplay(dateToFormat: String?): String? {
        if (dateToFormat != null) {
            try {
                // Builds its own formatter instead of delegating, but keeps the same rules: the
                // configured dateAndTime pattern or the server pattern, the device default zone,
                // and the raw input when parsing fails.
                val date = toDate(dateToFormat, getTimeZone(), "UTC")
                if (date != null) {
                    val dateTimeDisplayFormat =
                        config.dateDisplayFormats?.dateAndTime
                    val timeFormat = SimpleDateFormat(
                        dateTimeDisplayFormat ?: DATE_SERVER_FORMAT,
                        Locale.getDefault()
                    )
                    timeFormat.timeZone = TimeZone.getDefault()

                    return timeFormat.format(date)
                }
            } catch (errCon: Exception) {
                errCon.toString()
                errCon.printStackTrace()
            }
        }
        return dateToFormat
    }

    /**
     * returns true if the date given is in between the blasting time start date and end date
     *
     * @param blastTimings      list of [BlastTimingDef]
     * @param selectedStartDate task start date for validation
     * @param selectedEndDate   task end date for validation
     * @return boolean
     */
    fun isInBetweenBlastingTimes(
        blastTimings: ArrayList<BlastTimingDef>?,
        selectedStartDate: Date,
        selectedEndDate: Date? = null
    ): Boolean {
        if (blastTimings != null)
            for (blastTiming in blastTimings) {
                if (blastTiming != null) {
                    // Each window is placed on the day of selectedStartDate only. For an overnight
                    // window 22:00:00–08:00:00 and a task from 07:00 to 09:00 on day D, the window
                    // becomes D-1 22:00 to D 08:00, and the task start falls inside it.
                    val blastStartAndEndTime = getStartAndEndTime(blastTiming, selectedStartDate)

                    val blastStartDate = blastStartAndEndTime.first
                    val blastEndDate = blastStartAndEndTime.second

                    // The four checks are lambdas invoked in order by the when below, so later
                    // ones run only if earlier ones fail. The first match returns true and stops
                    // the scan of the remaining windows.
                    val blastEquals = {
                        selectedStartDate == blastStartDate
                                || selectedStartDate == blastEndDate
                                || selectedEndDate == blastStartDate
                                || selectedEndDate == blastEndDate
                    }

                    // True when the task strictly encloses the window. This needs an end date, so
                    // a task with only a start can match only by equality or by its start falling
                    // inside.
                    val blastBetween = {
                        selectedEndDate != null
                                && selectedStartDate.before(blastStartDate)
                                && selectedEndDate.after(blastEndDate)
                    }

                    // Strict comparisons; an exact hit on an endpoint is left to blastEquals.
                    val taskStartInBetweenBlast = {
                        selectedStartDate.after(blastStartDate)
                                && selectedStartDate.before(blastEndDate)
                    }

                    val taskEndInBetweenBlast = {
                        selectedEndDate != null
                                && selectedEndDate.after(blastStartDate)
                                && selectedEndDate.before(blastEndDate)
                    }

                    when {
                        blastEquals.invoke() -> {
                            // The log tag is the simple name of the Pair class.
                            Log.d(blastStartAndEndTime::class.java.simpleName, "blastEquals")
                            return true
                        }

                        blastBetween.invoke() -> {
                            Log.d(blastStartAndEndTime::class.java.simpleName, "blastBetween")
                            return true
                        }

                        taskStartInBetweenBlast.invoke() -> {
                            Log.d(
                                blastStartAndEndTime::class.java.simpleName,
                                "taskStartInBetweenBlast"
                            )
                            return true
                        }

                        taskEndInBetweenBlast.invoke() -> {
                            Log.d(
                                blastStartAndEndTime::class.java.simpleName,
                                "taskEndInBetweenBlast"
                            )
                            return true
                        }
                    }
                }
            }
        // A null or empty list, or one holding only null entries, yields false.
        return false
    }

    /**
     * convert blasting start and end time to local date by using selectedDate which contains the blasting date
     *
     * @param blastTiming  [BlastTimingDef]
     * @param selectedDate date which contains the blasting date
     * @return blastTiming start and end time by using selectedDate which has the blasting date
     */
    private fun getStartAndEndTime(blastTiming: BlastTimingDef, selectedDate: Date): Pair<Date, Date> {
        // The pattern keeps milliseconds, so formatting and parsing back in the device zone
        // reproduces the instant; the 'Z' is literal text and does not switch to UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        // Times are expected as H:m:s with three numeric parts. Fewer parts or non-numbers throw,
        // while a null time counts as 00:00:00.
        val startTime = blastTiming.startTime?.split(":")
        val endTime = blastTiming.endTime?.split(":")

        val startHour = startTime?.get(0)?.toInt() ?: 0
        val startMin = startTime?.get(1)?.toInt() ?: 0
        val startSec = startTime?.get(2)?.toInt() ?: 0

        val endHour = endTime?.get(0)?.toInt() ?: 0
        val endMin = endTime?.get(1)?.toInt() ?: 0
        val endSec = endTime?.get(2)?.toInt() ?: 0

        var blastTimeCalendar = Calendar.getInstance()
        blastTimeCalendar.time = selectedDate

        // Snapshot of the reference instant, compared below against the window endpoints to decide
        // which day an overnight window belongs to.
        val dateParsed = dateFormat.parse(dateFormat.format(blastTimeCalendar.time))

        blastTimeCalendar.set(Calendar.HOUR_OF_DAY, startHour)
        blastTimeCalendar.set(Calendar.MINUTE, startMin)
        blastTimeCalendar.set(Calendar.SECOND, startSec)
        blastTimeCalendar.set(Calendar.MILLISECOND, 0)

        // Defining blasting start date by change the day from previous after Midnight eg:- -> 22:00pm - 08:00am
        dateFormat.parse(dateFormat.format(blastTimeCalendar.time)).also {
            // The overnight case depends only on hours. When the start hour exceeds the end hour
            // and the reference is not after that day's end time, the window began the previous
            // evening. Example: for 22:00:00–08:00:00, a reference of 03:00 on day D moves the
            // start from D 22:00 to D-1 22:00, while 23:00 keeps it at D 22:00.
            if (startHour > endHour) {
                val endSameDay = Calendar.getInstance().apply {
                    time = it
                    set(Calendar.HOUR_OF_DAY, endHour)
                    set(Calendar.MINUTE, endMin)
                    set(Calendar.SECOND, endSec)
                }.time
                if (dateParsed?.after(endSameDay) == false)
                    blastTimeCalendar.add(Calendar.DAY_OF_MONTH, -1)
            }
        }
        val blastStartDate = dateFormat.parse(dateFormat.format(blastTimeCalendar.time))

        blastTimeCalendar = Calendar.getInstance()
        blastTimeCalendar.time = selectedDate
        blastTimeCalendar.apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMin)
            set(Calendar.SECOND, endSec)
            set(Calendar.MILLISECOND, 0)
        }

        // Defining blasting end date by change the day from next after Midnight eg:- -> 22:00pm - 08:00am
        dateFormat.parse(dateFormat.format(blastTimeCalendar.time)).also {
            if (startHour > endHour) {
                // Mirror of the start rule: with a reference of 23:00 on day D, D 08:00 is before
                // it, so the end becomes D+1 08:00; with 03:00 it stays D 08:00. Same-day windows
                // skip both adjustments.
                if (dateParsed?.after(it) == true)
                    blastTimeCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        val blastEndDate = dateFormat.parse(dateFormat.format(blastTimeCalendar.time))

        return Pair(blastStartDate, blastEndDate)
    }

    /**
     * returns list of blasting timings
     */
    fun getBlastTimings(blastTimings: ArrayList<BlastTimingDef>): List<String> {
        val blastTimingsList = java.util.ArrayList<String>()
        for (blastTiming in blastTimings) {
            if (blastTiming != null) {
                // Windows are anchored to the current moment, so an overnight window's dates
                // depend on when this is called, though the shown clock times do not.
                val blastStartAndEndTime = getStartAndEndTime(blastTiming, Date())

                // 12-hour pattern in the default locale, giving entries such as 10:00 PM - 08:00
                // AM; null list entries are skipped.
                val format = SimpleDateFormat("hh:mm a")
                val blastTimeOnDisplay =
                    format.format(blastStartAndEndTime.first) + " - " + format.format(blastStartAndEndTime.second)
                blastTimingsList.add(blastTimeOnDisplay)
            }
        }
        return blastTimingsList
    }

    fun getTimeZone(): String {
        // The first call triggers the lazy read of the configured zone.
        return timeZone
    }
}
