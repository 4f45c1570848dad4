/*
 * Defines the actual-result fields a scheduled entry can carry, each a subclass of
 * SCHEDULER_FIELDS whose display title comes from a companion constant. Callers get a fresh set of
 * these field objects from LIST_OF_ALL_ACTUAL_FIELDS and then fill in each one's inherited value
 * and isEditable.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

/**
 * Sealed, so every subtype is one of the nested classes below, and the title passes straight up to
 * SCHEDULER_FIELDS.
 */
public sealed class SCHEDULER_ACTUAL_FIELDS(title: String) : SCHEDULER_FIELDS(title) {

    /**
     * Each nested class holds no state of its own: its type says which field an instance is, and
     * the mutable value lives on each instance separately.
     */
    class ACTUAL_START_DATE : SCHEDULER_ACTUAL_FIELDS(ACTUAL_START_DATE_TITLE)
    class ACTUAL_END_DATE : SCHEDULER_ACTUAL_FIELDS(ACTUAL_END_DATE_TITLE)
    class ACTUAL_QUANTITY : SCHEDULER_ACTUAL_FIELDS(ACTUAL_QUANTITY_TITLE)
    /**
     * ACTUAL_STATUS is left out of LIST_OF_ALL_ACTUAL_FIELDS, so it has to be constructed directly
     * wherever it is needed.
     */
    class ACTUAL_STATUS : SCHEDULER_ACTUAL_FIELDS(ACTUAL_STATUS_TITLE)
    class ACTUAL_CONSUMABLES : SCHEDULER_ACTUAL_FIELDS(ACTUAL_CONSUMABLES_TITLE)
    class ACTUAL_DRILL_FEET_TO_ADVANCE : SCHEDULER_ACTUAL_FIELDS(ACTUAL_DRILL_FEET_TO_ADVANCE_TITLE)
    class ACTUAL_BOLT_SIZE : SCHEDULER_ACTUAL_FIELDS(ACTUAL_BOLT_SIZE_TITLE)
    class ACTUAL_BOLT_TYPE : SCHEDULER_ACTUAL_FIELDS(ACTUAL_BOLT_TYPE_TITLE)
    class ACTUAL_IS_ACTIVITY_COMPLETED : SCHEDULER_ACTUAL_FIELDS(ACTUAL_IS_ACTIVITY_COMPLETED_TITLE)
    class ACTUAL_LOCATION_CURRENT_STATUS : SCHEDULER_ACTUAL_FIELDS(ACTUAL_LOCATION_CURRENT_STATUS_TITLE)
    class ACTUAL_NOT_COMPLETED_REASON : SCHEDULER_ACTUAL_FIELDS(ACTUAL_NOT_COMPLETED_REASON_TITLE)
    class ACTUAL_NOTES : SCHEDULER_ACTUAL_FIELDS(ACTUAL_NOTES_TITLE)

    companion object {
        const val ACTUAL_START_DATE_TITLE = "Actual start date & time"
        const val ACTUAL_END_DATE_TITLE = "Actual end date & time"
        const val ACTUAL_QUANTITY_TITLE = "Actual quantity"
        const val ACTUAL_STATUS_TITLE = "Status"
        const val ACTUAL_CONSUMABLES_TITLE = "Consumables"
        const val ACTUAL_DRILL_FEET_TO_ADVANCE_TITLE = "Actual drill feet to advance:"
        const val ACTUAL_BOLT_SIZE_TITLE = "Bolt size"
        const val ACTUAL_BOLT_TYPE_TITLE = "Bolt type"
        const val ACTUAL_IS_ACTIVITY_COMPLETED_TITLE = "Is activity completed"
        const val ACTUAL_LOCATION_CURRENT_STATUS_TITLE = "Location current status"
        const val ACTUAL_NOT_COMPLETED_REASON_TITLE = "Not completed reason"
        const val ACTUAL_NOTES_TITLE = "Notes"

        /**
         * A getter rather than a stored list, so each read builds eleven new instances, and a
         * value or isEditable set on one list never shows up in another read's list.
         */
        val LIST_OF_ALL_ACTUAL_FIELDS: List<SCHEDULER_ACTUAL_FIELDS> get() {
            return listOf(
                    ACTUAL_START_DATE(),
                    ACTUAL_END_DATE(),
                    ACTUAL_QUANTITY(),
                    ACTUAL_CONSUMABLES(),
                    ACTUAL_DRILL_FEET_TO_ADVANCE(),
                    ACTUAL_BOLT_SIZE(),
                    ACTUAL_BOLT_TYPE(),
                    ACTUAL_IS_ACTIVITY_COMPLETED(),
                    ACTUAL_LOCATION_CURRENT_STATUS(),
                    ACTUAL_NOT_COMPLETED_REASON(),
                    ACTUAL_NOTES()
            )
        }
    }
}
