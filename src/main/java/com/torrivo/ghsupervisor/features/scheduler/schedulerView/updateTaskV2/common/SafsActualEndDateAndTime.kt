/*
 * End-date subfield that carries no data beyond its fixed title string.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsActualEndDateAndTime: SafsActualEndDate("SAF_SUB_ACTUAL_END_DATE")
