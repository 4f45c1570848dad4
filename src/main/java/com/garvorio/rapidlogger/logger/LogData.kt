/*
 * Immutable record of one log entry's type, date, time, path and message.
 */
package com.garvorio.rapidlogger.logger

/**
 * Equality and copy cover all five non-null strings.
 */
data class LogData(
    val logType : String,
    val date : String,
    val time : String,
    val path : String,
    val message : String
)
