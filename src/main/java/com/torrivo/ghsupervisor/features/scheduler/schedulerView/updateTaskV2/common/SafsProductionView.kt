/*
 * Sealed parent that gives every production subfield the "SAF_SUB_ACTUAL_COUNT" title.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

sealed class SafsProductionView: SchedulerActualSubField("SAF_SUB_ACTUAL_COUNT")
