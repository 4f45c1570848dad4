/*
 * Sealed subfield group for actual end dates, titled by each subclass.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

sealed class SafsActualEndDate(title: String): SchedulerActualSubField(title)
