package com.torrivo.data_engine.utilites

import java.util.Date

/**
 * Receiver forms of the server-format helpers in ServerDates.kt (a file of their own: their JVM
 * signatures equal those of the plain forms).
 */
fun Date.getTimeInServerFormat(): String = getTimeInServerFormat(date = this)

fun String.toDate(): Date? = toDate(date = this)

/** This server-format time as a Date that shows, in the device's zone, the wall-clock time in timeZone. */
fun String.toDate(timeZone: String): Date? = toDate(this, timeZone, "UTC")
