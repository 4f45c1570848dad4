/*
 * Subfield carrying SafConsumables directly under SchedulerActualSubField, outside the production
 * views.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsConsumables(val consumables: SafConsumables): SchedulerActualSubField("SAF_SUB_CONSUMABLES")
