/*
 * File-private keys naming subfield kinds; JvmName sets the name of the Java facade class. Several
 * values match the title literals that the Safs subclasses pass to SchedulerActualSubField. Those
 * classes do not reference these constants, so changing a value here does not change their titles.
 */
@file:JvmName("SchedulerActualSubFieldKt")

package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

private const val SAF_SUB_ACTUAL_END_DATE = "SAF_SUB_ACTUAL_END_DATE"

private const val SAF_SUB_ACTUAL_COUNT = "SAF_SUB_ACTUAL_COUNT"

private const val SAF_SUB_CONSUMABLES = "SAF_SUB_CONSUMABLES"

private const val SAF_SUB_ACTUAL_START_DATE = "SAF_SUB_ACTUAL_START_DATE"

private const val SAF_SUB_TASK_PROGRESS_DATE = "SAF_SUB_CONSUMABLES"

private const val SAF_SUB_ACTIVITY_STATUS = "SAF_SUB_ACTIVITY_STATUS"

private const val SAF_SUB_ACTIVITY_REASON = "SAF_SUB_ACTIVITY_REASON"

private const val SAF_SUB_ACTIVITY_OTHER_REASON = "SAF_SUB_ACTIVITY_REASON"

private const val SAF_SUB_IMAGE = "SAF_SUB_IMAGE"

private const val SAF_SUB_IMAGE_DELETED = "SAF_SUB_IMAGE_DELETED"
