/*
 * Checks the field bundles that SchedulerRuleEngine returns for a task in each scheduling mode,
 * using an engine built from a fixed list of four operations. Each test turns a bundle's display,
 * mandatory and editable lists into one space-separated string of field names. An assertion
 * therefore fails on a missing, extra or reordered field. Between calls, only the task's
 * operation, its equipment's capacity, the mode and the edit behaviour change.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which fields a capture type and scheduling mode show, require and let the user edit. */
class SchedulerRuleEngineTest {
    /**
     * MUCKING and LOADING differ only in materialRequired, and LOADING is also named in HAULING's
     * supportingOperations. SCALING is the only DURATION operation and the only one whose
     * primaryLocation is DESTINATION.
     */
    private val engine = SchedulerRuleEngine(listOf(
        CbOperations(name = "MUCKING", productionCaptureType = "TRUCK-LOAD", primaryLocation = "SOURCE", materialRequired = false),
        CbOperations(name = "LOADING", productionCaptureType = "TRUCK-LOAD", primaryLocation = "SOURCE", materialRequired = true),
        CbOperations(name = "SCALING", productionCaptureType = "DURATION", primaryLocation = "DESTINATION"),
        CbOperations(name = "HAULING", productionCaptureType = "TRUCK-LOAD", supportingOperations = listOf("LOADING")),
    ))

    /**
     * Removes the prefix from each field's class name, so PLANNED_CONVERTED_QUANTITY_BUCKET reads
     * CONVERTED_QUANTITY_BUCKET. Names without the prefix stay as they are, and the list order is
     * kept.
     */
    private fun List<SCHEDULER_FIELDS>.names() = joinToString(" ") { it.javaClass.simpleName.removePrefix("PLANNED_") }

    /**
     * With capacity left null the task's equipment has no capacity. With behaviour left null, no
     * edit behaviour reaches the engine.
     */
    private fun bundle(operation: String, mode: SCHEDULING_MODE, behaviour: EDIT_BEHAVIOUR? = null, capacity: Float? = null) =
        engine.getSchedulerFieldsBundleForTask(CbTask(operation = operation, equipment = CbEquipmentDefinition(capacity = capacity)), mode, behaviour)

    @Test
    fun addingACountTaskShowsQuantityRequiresThePlanAndKeepsThePrimaryLocationFixed() {
        val fields = bundle("MUCKING", SCHEDULING_MODE.ADD)
        assertEquals("OPERATION START_DATE END_DATE QUANTITY SOURCE_LOCATION EQUIPMENT OPERATOR SUPPORTING_OPERATORS REFERENCE_IMAGES SUPERVISOR_NOTES",
            fields.displayFields.names())
        assertEquals("OPERATION START_DATE END_DATE QUANTITY SOURCE_LOCATION EQUIPMENT OPERATOR", fields.mandatoryFields.names())
        // This is the display list without SOURCE_LOCATION: the primary location is shown and
        // mandatory but not in the editable list.
        assertEquals("OPERATION START_DATE END_DATE QUANTITY EQUIPMENT OPERATOR SUPPORTING_OPERATORS REFERENCE_IMAGES SUPERVISOR_NOTES",
            fields.editableFields.names())
    }

    @Test
    fun captureTypeAndMaterialDecideTheQuantityFields() {
        // A DURATION operation shows no quantity field. DESTINATION_LOCATION and MATERIAL appear
        // where MUCKING shows QUANTITY and SOURCE_LOCATION.
        assertEquals("OPERATION START_DATE END_DATE DESTINATION_LOCATION MATERIAL EQUIPMENT OPERATOR SUPPORTING_OPERATORS REFERENCE_IMAGES SUPERVISOR_NOTES",
            bundle("SCALING", SCHEDULING_MODE.ADD).displayFields.names())
        // Material operations plan in tons, with buckets when the equipment has a capacity.
        val loading = bundle("LOADING", SCHEDULING_MODE.ADD, capacity = 4f)
        assertEquals("OPERATION SUPPORTING_EQUIPMENTS START_DATE END_DATE SOURCE_LOCATION MATERIAL EQUIPMENT OPERATOR SUPPORTING_OPERATORS REFERENCE_IMAGES SUPERVISOR_NOTES QUANTITY_TONS CONVERTED_QUANTITY_BUCKET",
            loading.displayFields.names())
        // The converted bucket count is displayed but is not in the editable list.
        assertEquals(false, loading.editableFields.any { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET })
    }

    @Test
    fun assignAndSupportingEditOnlyChangeEquipmentAndOperator() {
        val assign = bundle("MUCKING", SCHEDULING_MODE.ASSIGN)
        // Assign leaves two editable fields and no mandatory ones; an empty list joins to "".
        assertEquals("OPERATOR EQUIPMENT" to "", assign.editableFields.names() to assign.mandatoryFields.names())
        // SECONDARY_SUPPORTING gives the same two editable fields as assign, but in the other
        // order.
        assertEquals("EQUIPMENT OPERATOR", bundle("MUCKING", SCHEDULING_MODE.EDIT, EDIT_BEHAVIOUR.SECONDARY_SUPPORTING).editableFields.names())
        // PRIMARY_INDEPENDENT gives add mode's editable list without OPERATION.
        assertEquals("START_DATE END_DATE QUANTITY EQUIPMENT OPERATOR SUPPORTING_OPERATORS REFERENCE_IMAGES SUPERVISOR_NOTES",
            bundle("MUCKING", SCHEDULING_MODE.EDIT, EDIT_BEHAVIOUR.PRIMARY_INDEPENDENT).editableFields.names())
    }

    @Test(expected = AssertionError::class)
    fun editNeedsAnEditBehaviour() {
        // The test passes only if this call throws AssertionError, since EDIT is given no
        // EDIT_BEHAVIOUR.
        bundle("MUCKING", SCHEDULING_MODE.EDIT)
    }
}
