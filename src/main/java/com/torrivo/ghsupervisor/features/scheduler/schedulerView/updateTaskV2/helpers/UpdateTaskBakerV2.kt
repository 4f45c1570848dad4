/*
 * Saves an edited scheduler task by comparing the task, production data and consumables before and
 * after the edit, then writing new task-progress, consumable, equipment-state and
 * location-material-history records and finally the task itself. updateTask is the only entry
 * point and runs a fixed sequence: it fetches the current user's existing progresses, marks them
 * UNDO, writes fresh start, production and end progresses, then consumables, equipment state and
 * the task. Callback-style repository calls are wrapped in suspendCoroutine, so each step finishes
 * before the next begins. Three fields are shared between steps: the fetched progress list (filled
 * by the pre-fetch, read by the undo), the set of generated cycle ids (filled by the state-based
 * handler, written onto the task last), and the equipment capacity stamped on each progress.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import android.app.Application
import android.util.Log

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.exhaustive
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualField
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.advMucking.SavAdvanceMucking.Companion.shrinkByLoadType
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.bolts.SavBoltTypeSize.Companion.shrinkToBoltSizeAndType
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.drill.SavDrilling.Companion.shrinkToHoledType
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.state.SavStateBased.Companion.shrinkByMaterial
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.trackTruck.SavTrackTruck.Companion.shrinkByTruckAndMaterial
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Takes pairs of before and after values (initialTask and modTask, initialProductionData and
 * modTaskProgress, initialConsumables and modConsumables) plus the production view's field, whose
 * concrete subtype picks the production handler.
 */
class UpdateTaskBakerV2 (
        context : Application,
        private val operations: CbOperations,
        private val initialTask: CbTask,
        private val modTask: CbTask,
        private val initialProductionData: List<CbTaskProgress>?,
        private val modTaskProgress: List<CbTaskProgress>?,
        private val productionData: SchedulerActualField?,
        private val initialConsumables: CbConsumable?,
        private val modConsumables: CbConsumable?,
): BaseViewModel(context) {


    /**
     * Stays null until handleDataPreFetch runs; undoAllUserTaskProgresses reads it, so the two
     * must run in that order.
     */
    private var mAllUserTaskProgresses : List<CbTaskProgress>? = null
    private var mOperations : CbOperations? = null
    /**
     * Stays null unless the state-based handler generates at least one cycle; handleTask assigns
     * it to the task's cycles as it is, so a task with no state-based cycles is saved with null
     * cycles.
     */
    private var newCycles: MutableSet<String>? = null//for the cycles
    /**
     * Read once from the edited task's equipment at construction and copied onto the equipment of
     * most records written here, so a progress keeps the capacity the task had when this object
     * was built.
     */
    private var mEquipmentCapacity : Float? = null

    /**
     * An inner class, so it can read modTask and the outer repositories; it is only created when
     * the first material history check runs.
     */
    private val lmhHandler by lazy { LocationMaterialHistoryHandler() }
    init {
        mEquipmentCapacity = modTask.equipment?.capacity
    }

    /**
     * The order matters: the existing progresses are fetched and undone before any new ones are
     * saved, so the undo list never contains this run's records; handleTask comes last because
     * newCycles is filled while the production progresses are written.
     */
    suspend fun updateTask(){

        Log.d(TAG, "Task updating initiated.")
        handleDataPreFetch()
        undoAllUserTaskProgresses()
        handleTaskProgresses()
        handleConsumables()
        handleEquipmentState()
        handleTask()
    }

    /**
     * Both fetches are awaited one after the other. Each throws a NullPointerException if the
     * task's operation, the task _id or the stored user id is null.
     */
    private suspend fun handleDataPreFetch() {
        // Converts the repository callback into a suspending call, which resumes with whatever
        // configuration the callback receives, possibly null.
        val getOperationsConfiguration: suspend (String) -> CbOperations? = { operation ->
            suspendCoroutine { cont ->
                repoConfig.getOperationsConfiguration(operation) { cont.resume(it) }
            }
        }
        // The current user's saved progresses of this task, undone before the new ones are written.
        val fetchUserTaskProgresses: suspend () -> Unit = {
            mAllUserTaskProgresses = suspendCoroutine { cont ->
                repoTask.getAllTaskProgressesForTask(modTask._id!!, repoSharedPreferences.getUserId()!!) { cont.resume(it) }
            }
        }
        mOperations = getOperationsConfiguration(modTask.operation!!)
        fetchUserTaskProgresses()
    }

    private suspend fun handleTaskProgresses(){
        handleStartTaskProgress()
        handleProductionTaskProgress(productionData)
        handleEndTaskProgress()
    }

    /**
     * A start progress is written on every update, even when actualStartDate is null; action
     * "SAVE" is what separates it from the records later marked "UNDO".
     */
    private suspend fun handleStartTaskProgress(){
        val startTaskProgress = CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())
        startTaskProgress._id = getRandomUDID()
        startTaskProgress.updatedAt = getCurrentDateInServerFormat()
        // The safe call skips the capacity when the generated progress has no equipment object.
        startTaskProgress.equipment?.capacity = mEquipmentCapacity
        startTaskProgress.action = "SAVE"
        startTaskProgress.data?.type = "START"
        startTaskProgress.data?.actualStartDate = modTask.actualStartDate
        startTaskProgress.owner = getCurrentUser()
        startTaskProgress.save()
        Log.d(TAG, "Saved new start task progress.")
    }
    private suspend fun handleEndTaskProgress(){
        // No end progress exists while the task has no end date, so an open task only gets start
        // and production records.
        if (modTask.actualEndDate.isNullOrEmpty()) return
        val endTaskProgress = CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())
        endTaskProgress._id = getRandomUDID()
        endTaskProgress.action = "SAVE"
        endTaskProgress.updatedAt = getCurrentDateInServerFormat()
        endTaskProgress.owner = getCurrentUser()
        endTaskProgress.equipment?.capacity = mEquipmentCapacity
        endTaskProgress.data?.type = "END"
        endTaskProgress.data?.actualEndDate = modTask.actualEndDate
        endTaskProgress.data?.activityComplete = modTask.isActivityComplete
        endTaskProgress.data?.locationCurrentStatus = modTask.locationCurrentStatus
        endTaskProgress.data?.notes=modTask.notes
        endTaskProgress.save()
        Log.d(TAG, "Saved new end task progress.")
    }

    /**
     * Selects one handler per production view type. The non-production field types throw an
     * AssertionError carrying the field's title, so a wrongly wired view fails loudly instead of
     * silently saving nothing.
     */
    private suspend fun handleProductionTaskProgress(productionData:SchedulerActualField?){
        if(productionData==null) return
        when(productionData){
            is SafCountBased -> handleCountBased()
            is SafStateBased -> handleStateBased(productionData)
            is SafBoltTypeSize -> handleBoltsBased()
            is SafDrillHoles -> handleHoleBased()
            is SafAdvanceMucking -> handleAdvanceMucking()
            is SafSDIncrementBased -> handleSDIncrement()
            is SafTrackTruck -> handleTrackTruck()
            //the below scenarios should never occur
            //hence the exception that will be thrown if they occur
            is SafProdImages, is SafActualStartDate, is SafActualEndDate, is SafsActualEndDateStateBased, is SafConsumables ->
                throw AssertionError("Invalid production view ${productionData.title}.")
        }.exhaustive
    }


    /**
     * Writes a single progress carrying the task's total quantity as text, for example 12.5f
     * becomes "12.5"; a null or zero quantity writes nothing.
     */
    private suspend fun handleCountBased(){
        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return//not adding a task progress if quantity is null
        val countBasedTaskProgress = CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())
        countBasedTaskProgress.data?.quantity = modTask.actualQuantity.toString()
        countBasedTaskProgress.equipment?.capacity = mEquipmentCapacity
        countBasedTaskProgress._id = getRandomUDID()
        countBasedTaskProgress.updatedAt = getCurrentDateInServerFormat()
        countBasedTaskProgress.createdAt = getCurrentDateInServerFormat()
        countBasedTaskProgress.save()
        Log.d(TAG, "Saved new production task progress.")
    }

    /**
     * Writes one progress per group that shrinkToHoledType returns, with the group's quantity and
     * size normalised through toSafeFloat. Only the task total is checked for zero, so a group
     * with a zero quantity is still saved when the total is non-zero.
     */
    private suspend fun handleHoleBased(){
        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return//not adding a task progress if quantity is null
        val user = getCurrentUser()
        modTaskProgress?.shrinkToHoledType()
                ?.forEach{
                    val holeTask = CbTaskProgress.getTaskProgress(modTask, null, user)
                    holeTask._id = getRandomUDID()
                    holeTask.equipment?.capacity = mEquipmentCapacity
                    holeTask.data?.quantity = it.data?.quantity?.toSafeFloat()?.toString()
                    holeTask.data?.size = it.data?.size?.toSafeFloat()?.toString()
                    holeTask.data?.holeType = it.data?.holeType
                    holeTask.save()
                } ?: return
    }

    /**
     * Same pattern as the hole handler, but only the quantity is normalised; size and type are
     * copied from the group unchanged.
     */
    private suspend fun handleBoltsBased(){
        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return//not adding a task progress if quantity is null
        val user = getCurrentUser()
        modTaskProgress?.shrinkToBoltSizeAndType()
                ?.forEach{
                    val holeTask = CbTaskProgress.getTaskProgress(modTask, null, user)
                    holeTask._id = getRandomUDID()
                    holeTask.equipment?.capacity = mEquipmentCapacity
                    holeTask.data?.quantity = it.data?.quantity?.toSafeFloat()?.toString()
                    holeTask.data?.size = it.data?.size
                    holeTask.data?.type = it.data?.type
                    holeTask.save()
                } ?: return
    }

    /**
     * One progress per load-type group. The group's own createdAt is kept, and that timestamp
     * becomes the effective time of any material history. Location and destination fall back to
     * the task's when the group lacks them.
     */
    private suspend fun handleAdvanceMucking(){
        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return//not adding a task progress if quantity is null
        val user = getCurrentUser()
        modTaskProgress?.shrinkByLoadType()
                ?.forEach{
                    val loadTypeTask = CbTaskProgress.getTaskProgress(modTask, null, user)
                    loadTypeTask._id = getRandomUDID()
                    loadTypeTask.createdAt =it.createdAt
                    loadTypeTask.location = it.location ?: modTask.location
                    loadTypeTask.destination = it.destination ?: modTask.destinationLocation
                    loadTypeTask.material = it.material
                    loadTypeTask.equipment?.capacity = mEquipmentCapacity
                    loadTypeTask.data?.quantity = it.data?.quantity?.toSafeFloat()?.toString()
                    loadTypeTask.data?.type = it.data?.type
                    loadTypeTask.data?.stateCategory = it.data?.stateCategory
                    // Material history reads this record's location, material and createdAt, so
                    // each must be non-null or createMaterialHistoryFor throws.
                    loadTypeTask.save()
                    //material history to be created here
                    lmhHandler.handleMaterialHistoryForAdvanceMucking(loadTypeTask)

                } ?: return
    }

    /**
     * For each material group of the dumping progresses, writes a synthetic cycle: one progress
     * per configured state, then a CYCLE_END record, and then checks material history for that
     * cycle.
     */
    private suspend fun handleStateBased(productionField: SafStateBased){

        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return//not adding a task progress if quantity is null
        val user = getCurrentUser()

        productionField.dumpingTaskProgress
                ?.shrinkByMaterial(productionField.forSource)
                ?.forEach{
                    // Only the DUMPING_MATERIAL state receives this quantity; the other states
                    // keep whatever getTaskProgress filled in.
                    val quantity = it.data?.quantity?.toSafeFloat()?.toString()
                            //forwarding quantity of DUMPING_MATERIAL
                    //creating and supplying task progress data for a dummy cycle ID
                    val cycleID= getRandomUDID()
                    // forSource decides which end comes from the group: when true the group
                    // supplies the location and the task supplies the destination, otherwise the
                    // task supplies the location and the group supplies the destination.
                    val (m, l, d) =
                            if(productionField.forSource)
                                Triple(it.material, it.location, modTask.destinationLocation)
                            else
                                Triple(it.material, modTask.location, it.destination)
                    // Starts the set with the first id and adds to it afterwards; handleTask later
                    // writes the whole set onto the task.
                    if(newCycles == null) newCycles= mutableSetOf(cycleID) else newCycles!!.add(cycleID)
                    // Looks up the states under supportingOperation, or under "DEFAULT" when that
                    // is null. A missing entry also falls back to "DEFAULT", and an empty list
                    // means no state records, though CYCLE_END is still saved, with a null
                    // stateCategory.
                    val stateConfig = operations.activityData
                                        ?.states
                                        ?.get(modTask.supportingOperation?: "DEFAULT")
                                    ?: operations.activityData
                                    ?.states
                                    ?.get("DEFAULT")
                                    ?: emptyList()
                    // A template that is never saved itself; each saved record is a clone that
                    // gets its own _id.
                    val cycleTask = CbTaskProgress.getTaskProgress(modTask, null, user)
                    cycleTask.material = m
                    cycleTask.location = l
                    cycleTask.destination = d
                    cycleTask.equipment?.capacity = mEquipmentCapacity
                    cycleTask.createdAt = it.createdAt
                    //start saving start, loading, transit and dumping documents
                    stateConfig.sortedBy { state -> state.index ?: 0 }
                            .forEach { stateConfig ->
                                CbTaskProgress.clone(cycleTask).apply {
                                    _id = getRandomUDID()
                                    // States are saved in ascending index order, with a null index
                                    // counted as 0; for indexes 2, 0, 1 the saves run 0, 1, 2.
                                    data?.type = stateConfig.stateValue
                                    data?.stateCategory = stateConfig.stateCategory
                                    if (stateConfig.stateCategory == "DUMPING_MATERIAL")
                                        data?.quantity = quantity //update quantity
                                    updatedAt = getCurrentDateInServerFormat()
                                    this.save()
                                }
                            }
                    //now lastly update the task progress with type = CYCLE_END
                    CbTaskProgress.clone(cycleTask).let { cycleEndTp ->
                            cycleEndTp._id = getRandomUDID()
                            cycleEndTp.data?.type = "CYCLE_END"
                            // Takes the category of the highest-index state, so CYCLE_END shares
                            // the last state's category; for example, with indexes 0 to 2 it
                            // copies index 2's category.
                            cycleEndTp.data?.stateCategory = stateConfig.maxByOrNull { state -> state.index ?: 0 }?.stateCategory
                            cycleEndTp.updatedAt = getCurrentDateInServerFormat()
                            cycleEndTp.save()
                    }
                    // Uses the template, so its location, material and createdAt match the cycle's
                    // records.
                    lmhHandler.handleMaterialHistoryForStateBased(cycleTask)

                } ?: return
    }

    /**
     * One object is saved up to twice with a new _id each time: as LOADING with quantity "0.0"
     * when it has a location id, then as DUMPING with the task's quantity when it has a
     * destination id. If neither id is present, nothing is saved.
     */
    private suspend fun handleSDIncrement(){

        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return//not adding a task progress if quantity is null
        val user = getCurrentUser()
        val sdTp = CbTaskProgress.getTaskProgress(modTask, null, user)
        sdTp.data?.quantity = modTask.actualQuantity.toString()
        sdTp.equipment?.capacity = mEquipmentCapacity
        //loading
        if(sdTp.location?.id.isNullOrEmpty().not()) {
            sdTp._id = getRandomUDID()
            sdTp.data?.type = "LOADING"
            // Loading carries a zero quantity, so the moved amount is recorded on the dumping
            // record only.
            sdTp.data?.quantity = 0f.toString()
            sdTp.data?.stateCategory = "LOADING_MATERIAL" //added for not null
            sdTp.updatedAt = getCurrentDateInServerFormat()
            sdTp.createdAt = getCurrentDateInServerFormat()
            sdTp.save()
        }
        //dumping
        if(sdTp.destination?.id.isNullOrEmpty().not()) {
            sdTp._id = getRandomUDID()
            sdTp.data?.type = "DUMPING"
            sdTp.data?.quantity = modTask.actualQuantity?.toString()
            sdTp.data?.stateCategory = "DUMPING_MATERIAL"
            sdTp.updatedAt = getCurrentDateInServerFormat()
            sdTp.createdAt = getCurrentDateInServerFormat()
            sdTp.save()
        }

        Log.d(TAG, "Saved new production task progress.")
    }

    /**
     * Unlike the other handlers, the template is built from initialTask rather than modTask.
     * Groups are saved in ascending createdAt order, with nulls first, but each record is stamped
     * with the current time instead of the group's time.
     */
    private suspend fun handleTrackTruck(){
        if(modTask.actualQuantity==null ||
                modTask.actualQuantity == 0f) return
        val user = getCurrentUser()
        val trackTruckTask = CbTaskProgress.getTaskProgress(initialTask, null, user)
        modTaskProgress
                ?.shrinkByTruckAndMaterial()
                ?.sortedBy { it.createdAt }
                ?.forEach{
                    // Each clone takes the group's data object and material as they are; no
                    // equipment capacity is set here.
                    CbTaskProgress.clone(trackTruckTask).let { trackTruckTp ->
                        trackTruckTp.data = it.data
                        trackTruckTp.material = it.material
                        trackTruckTp._id = getRandomUDID()
                        trackTruckTp.createdAt = getCurrentDateInServerFormat()
                        trackTruckTp.updatedAt = getCurrentDateInServerFormat()
                        trackTruckTp.save()
                    }

                }
        Log.d(TAG, "Saved new production task progress.")
    }

    /**
     * Re-saves each fetched progress with action "UNDO" instead of deleting it; a null or empty
     * list does nothing.
     */
    private suspend fun undoAllUserTaskProgresses(){
        if(mAllUserTaskProgresses.isNullOrEmpty()) return//nothing to do
        mAllUserTaskProgresses?.forEach {
            it.action = "UNDO"
            it.updatedAt= getCurrentDateInServerFormat()
            it.save()
            Log.d(TAG, "Undone ${it.data?.type} taskProgress : ${it._id}.")
        }
        Log.d(TAG, "Undone all previous task progresses.")
    }

    /**
     * Skips the task save when modTask equals initialTask by equals, in which case any newCycles
     * collected in this run are not written to the task.
     */
    private suspend fun handleTask(){
        //nothing needs to be done
        if(modTask==initialTask) return
        // Throws a ClassCastException if getSupTask does not return a CbOpTask.
        val supTask = modTask.getSupTask(true).let {it as CbOpTask }
                .apply {
                    cycles = newCycles
                    updatedAt= getCurrentDateInServerFormat()
                }
        // A null result from save is treated as a failed write and raised as an AssertionError.
        supTask.save()
                .let { it ?: throw AssertionError("Failed to save updated Task.") }
        Log.d(TAG, "Updated the task.")
    }

    /**
     * Writes one consumable record built from the edited list, unless the data lists before and
     * after are equal (including both being null).
     */
    private suspend fun handleConsumables(){
        val saveConsumables: suspend (CbConsumable) -> Unit = { consumable ->
            suspendCoroutine<Unit> { cont ->
                repoProduction.saveConsumables(consumable) { cont.resume(Unit) }
            }
        }
        if(initialConsumables?.data==modConsumables?.data)  return
        // The earlier record is reused only when the current user owns it: its _id, start and
        // createdAt are kept, so the save targets that same record. Otherwise a new id is made and
        // start is the current time.
        val initConsumable = if(initialConsumables?.owner?.id == repoSharedPreferences.getUserId()) initialConsumables else null
                //take consumables if owned by current user
        val cons = CbConsumable().apply {
            // A null edited list is saved as an empty list rather than skipped.
            data = modConsumables?.data ?: mutableListOf()
            equipment = modTask.equipment
            equipment?.capacity = mEquipmentCapacity
            owner = getCurrentUser()
            task = getDefinition(modTask)
            shift = modTask.shift
            shiftDate = modTask.shiftDate
            start = initConsumable?.start ?: getCurrentDateInServerFormat()
            end = getCurrentDateInServerFormat()
            autoEnd = false
            status = "DONE"
            //same as old else new
            _id = initConsumable?._id ?: getRandomUDID()
            createdAt = initConsumable?.createdAt ?: getCurrentDateInServerFormat()
            updatedAt = getCurrentDateInServerFormat()
        }
        saveConsumables(cons)
    }

    /**
     * Writes a "START" equipment state for the task's equipment, but only when the original task
     * had no end date and the state configuration could be fetched.
     */
    private suspend fun handleEquipmentState(){
        val saveEquipmentState: suspend (CbEquipmentState) -> Unit = { state ->
            suspendCoroutine<Unit> { cont ->
                repoEquipment.saveEquipmentState(state) { cont.resume(Unit) }
            }
        }
        // Resumes with the config and reason pair delivered to EquipmentStateResultCallback, or
        // with null.
        val getEquipmentStateConfiguration: suspend () -> Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? = {
            suspendCoroutine { cont ->
                repoConfig.getEquipmentStateConfigurationList(EquipmentStateResultCallback(cont))
            }
        }
        //an equipment state is only written while the task has no end date yet
        if (initialTask.actualEndDate.isNullOrBlank().not()) return
        // A null configuration ends the step without writing anything.
        val (stateConfig, reason) = getEquipmentStateConfiguration() ?: return
        val equipmentState =CbEquipmentState(
                null,
                null, modTask.equipment, reason,
                null,
                modTask.actualEndDate, getCurrentUser(),
                stateConfig,
                "START",
                null,
                modTask.shiftDate, modTask.shift)
        // Both timestamps come from the clock at save time, not from the task.
        equipmentState.createdAt = getCurrentDateInServerFormat()
        equipmentState.updatedAt = getCurrentDateInServerFormat()
        saveEquipmentState(equipmentState)
    }


    /**
     * Adds a location material history record when a production record changes which material is
     * at a location.
     */
    inner class LocationMaterialHistoryHandler{

        /**
         * Advance mucking and state-based cycles use the same check; they are separate entry
         * points only.
         */
        suspend fun handleMaterialHistoryForAdvanceMucking(taskProgress: CbTaskProgress){
            //lmh creation for cycle end is required
            createMaterialHistoryFor(taskProgress)
        }

        /**
         * Called with the cycle template, whose createdAt is the dumping group's time.
         */
        suspend fun handleMaterialHistoryForStateBased(taskProgress: CbTaskProgress){
            //lmh creation for cycle end is required
            createMaterialHistoryFor(taskProgress)
        }

        /**
         * Throws if the progress has no location, no material or no createdAt; that createdAt
         * becomes the history's effective time.
         */
        private suspend fun createMaterialHistoryFor(taskProgress: CbTaskProgress){
            Log.d(TAG, "Checking and creating location material history document for ${taskProgress.task?.operation}")
            val locationId: String = taskProgress.location?.id!!
            val materialId: String = taskProgress.material?.id!!
            val time: String = taskProgress.createdAt!!
            val createNew = checkIfMaterialHistoryCreationRequired(locationId, materialId, time)
            Log.d(TAG, "Is LMH for $locationId, $materialId, $time required : $createNew")
            if(createNew.not()) return
            val location = taskProgress.location!!
            val material = taskProgress.material!!
            createLocationMaterialHistory(location, material, time)

        }

        /**
         * Returns true when there is no earlier history at this location as of the given time, or
         * when its material id is null, empty or different. For example, last material "A" with
         * new "B" gives true, while "A" with "A" gives false.
         */
        private suspend fun checkIfMaterialHistoryCreationRequired(locationId: String,
                                                                   materialId: String,
                                                                   time: String): Boolean{
            val materialHistory = repoLocation
                                       .getLastKnownMaterialHistoryFor(locationId, time)
            val mId = materialHistory?.material?.id?: return true
            return mId.isEmpty() || (mId != materialId)
        }

        /**
         * The record is stamped with the current user as both creator and updater, and with the
         * task's shift, shift date and task definition.
         */
        private suspend fun createLocationMaterialHistory( location: CbLocationDefinition,
                                                           material: CbMaterialDefinition,
                                                           time: String ){
            val orderLoading=""
            val effectiveFrom =time
            val updatedBy= getCurrentUser()
            val createdBy= getCurrentUser()
            val shift = modTask.shift
            val shiftDate = modTask.shiftDate
            val taskDefinition = getDefinition(modTask)

            val obj = CbLocationMaterialHistory(
                    location, material,
                    orderLoading, effectiveFrom,
                    updatedBy, createdBy,
                    shift, shiftDate,
                    taskDefinition).apply {
                createdAt = getCurrentDateInServerFormat()
                updatedAt = getCurrentDateInServerFormat()
            }
            // Unlike the consumable and equipment state saves, this repository call is made
            // directly without a callback wrapper.
            repoLocation.saveLocationMaterialHistory(obj)
            Log.d(TAG, "Created LMH for ${location.id}, ${material.id}, $time.")
        }
    }


    companion object{
        /**
         * Log tag for every message in this class, including those from the inner handler.
         */
        private val TAG = UpdateTaskBakerV2::class.java.simpleName
    }
}
