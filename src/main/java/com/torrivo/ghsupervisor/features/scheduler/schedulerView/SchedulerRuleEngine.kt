package com.torrivo.ghsupervisor.features.scheduler.schedulerView

import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.isCountBased
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.ghsupervisor.common.toLowerCaseDefault

/**
 * Removes only the first match. The list must really be mutable.
 */
inline fun <reified T : SCHEDULER_FIELDS> List<SCHEDULER_FIELDS>.removeOfType() {
    firstOrNull { it is T }?.let {
        (this as MutableCollection<SCHEDULER_FIELDS>).remove(it)
    }
}

inline fun <reified T : SCHEDULER_FIELDS> List<SCHEDULER_FIELDS>.getOfType() = firstOrNull { it is T }

/**
 * Decides, for each scheduling mode, which fields are present, which are editable, and a third
 * list returned as mandatoryFields. Every mode looks up the configuration whose name
 * exactly equals task.operation, and if names repeat the first entry wins.
 */
class SchedulerRuleEngine(private val operationsConfiguration: List<CbOperations>) {
    /**
     * EDIT is the only mode that reads editBehaviour. It is ignored for the other modes.
     */
    fun getSchedulerFieldsBundleForTask(
        task: CbTask,
        schedulingMode: SCHEDULING_MODE,
        editBehaviour: EDIT_BEHAVIOUR? = null
    ): SchedulerFieldsBundle {

            return when(schedulingMode) {
                SCHEDULING_MODE.ADD -> {
                    // Task type ADD
                    getAddTaskBehaviourFields(task)

                }
                SCHEDULING_MODE.ASSIGN -> {
                    // Task type ASSIGN
                    // Get Assigned Task fields
                    getAssignTaskBehaviourFields(task)

                }
                SCHEDULING_MODE.EDIT -> {
                    // Task type EDIT

                    if(editBehaviour != null) {

                        // Get Editable Task fields
                        return getEditTaskBehaviourFields(task, editBehaviour)
                    } else {
                        // AssertionError is an Error, not an Exception, so a catch (e: Exception)
                        // around this call does not catch it.
                        throw AssertionError("SCHEDULING_MODE.EDIT cannot be driven without passing EDIT_BEHAVIOUR.")

                    }

                }
                SCHEDULING_MODE.UPDATE -> {
                    // Task type UPDATE
                    getUpdateTaskBehaviourFields(task)
                }
            }

    }

    private fun getAddTaskBehaviourFields(task: CbTask) : SchedulerFieldsBundle {

        // Get the configuration for current operation
        val configurationOfCurrentOperation = operationsConfiguration.firstOrNull { it.name == task.operation }

        // Blasting has its own set of fields
        if (configurationOfCurrentOperation?.name == "BLASTING") {
            // The name comparison is exact and case sensitive. The blasting branch returns its own
            // fixed field set, and none of the rules below apply to it.
            return getAddTaskBehaviorFieldsForBlasting(task)
        }

        // Start off with all fields being present
        val addTaskPlannedBaseFieldsVersion = SCHEDULER_PLANNED_FIELDS.LIST_OF_ALL_PLANNED_FIELDS.toMutableList()

        // ********* SOME OF THE FIELD BEHAVIOUR REMOVE / ADD FOR [Add Task] Scheduling Mode **********/

        // Since [PLANNED_SUPPORTING_OPERATION] is present we will check if supporting operations is provided in config for current operation, if not hide the field
        if (configurationOfCurrentOperation?.supportingOperations.isNullOrEmpty()) {
            // A missing configuration counts as having no supporting operations.
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Since [PLANNED_SUPPORTING_TASK] is present we will check if Task has supporting operation, if not present we will hide this field
        if (task.supportingOperation.isNullOrEmpty()) {
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }

        }

        // A known Production capture type which is not count based has no Quantity fields
        if (configurationOfCurrentOperation?.productionCaptureType != null && !configurationOfCurrentOperation.productionCaptureType.isCountBased()) {
            // Field [Planned quantity] not applicable
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
            // Field [Planned Converted Quantity] not applicable
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // If there is no capacity attribute between Quantity and equipment then we will remove [Planned Converted Quantity] field
        if (task.equipment?.capacity == null) {
            // This covers both a task without equipment and equipment without capacity.
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Material is required
        if (configurationOfCurrentOperation?.materialRequired == true) {
            // Fetch planned qty to check if it exists
            val plannedQty = addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }
            // The tons and bucket fields are only introduced when PLANNED_QUANTITY survived the
            // capture type check above, so this block has to run after it. Example:
            // materialRequired true with a non count based capture type leaves neither quantity
            // nor tons. With a count based type and equipment capacity set, quantity and converted
            // quantity are swapped for tons and bucket.
            if (plannedQty != null) {
                // Field [Planned quantity] was available, hence replaced
                addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let {  addTaskPlannedBaseFieldsVersion.remove(it); }
                // Field [Planned Converted Quantity] is not applicable
                addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }

                // Field [Planned Quantity Tons] is applicable
                addTaskPlannedBaseFieldsVersion.add(SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS())

                // If capacity is present then add [Planned Converted Quantity Bucket]
                if (task.equipment?.capacity != null) {
                    // The replacement fields are appended, so tons and bucket sit at the end of
                    // the list rather than where quantity was.
                    addTaskPlannedBaseFieldsVersion.add(SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET())
                }

            }

        }

        // Material not required, remove material
        if (configurationOfCurrentOperation?.materialRequired == false) {
            // A null materialRequired, including the case of no configuration, keeps the material
            // field.
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Operation is not drilling, no drill feet
        if (task.operation != "DRILLING") {
            // The operation name must equal DRILLING exactly, with case counted.
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Operation primary location is Source and destination requirement is not configured, no destination location
        if (configurationOfCurrentOperation?.primaryLocation.equals("Source", ignoreCase = true) and (configurationOfCurrentOperation?.requireDestinationLocation == null)) { // PrimaryLoc == Source, Dest not req
            // requireDestinationLocation == null hides the opposite location from the present
            // list, while an explicit true or false keeps both. The nullable String equals returns
            // false for a null primaryLocation, so an unknown configuration hides neither
            // location. Here `and` evaluates both sides.
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Operation primary location is Destination and destination requirement is not configured, no source location
        if (configurationOfCurrentOperation?.primaryLocation.equals("Destination", ignoreCase = true) and (configurationOfCurrentOperation?.requireDestinationLocation == null)) { // PrimaryLoc == Destination, Source not req
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Find an operation which lists the task operation as one of its supporting operations
        val configurationOfCurrentOperationWhichHasAsSupportingOperation = operationsConfiguration.firstOrNull { it.supportingOperations?.contains(task.operation) == true}

        // No such operation, remove supporting equipments
        if (configurationOfCurrentOperationWhichHasAsSupportingOperation == null) {
            addTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS }?.let { addTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Got ADD TASK Planned fields
        /************************************************************************************************************************************************/

        // Initialize list for non editable fields
        val nonEditableFieldsForAddBehaviour = mutableListOf<SCHEDULER_FIELDS>()
        // The list starts as a copy of the present fields, so a field can only be here if it was
        // kept above. Removing a field that is not present is a no-op.
        nonEditableFieldsForAddBehaviour.addAll(addTaskPlannedBaseFieldsVersion)
        nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }

        // If task does not have any supporting Operation remove supporting task field from the non editable list
        if (task.supportingOperation.isNullOrBlank()) {
            // This uses isNullOrBlank, while the presence check above uses isNullOrEmpty. A
            // whitespace-only supportingOperation therefore keeps PLANNED_SUPPORTING_TASK present
            // but out of this list.
            nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        }

        // If primary loc is source and destination loc is explicitly not required, remove destination loc field
        if (configurationOfCurrentOperation?.primaryLocation.equals("Source", ignoreCase = true) and (configurationOfCurrentOperation?.requireDestinationLocation == false)) { // PrimaryLoc == Source, Dest not req
            // This test is == false, not == null. When the value is null the destination is
            // already absent from the copied list. So this only matters when the requirement is
            // configured as false: the destination stays present and editable but leaves this
            // list.
            nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        }

        // If primary loc is dest and destination loc is explicitly not required, remove source loc field
        if (configurationOfCurrentOperation?.primaryLocation.equals("Destination", true) and (configurationOfCurrentOperation?.requireDestinationLocation == false)) {
            nonEditableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  nonEditableFieldsForAddBehaviour.remove(it); }
        }

        // Initialize list for editable fields
        val editableFieldsForAddBehaviour = mutableListOf<SCHEDULER_FIELDS>()
        // Without an operation, the only editable field is the operation itself. The present and
        // non-editable lists are still the full computed ones, and the removals below find nothing
        // to remove from this one-element list.
        if (!task.operation.isNullOrEmpty()) {
            editableFieldsForAddBehaviour.addAll(addTaskPlannedBaseFieldsVersion)
        } else {
            editableFieldsForAddBehaviour.add(SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION())
        }
        editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let {  editableFieldsForAddBehaviour.remove(it); }
        editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET }?.let {  editableFieldsForAddBehaviour.remove(it); }

        // Material projected field is always read only
        editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL }?.let {  editableFieldsForAddBehaviour.remove(it); }

        // If task have Supporting task remove Source loc, Dest loc, Planned Quantity, Planned Quantity Tons, Planned Start Date, Planned End Date from editable list
        if (!task.supportingTask?.id.isNullOrEmpty()) {
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  editableFieldsForAddBehaviour.remove(it); }
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  editableFieldsForAddBehaviour.remove(it); }
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let {  editableFieldsForAddBehaviour.remove(it); }
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS }?.let {  editableFieldsForAddBehaviour.remove(it); }
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE }?.let {  editableFieldsForAddBehaviour.remove(it); }
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE }?.let {  editableFieldsForAddBehaviour.remove(it); }
        }

        // If operation's primary location is source then remove source location, otherwise remove destination location
        if (configurationOfCurrentOperation?.primaryLocation?.toLowerCaseDefault() == "Source".toLowerCaseDefault()) {
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  editableFieldsForAddBehaviour.remove(it); }
        } else {
            editableFieldsForAddBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  editableFieldsForAddBehaviour.remove(it); }
        }

        // return
        return SchedulerFieldsBundle(
            displayFields =  addTaskPlannedBaseFieldsVersion,
            mandatoryFields = nonEditableFieldsForAddBehaviour,
            editableFields = editableFieldsForAddBehaviour
        )
    }

    /**
     * Blasting starts from a fixed nine-field list rather than the full planned list, and only the
     * location rules apply. Non-editable is the base minus images and notes. Editable is the base
     * minus the locations and dates, leaving operation, blasting date, timings, images and notes.
     */
    private fun getAddTaskBehaviorFieldsForBlasting(task: CbTask) : SchedulerFieldsBundle {

        // Get the configuration for current operation
        val configurationOfCurrentOperation = operationsConfiguration.firstOrNull { it.name == task.operation }

        // Base fields for blasting
        val baseFieldsForBlastingAddTaskBehaviour = mutableListOf(
            SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES(),
        )

        // If operation's primary location is source and destination requirement is not configured, remove destination location
        if (configurationOfCurrentOperation?.primaryLocation.equals("Source", ignoreCase = true) and (configurationOfCurrentOperation?.requireDestinationLocation == null)) {
            baseFieldsForBlastingAddTaskBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let { baseFieldsForBlastingAddTaskBehaviour.remove(it) }
        }

        // If operation's primary location is destination and destination requirement is not configured, remove source location
        if (configurationOfCurrentOperation?.primaryLocation.equals("Destination", ignoreCase = true) and (configurationOfCurrentOperation?.requireDestinationLocation == null)) {
            baseFieldsForBlastingAddTaskBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let { baseFieldsForBlastingAddTaskBehaviour.remove(it) }
        }

        // Initialize list for non editable fields
        val nonEditableFieldsForBlastingAddTaskBehaviour = baseFieldsForBlastingAddTaskBehaviour.toMutableList()
        nonEditableFieldsForBlastingAddTaskBehaviour.apply {
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES }?.let { remove(it) }
        }

        // Initialize list for editable fields
        val editableFieldsForBlastingAddTaskBehaviour = baseFieldsForBlastingAddTaskBehaviour.toMutableList()
        // Unlike the general add path, the operation stays editable here even when the task
        // already has one.
        editableFieldsForBlastingAddTaskBehaviour.apply {

            // Source Loc, Dest Loc, Start Date, End Date should be read only
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE }?.let { remove(it) }
        }

        return SchedulerFieldsBundle(
            displayFields = baseFieldsForBlastingAddTaskBehaviour,
            mandatoryFields = nonEditableFieldsForBlastingAddTaskBehaviour,
            editableFields = editableFieldsForBlastingAddTaskBehaviour
        )
    }

    /**
     * Presence in assign mode mostly follows the task's own data (locations, drill feet,
     * supporting operation) rather than the configuration. Only operator and equipment are
     * editable, and mandatoryFields is always empty.
     */
    private fun getAssignTaskBehaviourFields(task: CbTask): SchedulerFieldsBundle {

        // Get the configuration for current operation
        val configurationOfCurrentOperation = operationsConfiguration.firstOrNull { it.name == task.operation}

        // Start off with all fields being present
        val assignTaskPlannedBaseFieldsVersion = SCHEDULER_PLANNED_FIELDS.LIST_OF_ALL_PLANNED_FIELDS.toMutableList()

        /************************************************************************************/

        // ********* SOME OF THE FIELD BEHAVIOUR REMOVE / ADD FOR [Assign Task] Scheduling Mode **********/

        // If task does not have any supporting Operation remove supporting task field, supporting operation field
        if (task.supportingOperation.isNullOrEmpty()) {
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }

        }

        // Since operation is defined and cannot be changed, we will check for Production capture type for identification of type of Quantity fields apply
        if (configurationOfCurrentOperation?.productionCaptureType == null || !configurationOfCurrentOperation.productionCaptureType.isCountBased()) {
            // Field [Planned quantity] not applicable
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
            // Field [Planned Converted Quantity] not applicable
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // Material is required
        if (configurationOfCurrentOperation?.materialRequired == true) {
            // Fetch planned qty to check if it exists
            val plannedQty = assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }
            // This runs after the capture type check, which already removed PLANNED_QUANTITY when
            // the configuration is missing or not count based. In those cases no tons or bucket
            // field is added.
            if (plannedQty != null) {
                // Field [Planned quantity] was available, hence replaced
                assignTaskPlannedBaseFieldsVersion.remove(plannedQty);
                // Field [Planned Converted Quantity] is not applicable
                assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }

                // Field [Planned Quantity Tons] is applicable
                assignTaskPlannedBaseFieldsVersion.add(SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS())

                // If capacity is present then add [Planned Converted Quantity Bucket]
                if (task.equipment?.capacity != null) {
                    assignTaskPlannedBaseFieldsVersion.add(SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET())
                }
            }
        }

        // Material not required, remove material field
        if (configurationOfCurrentOperation?.materialRequired == false) {
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
        }


        // If there is no capacity attribute between Quantity and equipment then we will remove [Planned Converted Quantity] field
        if (task.equipment?.capacity == null) {
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // No drill feet to advance remove drill feet to advance
        if (task.plannedDrillFeetToAdvance == null) {
            // Here drill feet depends on task.plannedDrillFeetToAdvance being set, not on the
            // operation name as in add and edit modes.
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
        }

        // No source location for the task remove source loc
        if (task.location?.id.isNullOrBlank()) {
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  assignTaskPlannedBaseFieldsVersion.remove(it); }
        }

        // No dest location for the task remove dest loc
        if (task.destinationLocation?.id.isNullOrBlank()) {
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  assignTaskPlannedBaseFieldsVersion.remove(it); }
        }

        // Find an operation which lists the task operation as one of its supporting operations
        val configurationOfCurrentOperationWhichHasAsSupportingOperation = operationsConfiguration.firstOrNull { it.supportingOperations?.contains(task.operation) == true}

        // No such operation, remove supporting equipments
        if (configurationOfCurrentOperationWhichHasAsSupportingOperation == null) {
            assignTaskPlannedBaseFieldsVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS }?.let { assignTaskPlannedBaseFieldsVersion.remove(it) }
        }


        // Only operator and equipment can be edited while assigning
        val editableFieldsForAssignTaskBehaviour = mutableListOf<SCHEDULER_FIELDS>()
        editableFieldsForAssignTaskBehaviour.add(SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR())
        editableFieldsForAssignTaskBehaviour.add(SCHEDULER_PLANNED_FIELDS.PLANNED_EQUIPMENT())

        return SchedulerFieldsBundle(
            displayFields = assignTaskPlannedBaseFieldsVersion,
            mandatoryFields = emptyList(),
            editableFields = editableFieldsForAssignTaskBehaviour
        )
    }

    /**
     * The !! makes a configuration named exactly like task.operation a precondition. Without one,
     * this throws NullPointerException before any list is built.
     */
    private fun getEditTaskBehaviourFields(task: CbTask, editBehaviour: EDIT_BEHAVIOUR): SchedulerFieldsBundle {

        // Get the configuration for current operation, it must exist while editing
        val currentConfigurationOfOperation = operationsConfiguration.firstOrNull { it.name == task.operation}!!

        // Blasting has its own set of fields
        if (currentConfigurationOfOperation.name == "BLASTING") {
            return getEditTaskBehaviorFieldsForBlasting(task)
        }

        val editTaskRemoreFieldsRequiredVersion = mutableListOf<SCHEDULER_FIELDS>()
        editTaskRemoreFieldsRequiredVersion.addAll(SCHEDULER_PLANNED_FIELDS.LIST_OF_ALL_PLANNED_FIELDS)

        // If operation is not Drill, no drill feet to advance
        if (task.operation != "DRILLING") {
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        // Since operation is now defined and cannot be changed we will check for Production capture type for identification of type of Quantity fields apply
        if (currentConfigurationOfOperation.productionCaptureType == null || !currentConfigurationOfOperation.productionCaptureType.isCountBased()) {
            // Field [Planned quantity] not applicable
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
            // Field [Planned Converted Quantity] not applicable
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        // Material is required
        if (currentConfigurationOfOperation.materialRequired == true) {
            // Fetch planned qty to check if it exists
            val plannedQty = editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }
            if (plannedQty != null) {
                // Field [Planned quantity] was available, hence replaced
                editTaskRemoreFieldsRequiredVersion.remove(plannedQty)
                // Field [Planned Converted Quantity] is not applicable
                editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }

                // Field [Planned Quantity Tons] is applicable
                editTaskRemoreFieldsRequiredVersion.add(SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS())

                // If capacity is present then add [Planned Converted Quantity Bucket]
                if (task.equipment?.capacity != null) {
                    editTaskRemoreFieldsRequiredVersion.add(SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET())
                }
            }
        }

        // Material not required, remove material field
        if (currentConfigurationOfOperation.materialRequired == false) {
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        // If there is no capacity attribute between Quantity and equipment then we will remove [Planned Converted Quantity] field
        if (task.equipment?.capacity == null) {
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        // Find an operation which lists the task operation as one of its supporting operations
        val configurationOfCurrentOperationWhichHasAsSupportingOperation = operationsConfiguration.firstOrNull { it.supportingOperations?.contains(task.operation) == true}

        // No such operation, remove supporting equipments
        if (configurationOfCurrentOperationWhichHasAsSupportingOperation == null) {
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        // The supporting operation field follows the configuration's own list. The supporting task
        // field below follows the task's value, and a blank value counts as absent.
        if (currentConfigurationOfOperation.supportingOperations.isNullOrEmpty()) {
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        // If task does not have any supporting Operation remove supporting task field
        if (task.supportingOperation.isNullOrBlank()) {
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK }?.let { editTaskRemoreFieldsRequiredVersion.remove(it) }
        }

        if (currentConfigurationOfOperation.primaryLocation.equals("Source", ignoreCase = true) and (currentConfigurationOfOperation.requireDestinationLocation == null)) { // PrimaryLoc == Source, Dest not req
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  editTaskRemoreFieldsRequiredVersion.remove(it); }
        }

        if (currentConfigurationOfOperation.primaryLocation.equals("Destination", true) and (currentConfigurationOfOperation.requireDestinationLocation == null)) { // PrimaryLoc == Destination, Source not req
            editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  editTaskRemoreFieldsRequiredVersion.remove(it); }
        }

        // This list is the one returned as editableFields. In SECONDARY_SUPPORTING mode it holds
        // only equipment and operator. Otherwise it starts from every present field and drops the
        // operation and the primary location field. When the task has a supporting task it also
        // drops both locations, the quantities and the start and end dates.
        val fieldsWhichCannotBeEdited = mutableListOf<SCHEDULER_FIELDS>()
        // For EDIT_BEHAVIOUR.SECONDARY_SUPPORTING only equipment and operator are taken
        if (editBehaviour == EDIT_BEHAVIOUR.SECONDARY_SUPPORTING) {
            // The !! throws NullPointerException if either field is missing from the present list.
            // Nothing in this method removes PLANNED_EQUIPMENT or PLANNED_OPERATOR, so both
            // survive whenever the full planned list contains them.
            fieldsWhichCannotBeEdited.add(editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_EQUIPMENT }!!)
            fieldsWhichCannotBeEdited.add(editTaskRemoreFieldsRequiredVersion.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR }!!)
        } else {
            fieldsWhichCannotBeEdited.addAll(editTaskRemoreFieldsRequiredVersion)

            // Remove operation, and source location if operation's primary location is source, otherwise destination location
            if (currentConfigurationOfOperation.primaryLocation.toLowerCaseDefault() == "Source".toLowerCaseDefault()) {
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let { fieldsWhichCannotBeEdited.remove(it) }
            } else {
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let { fieldsWhichCannotBeEdited.remove(it) }
            }

            // If task have Supporting task remove Source loc, Dest loc, Planned Quantity, Planned Quantity Tons, Planned Start Date, Planned End Date
            if (!task.supportingTask?.id.isNullOrBlank()) {
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY_TONS }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE }?.let { fieldsWhichCannotBeEdited.remove(it) }
                fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE }?.let { fieldsWhichCannotBeEdited.remove(it) }
            }

        }

        // Always remove below fields from edit fields
        fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let { fieldsWhichCannotBeEdited.remove(it) }
        // These removals also run in SECONDARY_SUPPORTING mode, where they find nothing. Converted
        // quantity, bucket and material are never editable in edit mode.
        fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY_BUCKET }?.let { fieldsWhichCannotBeEdited.remove(it) }
        fieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL }?.let { fieldsWhichCannotBeEdited.remove(it) }


        // Figure out another group of fields, derived from the list above
        val notDisplayableAndEditableFields = mutableListOf<SCHEDULER_FIELDS>()
        notDisplayableAndEditableFields.addAll(fieldsWhichCannotBeEdited)
        notDisplayableAndEditableFields.apply {
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATORS }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION }?.let { remove(it) }
            firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES }?.let { remove(it) }
            // If task does not have any supporting Operation remove supporting equipments
            if (task.supportingOperation.isNullOrBlank()) {
                // With no supporting operation on the task, supporting equipments stays editable
                // but is left out of this second list.
                firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS }?.let { remove(it) }
            }

            if (currentConfigurationOfOperation.primaryLocation.equals("Source", ignoreCase = true) and (currentConfigurationOfOperation.requireDestinationLocation == false)) { // PrimaryLoc == Source, Dest not req
                firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  remove(it); }
            }

            if (currentConfigurationOfOperation.primaryLocation.equals("Destination", true) and (currentConfigurationOfOperation.requireDestinationLocation == false)) {
                firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  remove(it); }
            }
        }


        // return
        return SchedulerFieldsBundle(
            displayFields = editTaskRemoreFieldsRequiredVersion,
            mandatoryFields = notDisplayableAndEditableFields,
            editableFields = fieldsWhichCannotBeEdited
        )
    }

    /**
     * In edit mode the non-editable list is always empty. Editable holds whichever locations are
     * still present plus blasting date, timings, images and notes. Operation and start and end
     * dates are never editable here. The configuration lookup repeats the !! precondition of the
     * caller.
     */
    private fun getEditTaskBehaviorFieldsForBlasting(task: CbTask) : SchedulerFieldsBundle {

        // Get the configuration for current operation, it must exist while editing
        val currentConfigurationOfOperation = operationsConfiguration.firstOrNull { it.name == task.operation}!!

        // Base fields for blasting
        val baseFieldsForBlastingEditTaskBehaviour = mutableListOf(
            SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATION(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_START_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_END_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES(),
        )


        // If operation's primary location is source and destination requirement is not configured, remove destination location
        if (currentConfigurationOfOperation.primaryLocation.equals("Source", ignoreCase = true) and (currentConfigurationOfOperation.requireDestinationLocation == null)) {
            baseFieldsForBlastingEditTaskBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let { baseFieldsForBlastingEditTaskBehaviour.remove(it) }
        }

        // If operation's primary location is destination and destination requirement is not configured, remove source location
        if (currentConfigurationOfOperation.primaryLocation.equals("Destination", ignoreCase = true) and (currentConfigurationOfOperation.requireDestinationLocation == null)) {
            baseFieldsForBlastingEditTaskBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  baseFieldsForBlastingEditTaskBehaviour.remove(it)  }
        }

        // Initialize list for non editable fields
        val nonEditableFieldsForBlastingEditTaskBehaviour = emptyList<SCHEDULER_FIELDS>()

        // Initialize list for editable fields, locations only when still present
        val editableFieldsForBlastingEditTaskBehaviour = listOfNotNull(
            baseFieldsForBlastingEditTaskBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION },
            baseFieldsForBlastingEditTaskBehaviour.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION },
            SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_DATE(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_BLASTING_TIMINGS(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_REFERENCE_IMAGES(),
            SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES(),
        )


        return SchedulerFieldsBundle(
            displayFields = baseFieldsForBlastingEditTaskBehaviour,
            mandatoryFields = nonEditableFieldsForBlastingEditTaskBehaviour,
            editableFields = editableFieldsForBlastingEditTaskBehaviour
        )
    }

    private fun getUpdateTaskBehaviourFields(task: CbTask) : SchedulerFieldsBundle {

        // Get the configuration for current operation
        val configuration = operationsConfiguration.firstOrNull { it.name == task.operation}

        // Start off with all the planned and actual fields
        val fieldsWhichArePresent = mutableListOf<SCHEDULER_FIELDS>()
        fieldsWhichArePresent.addAll(SCHEDULER_PLANNED_FIELDS.LIST_OF_ALL_PLANNED_FIELDS)

        // Update mode starts with every planned and actual field. The completion related fields
        // are removed next and re-added conditionally at the end, so they always come after the
        // other fields. Supporting equipments is never present in update mode.
        fieldsWhichArePresent.addAll(SCHEDULER_ACTUAL_FIELDS.LIST_OF_ALL_ACTUAL_FIELDS)

        // Completion status and notes fields are added further below depending on the task state
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_IS_ACTIVITY_COMPLETED }?.let {  fieldsWhichArePresent.remove(it); }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_LOCATION_CURRENT_STATUS }?.let {  fieldsWhichArePresent.remove(it); }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOT_COMPLETED_REASON }?.let {  fieldsWhichArePresent.remove(it); }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES }?.let {  fieldsWhichArePresent.remove(it); }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_EQUIPMENTS }?.let {  fieldsWhichArePresent.remove(it); }

        // Since [PLANNED_SUPPORTING_OPERATION] is present we will check if supporting operations is not present, if not then remove the field
        if (task.supportingOperation.isNullOrBlank()) {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_OPERATION }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // Since [PLANNED_SUPPORTING_TASK] is present we will check if Task has supporting Task, if not present we will hide this field
        if (task.supportingTask?.id.isNullOrBlank()) {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPPORTING_TASK }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // Quantity fields apply only to count based or state based Production capture types
        if ((configuration?.productionCaptureType == null || !configuration.productionCaptureType.isCountBased()) && (configuration?.productionCaptureType == null || !configuration.productionCaptureType.isStateBased())) {

            // Field [Planned quantity] not applicable
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_QUANTITY }?.let {  fieldsWhichArePresent.remove(it); }
            // Field [Planned Converted Quantity] not applicable
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let {  fieldsWhichArePresent.remove(it); }

            // ACTUAL_QUANTITY goes with the planned quantity fields when the capture type is
            // neither count based nor state based, or when the configuration is missing.
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_QUANTITY }?.let {  fieldsWhichArePresent.remove(it) }

        }

        // Without planned quantity or equipment capacity there is nothing to convert
        if ((task.plannedQuantity == null) or (task.equipment?.capacity == null)) {

            // Field [Planned Converted Quantity] not applicable
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_CONVERTED_QUANTITY }?.let {  fieldsWhichArePresent.remove(it); }

        }

        // Either of these attributes is not present then don't show these fields
        if (configuration?.activityData == null || (configuration.activityData?.changeType != true) || configuration.activityData?.boltSize.isNullOrEmpty()) {
            // Each actual activity field needs activityData.changeType to be exactly true and its
            // own list to be non-empty. Null or false changeType hides all three.
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_SIZE }?.let {  fieldsWhichArePresent.remove(it); }
        }

        if (configuration?.activityData == null || (configuration.activityData?.changeType != true) || configuration.activityData?.boltType.isNullOrEmpty()) {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_BOLT_TYPE }?.let {  fieldsWhichArePresent.remove(it); }
        }

        if (configuration?.activityData == null || (configuration.activityData?.changeType != true) || configuration.activityData?.roundDepth.isNullOrEmpty()) {
            // The actual drill feet field is tied to roundDepth, not to the operation being
            // DRILLING.
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_DRILL_FEET_TO_ADVANCE }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // But consumables active is not true hide consumables field
        if (configuration?.consumablesApplicable != true) {
            // A null consumablesApplicable counts as false.
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_CONSUMABLES }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // If operation is not Drill, no drill feet to advance
        if (task.operation != "DRILLING") {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DRILL_FEET_TO_ADVANCE }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // No source location for the task remove source loc
        if (task.location?.id.isNullOrBlank()) {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // No dest location for the task remove dest loc
        if (task.destinationLocation?.id.isNullOrBlank()) {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // No supervisor notes for the task remove supervisor notes
        if (task.supervisorNotes.isNullOrBlank()) {
            fieldsWhichArePresent.firstOrNull { it is SCHEDULER_PLANNED_FIELDS.PLANNED_SUPERVISOR_NOTES }?.let {  fieldsWhichArePresent.remove(it); }
        }

        // If the activity has ended and completion statuses or reasons are configured then add activity completion status
        if (!task.actualEndDate.isNullOrBlank() && (!configuration?.nextBestHeadingStatus.isNullOrEmpty() || !configuration?.notCompletedReasons.isNullOrEmpty())) {
            // The completion field needs a non-blank actualEndDate plus at least one configured
            // status or reason. With no configuration both null checks pass, so the negated test
            // fails and the field is not added.
            fieldsWhichArePresent.add(SCHEDULER_ACTUAL_FIELDS.ACTUAL_IS_ACTIVITY_COMPLETED())
        }

        // If Actual is activity completed is true
        if (task.isActivityComplete == true) {
            // This is driven only by task.isActivityComplete, independent of the check above. The
            // current status field can appear even when ACTUAL_IS_ACTIVITY_COMPLETED was not
            // added. A null isActivityComplete adds neither this nor the reason field.
            fieldsWhichArePresent.add(SCHEDULER_ACTUAL_FIELDS.ACTUAL_LOCATION_CURRENT_STATUS())

            if (!task.locationCurrentStatus.isNullOrBlank()) {
                // Notes are added only when the first nextBestHeadingStatus entry whose value
                // equals locationCurrentStatus has notesRequired true. No match, or a null flag,
                // means no notes. Only one of the two branches can run, so ACTUAL_NOTES is added
                // at most once.
                val needNotesRequired = configuration?.nextBestHeadingStatus?.firstOrNull { location -> location.value == task.locationCurrentStatus }?.notesRequired == true
                // The notes field is appended after the status field, keeping the completion
                // fields in a fixed order at the tail.
                if (needNotesRequired) {
                    fieldsWhichArePresent.add(SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES())
                }
            }
        }

        // If Actual is activity completed is false
        if (task.isActivityComplete == false) {
            fieldsWhichArePresent.add(SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOT_COMPLETED_REASON())
            if (!task.locationCurrentStatus.isNullOrBlank()) {
                // This is the same lookup against notCompletedReasons. Here locationCurrentStatus
                // holds the selected reason value.
                val needNotesRequired = configuration?.notCompletedReasons?.firstOrNull { location -> location.value == task.locationCurrentStatus }?.notesRequired == true
                if (needNotesRequired) {
                    fieldsWhichArePresent.add(SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES())
                }
            }
        }

        // All the present fields which are not planned fields
        val fieldsToBeRemovedFromFieldsWhichCannotBeEdited =  mutableListOf<SCHEDULER_FIELDS>()
        // In update mode, the editable fields are every present field that is not a planned field.
        // That includes the completion status, reason and notes fields appended above.
        fieldsToBeRemovedFromFieldsWhichCannotBeEdited.addAll(fieldsWhichArePresent)
        fieldsToBeRemovedFromFieldsWhichCannotBeEdited.removeAll { it is SCHEDULER_PLANNED_FIELDS }

        // Remove field [Actual Quantity] when it is not present
        if (fieldsWhichArePresent.firstOrNull { it.title == "Actual quantity" } == null) {
            fieldsToBeRemovedFromFieldsWhichCannotBeEdited.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_QUANTITY }?.let { fieldsToBeRemovedFromFieldsWhichCannotBeEdited.remove(it) }
        }

        // Put the completion status and notes fields here together
        val fieldsOfTaskWhichShouldNotBeDisplayeDuringUpdateBehaviour = mutableListOf<SCHEDULER_FIELDS>()
        // In update mode, mandatoryFields holds only those completion fields that are
        // actually present, and each of them is also in the editable list. Example:
        // isActivityComplete false with a matching reason whose notesRequired is true gives
        // [ACTUAL_NOT_COMPLETED_REASON, ACTUAL_NOTES]. ACTUAL_IS_ACTIVITY_COMPLETED comes first
        // when it was added.
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_IS_ACTIVITY_COMPLETED }?.let {  fieldsOfTaskWhichShouldNotBeDisplayeDuringUpdateBehaviour.add(it); }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_LOCATION_CURRENT_STATUS }?.let  { fieldsOfTaskWhichShouldNotBeDisplayeDuringUpdateBehaviour.add(it) }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOT_COMPLETED_REASON }?.let { fieldsOfTaskWhichShouldNotBeDisplayeDuringUpdateBehaviour.add(it) }
        fieldsWhichArePresent.firstOrNull { it is SCHEDULER_ACTUAL_FIELDS.ACTUAL_NOTES }?.let { fieldsOfTaskWhichShouldNotBeDisplayeDuringUpdateBehaviour.add(it) }




        return SchedulerFieldsBundle(
            displayFields = fieldsWhichArePresent,
            mandatoryFields = fieldsOfTaskWhichShouldNotBeDisplayeDuringUpdateBehaviour,
            editableFields = fieldsToBeRemovedFromFieldsWhichCannotBeEdited
        )

    }

}
