/*
 * Carries the display, mandatory and editable field lists computed for one task and mode.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

data class SchedulerFieldsBundle(
    val displayFields: List<SCHEDULER_FIELDS>,
    val mandatoryFields: List<SCHEDULER_FIELDS>,
    val editableFields: List<SCHEDULER_FIELDS>
)
