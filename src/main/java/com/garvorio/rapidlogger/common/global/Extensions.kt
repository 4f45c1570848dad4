/*
 * Extension helpers for formatting dates and times as text, splitting an integer into its decimal
 * digits, and checking the app's build flavour by its package name. Date and time strings are
 * parsed and formatted in the device's default locale.
 */
package com.garvorio.rapidlogger.common.global

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats in UTC, not the device's zone, so stored timestamps read the same on every device.
 */
fun Date.toUtc(): String = SimpleDateFormat(
    "dd-MM-yyyy HH:mm:ss.SSS", Locale.getDefault()
).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}.format(this)

/**
 * Expects a "dd-MM-yyyy" string and gives day, upper-cased short month and year; parse failure
 * throws rather than returning null.
 */
fun String.toLogDate(): String = SimpleDateFormat(
    "dd MMM yyyy", Locale.getDefault()
).format(
    SimpleDateFormat(
        "dd-MM-yyyy", Locale.getDefault()).parse(this)!!).uppercase(Locale.getDefault())

/**
 * Example: "14:05:09.123 UTC" becomes "02:05 PM", dropping seconds and milliseconds.
 */
fun String.toLogTime(): String = SimpleDateFormat(
    "hh:mm a", Locale.getDefault()).format(SimpleDateFormat(
        "HH:mm:ss.SSS z", Locale.getDefault()).parse(this)!!).uppercase(Locale.getDefault())

/**
 * Example: 1204 gives [1, 2, 0, 4]; zero gives an empty array, and negative input gives negative
 * digits.
 */
fun Int.toDigits(): Array<Int> {
    val digits = ArrayList<Int>()
    var number = this
    while (number != 0) {
        digits.add(number % 10)
        number /= 10
    }
    return digits.reversed().toTypedArray()
}

/**
 * Matches "dev" anywhere in the package name, not only as a suffix; a null context gives false.
 */
fun isDev(context: Context?): Boolean = context?.packageName?.contains("dev") ?: false

fun isQA(context: Context?): Boolean = context?.packageName?.contains("qa") ?: false
