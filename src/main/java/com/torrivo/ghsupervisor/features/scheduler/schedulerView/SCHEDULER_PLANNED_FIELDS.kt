/*
 * Defines the planned fields a scheduled entry can show, each a subclass of SCHEDULER_FIELDS whose
 * display title comes from a companion constant. LIST_OF_ALL_PLANNED_FIELDS hands out a fresh
 * default set on each read. The blasting, tons, bucket and shift classes are not in that list and
 * have to be constructed directly. Because value and isEditable are mutable on each instance,
 * every list or instance carries its own editable state.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

/**
 * Sealed, so a when over these types can cover every planned field without an else branch.
 */
public sealed class SCHEDULER_PLANNED_FIELDS(title: String) : SCHEDULER_FIELDS(title) {


    /**
     * Each nested class holds no state of its own: its type says which field an instance is, while
     * the inherited value and isEditable hold the per-instance data.
     */
    class PLANNED_OPERATION : SCHEDULER_PLANNED_FIELDS(PLANNED_OPERATION_TITLE)
    class PLANNED_SUPPORTING_OPERATION : SCHEDULER_PLANNED_FIELDS(PLANNED_SUPPORTING_OPERATION_TITLE)
    class PLANNED_SUPPORTING_TASK : SCHEDULER_PLANNED_FIELDS(PLANNED_SUPPORTING_TASK_TITLE)
    class PLANNED_SUPPORTING_EQUIPMENTS : SCHEDULER_PLANNED_FIELDS(PLANNED_SUPPORTING_EQUIPMENTS_TITLE)
    class PLANNED_START_DATE : SCHEDULER_PLANNED_FIELDS(PLANNED_START_DATE_TITLE)
    class PLANNED_END_DATE : SCHEDULER_PLANNED_FIELDS(PLANNED_END_DATE_TITLE)
    class PLANNED_BLASTING_DATE : SCHEDULER_PLANNED_FIELDS(PLANNED_BLASTING_DATE_TITLE)
    /**
     * Takes PLANNED_BLASTING_WINDOW, the only title constant here whose name does not match its
     * class name plus _TITLE.
     */
    class PLANNED_BLASTING_TIMINGS : SCHEDULER_PLANNED_FIELDS(PLANNED_BLASTING_WINDOW)

    class PLANNED_QUANTITY : SCHEDULER_PLANNED_FIELDS(PLANNED_QUANTITY_TITLE)
    class PLANNED_QUANTITY_TONS : SCHEDULER_PLANNED_FIELDS(PLANNED_QUANTITY_TONS_TITLE)
    class PLANNED_CONVERTED_QUANTITY : SCHEDULER_PLANNED_FIELDS(PLANNED_CONVERTED_QUANTITY_TITLE)
    class PLANNED_CONVERTED_QUANTITY_BUCKET :
        SCHEDULER_PLANNED_FIELDS(PLANNED_CONVERTED_QUANTITY_BUCKET_TITLE)

    class PLANNED_DRILL_FEET_TO_ADVANCE :
        SCHEDULER_PLANNED_FIELDS(PLANNED_DRILL_FEET_TO_ADVANCE_TITLE)

    class PLANNED_SOURCE_LOCATION :
        SCHEDULER_PLANNED_FIELDS(PLANNED_SOURCE_LOCATION_TITLE)

    class PLANNED_MATERIAL :
        SCHEDULER_PLANNED_FIELDS(PLANNED_MATERIAL_TITLE)


    class PLANNED_DESTINATION_LOCATION :
        SCHEDULER_PLANNED_FIELDS(PLANNED_DESTINATION_LOCATION_TITLE)

    class PLANNED_EQUIPMENT :
        SCHEDULER_PLANNED_FIELDS(PLANNED_EQUIPMENT_TITLE)

    /**
     * PLANNED_SHIFT_DATE and PLANNED_SHIFT, like the blasting, tons and bucket classes, are absent
     * from LIST_OF_ALL_PLANNED_FIELDS.
     */
    class PLANNED_SHIFT_DATE : SCHEDULER_PLANNED_FIELDS(PLANNED_SHIFT_DATE_TITLE)
    class PLANNED_SHIFT : SCHEDULER_PLANNED_FIELDS(PLANNED_SHIFT_TITLE)


    class PLANNED_OPERATOR :
        SCHEDULER_PLANNED_FIELDS(PLANNED_OPERATOR_TITLE)

    class PLANNED_SUPPORTING_OPERATORS :
            SCHEDULER_PLANNED_FIELDS(PLANNED_SUPPORTING_OPERATORS_TITLE)

    class PLANNED_REFERENCE_IMAGES :
            SCHEDULER_PLANNED_FIELDS(PLANNED_REFERENCE_IMAGES_TITLE)

    class PLANNED_SUPERVISOR_NOTES :
        SCHEDULER_PLANNED_FIELDS(PLANNED_SUPERVISOR_NOTES_TITLE)

    companion object {
        const val PLANNED_OPERATION_TITLE = "Operation"
        const val PLANNED_SUPPORTING_OPERATION_TITLE = "Supporting operation"
        const val PLANNED_SUPPORTING_TASK_TITLE = "Supporting task"
        const val PLANNED_SUPPORTING_EQUIPMENTS_TITLE = "Supporting equipment"
        const val PLANNED_START_DATE_TITLE = "Planned start date & time"
        const val PLANNED_END_DATE_TITLE = "Planned end date & time"
        const val PLANNED_BLASTING_DATE_TITLE = "Planned date"
        const val PLANNED_BLASTING_WINDOW = "Select timings"
        const val PLANNED_QUANTITY_TITLE = "Planned quantity"
        // Differs from PLANNED_QUANTITY_TITLE only by two trailing spaces, so the two strings are
        // unequal yet look the same when shown. PLANNED_CONVERTED_QUANTITY_BUCKET_TITLE relates to
        // PLANNED_CONVERTED_QUANTITY_TITLE in the same way, so telling these fields apart by type
        // avoids relying on that whitespace.
        const val PLANNED_QUANTITY_TONS_TITLE = "Planned quantity  "
        const val PLANNED_CONVERTED_QUANTITY_TITLE = "Planned converted quantity"
        const val PLANNED_CONVERTED_QUANTITY_BUCKET_TITLE = "Planned converted quantity  "
        const val PLANNED_DRILL_FEET_TO_ADVANCE_TITLE = "Planned drill feet to advance"
        const val PLANNED_SOURCE_LOCATION_TITLE = "Location"
        const val PLANNED_MATERIAL_TITLE = "Material"
        const val PLANNED_DESTINATION_LOCATION_TITLE = "Destination location"
        const val PLANNED_EQUIPMENT_TITLE = "Equipment"
        const val PLANNED_SHIFT_DATE_TITLE = "Shift date"
        const val PLANNED_SHIFT_TITLE = "Shift"
        const val PLANNED_OPERATOR_TITLE = "Operator"
        const val PLANNED_SUPPORTING_OPERATORS_TITLE = "Supporting Operators"
        const val PLANNED_REFERENCE_IMAGES_TITLE = "Reference Files"
        const val PLANNED_SUPERVISOR_NOTES_TITLE = "Supervisor notes"


        // Computed on every read, it builds 17 new instances. In this list, destination location
        // comes before material, although the classes declare material first. The six blasting,
        // tons, bucket and shift classes are not included.
        val LIST_OF_ALL_PLANNED_FIELDS: List<SCHEDULER_PLANNED_FIELDS> get() {
            return listOf(
                    PLANNED_OPERATION(),
                    PLANNED_SUPPORTING_OPERATION(),
                    PLANNED_SUPPORTING_TASK(),
                    PLANNED_SUPPORTING_EQUIPMENTS(),
                    PLANNED_START_DATE(),
                    PLANNED_END_DATE(),
                    PLANNED_QUANTITY(),
                    PLANNED_CONVERTED_QUANTITY(),
                    PLANNED_DRILL_FEET_TO_ADVANCE(),
                    PLANNED_SOURCE_LOCATION(),
                    PLANNED_DESTINATION_LOCATION(),
                    PLANNED_MATERIAL(),
                    PLANNED_EQUIPMENT(),
                    PLANNED_OPERATOR(),
                    PLANNED_SUPPORTING_OPERATORS(),
                    PLANNED_REFERENCE_IMAGES(),
                    PLANNED_SUPERVISOR_NOTES()
            )
        }
    }
}
