/*
 * Sealed root for all subfields, each of which carries only a title string.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

sealed class SchedulerActualSubField(val title: String)
