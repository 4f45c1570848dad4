/*
 * Sealed root for top-level actual fields, each titled and reporting isDataFilled.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

sealed class SchedulerActualField(val title: String) {
    abstract fun isDataFilled(): Boolean
}
