package com.torrivo.data_engine.utilites

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Server time format: UTC, fixed width, so that stored times compare as strings
 * ("2019-10-10T09:57:19.000Z"). Parsing also takes it without milliseconds or without the "Z".
 */
private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private val PARSE_FORMATS = listOf(SERVER_FORMAT, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss")
private const val WALL_CLOCK_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

private fun format(pattern: String, timeZone: TimeZone) =
    SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone; isLenient = false }

fun getTimeInServerFormat(date: Date): String = format(SERVER_FORMAT, TimeZone.getTimeZone("UTC")).format(date)

/** The instant a server-format time stands for, or null when it is not one. */
fun toDate(date: String): Date? = parse(date, TimeZone.getTimeZone("UTC"))

/**
 * Reads date as a wall-clock time in fromTimeZone and returns the Date that shows, in the device's
 * time zone, the wall-clock time of that instant in toTimeZone (what a SimpleDateFormat with the
 * default zone then displays).
 */
fun toDate(date: String, toTimeZone: String, fromTimeZone: String): Date? {
    val instant = parse(date, TimeZone.getTimeZone(fromTimeZone)) ?: return null
    val wallClock = format(WALL_CLOCK_FORMAT, TimeZone.getTimeZone(toTimeZone)).format(instant)
    return format(WALL_CLOCK_FORMAT, TimeZone.getDefault()).parse(wallClock)
}

private fun parse(date: String, timeZone: TimeZone): Date? = PARSE_FORMATS.firstNotNullOfOrNull { pattern ->
    val position = ParsePosition(0)
    format(pattern, timeZone).parse(date, position)?.takeIf { position.index == date.length }
}
