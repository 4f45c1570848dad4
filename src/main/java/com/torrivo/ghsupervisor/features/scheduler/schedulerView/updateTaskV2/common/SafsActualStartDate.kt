/*
 * Start-date subfield that carries no data beyond its fixed title.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsActualStartDate: SchedulerActualSubField("SAF_SUB_ACTUAL_START_DATE")
