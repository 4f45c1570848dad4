package com.torrivo.ghsupervisor.features.scheduler.schedulerView

/**
 * Levels 1 to 3 below all reference this same planned-field list. Level 4 holds only equipment and
 * operator.
 */
val LIST_OF_ALL_SCHEDULER_FIELDS =
    mutableListOf<SCHEDULER_FIELDS>().run {
        // Only planned fields are added, so actual fields are not in this list.
        addAll(SCHEDULER_PLANNED_FIELDS.LIST_OF_ALL_PLANNED_FIELDS)
        // Returns a read-only copy that is separate from the builder list.
        toList()
    }


//<editor-fold desc="EDIT_TASK_FIELDS">

//<editor-fold desc="EDIT_TASK_FIELDS_PRIMARY declaration">

//<editor-fold desc="Level 1">
val LIST_OF_EDIT_TASK_FIELDS_PRIMARY_INDEPENDENT = run {
    //Independent properties :: all properties that have no dependency with other properties.
    SCHEDULER_PLANNED_FIELDS.LIST_OF_ALL_PLANNED_FIELDS
}
//</editor-fold>

//<editor-fold desc="Level 2">
val LIST_OF_EDIT_TASK_FIELDS_SECONDARY_INDEPENDENT = run {
    //Independent properties.
    //Dependent on :: LEVEL_1: IndependentProperties

    LIST_OF_EDIT_TASK_FIELDS_PRIMARY_INDEPENDENT//no changes
}
//</editor-fold>

//<editor-fold desc="Level 3">
val LIST_OF_EDIT_TASK_FIELDS_PRIMARY_SUPPORTED = run {
    //Supported Properties :: Properties that depends on other properties.
    //Dependent on :: LEVEL_2: SecondaryIndependentProperties

    LIST_OF_EDIT_TASK_FIELDS_SECONDARY_INDEPENDENT//no changes
}
//</editor-fold>

//<editor-fold desc="Level 4">
val LIST_OF_EDIT_TASK_FIELDS_SECONDARY_SUPPORTING = run {
    //Supporting Properties.

    listOf(
        SCHEDULER_PLANNED_FIELDS.PLANNED_EQUIPMENT(),
        SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR()
    )
}
//</editor-fold>
//</editor-fold>

//<editor-fold desc="UPDATE_TASK_FIELDS">
val LIST_OF_UPDATE_TASK_FIELDS = SCHEDULER_ACTUAL_FIELDS.LIST_OF_ALL_ACTUAL_FIELDS
//</editor-fold>
//</editor-fold>

//<editor-fold desc="Multi-use Functions">
fun SCHEDULER_FIELDS.isDateField() : Boolean {
    // True only for the planned and actual start and end dates.
    return this is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE ||
            this is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE ||
            this is SCHEDULER_ACTUAL_FIELDS.ACTUAL_START_DATE ||
            this is SCHEDULER_ACTUAL_FIELDS.ACTUAL_END_DATE
}
//</editor-fold>
