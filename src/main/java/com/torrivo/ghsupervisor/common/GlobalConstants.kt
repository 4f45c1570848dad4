/*
 * Shared string constants for channel names, task reasons, status text, date and time patterns and
 * file locations.
 */
package com.torrivo.ghsupervisor.common

const val BLAST_TIME_CONCATENATOR = " - "
const val CHANNEL_DEFAULT = "default"
const val CHANNEL_CONFIG = "config"
const val DATE_FORMAT_CHANNELS = "yyyy-MM-dd"
const val EMPTY_STRING = ""
const val NOT_STARTED_STATUS = "NOT STARTED"
const val REASON_TASK_CREATE = "TASK_CREATE"
const val REASON_TASK_END = "TASK_END"
const val SHIFT_DATE_FORMAT = "yyyy-MM-dd"
/**
 * hh is a 12-hour clock hour, so the a marker separates morning from afternoon: 14:05 shows as
 * 02:05 PM.
 */
const val TIME_FORMAT = "hh:mm a"
const val NA = "NA"
const val FILENAME = "sample.jpg"
const val DIRECTORY_NAME = ".gHog"
