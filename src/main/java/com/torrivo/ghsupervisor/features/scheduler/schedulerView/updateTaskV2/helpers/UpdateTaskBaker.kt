/*
 * Writes a supervisor's edits to a scheduled task back to storage by comparing the task, its
 * production progress records and its consumables as first loaded with their edited copies.
 * updateTask is the only entry point and runs fixed steps: prefetch configuration and existing
 * records, then start, production and end progresses, consumables, equipment state, and the task
 * itself last. Each step returns early when its fields are unchanged. Replaced records are not
 * deleted: they are saved again with action "UNDO", and fresh copies with new random ids are saved
 * as "SAVE". Repository callbacks are wrapped in suspendCoroutine so every step finishes before
 * the next begins.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import android.app.Application
import android.util.Log

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition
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
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.advMucking.SavAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.bolts.SavBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.drill.SavDrilling
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.state.SavStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.trackTruck.SavTrackTruck

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds both sides of the comparison: initialTask, initialProductionData and initialConsumables
 * are the loaded state, and modTask, modTaskProgress and modConsumables are the edited state.
 * productionData chooses which production handler runs.
 */
@Deprecated(
        "UpdateTaskBaker has been deprecated as of 7.2.09600055.",
        ReplaceWith("UpdateTaskBakerV2(context, operations,initialTask,modTask,initialProductionData,modTaskProgress,productionData,initialConsumables,modConsumables)", imports = arrayOf("com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers.UpdateTaskBakerV2"))
)
class UpdateTaskBaker(context: Application,
                      private val operations: CbOperations,
                      private val initialTask: CbTask,
                      internal val modTask: CbTask,
                      private val initialProductionData: List<CbTaskProgress>?,
                      private val modTaskProgress: List<CbTaskProgress>?,
                      private val productionData: SchedulerActualField?,
                      private val initialConsumables: CbConsumable?,
                      private val modConsumables: CbConsumable?) : BaseViewModel(context) {

    companion object {
        private val TAG: String = UpdateTaskBaker::class.java.simpleName
    }

    // The current user's existing production progresses for this task; every production handler
    // marks all of them "UNDO" before saving replacements.
    internal var mAllUserProductionTaskProgresses: List<CbTaskProgress>? = null
    // The current user's existing state progresses, searched for the "START" and "END" records to
    // undo.
    internal var mAllUserStatesTaskProgresses: List<CbTaskProgress>? = null
    private var mOperations: CbOperations? = null
    // Ids of cycles built by handleStateBased; handleTask copies this set onto the saved task, and
    // it stays null if no cycle was built.
    private var newCycles: MutableSet<String>? = null
    // Seeded from the edited task's equipment and stamped onto every progress and consumable this
    // class saves.
    internal var mEquipmentCapacity: Float? = modTask.equipment?.capacity

    // Task
    suspend fun updateTask() {
        // handleTask must run after handleTaskProgresses, because it reads newCycles, which only
        // handleStateBased fills.
        Log.d(TAG, "Task updating initiated.")
        handleDataPreFetch()
        handleTaskProgresses()
        handleConsumables()
        handleEquipmentState()
        handleTask()
    }

    // Must run before any handler: the undo steps read mAllUserStatesTaskProgresses and
    // mAllUserProductionTaskProgresses, which nothing else in this class assigns, and both fields
    // are internal, so the helpers that receive this instance can reach them.
    private suspend fun handleDataPreFetch() {
        mOperations = suspendCoroutine {
            // modTask.operation is asserted non-null here, so a task with no operation throws
            // before anything is saved.
            repoConfig.getOperationsConfiguration(modTask.operation!!) { t -> it.resume(t) }
        }
        TaskProgressPreFetch(this)()
        EquipmentPreFetch(this)()
    }

    private suspend fun handleTaskProgresses() {
        handleStartTaskProgress()
        handleProductionTaskProgress(productionData)
        handleEndTaskProgress()
    }

    // Runs only when the actual start date changed.
    private suspend fun handleStartTaskProgress() {
        if (modTask.actualStartDate == initialTask.actualStartDate) return
        // When an old START record exists, the same object is first saved as "UNDO", then given a
        // new id and saved again below as "SAVE", so the old record and its replacement end up
        // with different ids.
        val progress = mAllUserStatesTaskProgresses?.find { it.data?.type == "START" }
                ?.also {
                    it.action = "UNDO"
                    it.updatedAt = getCurrentDateInServerFormat()
                    it.save()
                    Log.d(TAG, "Undone previous start task progress.")
                }
                ?: CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())

        progress._id = getRandomUDID()
        progress.updatedAt = getCurrentDateInServerFormat()
        progress.equipment?.capacity = mEquipmentCapacity
        progress.action = "SAVE"
        // The data? calls write only when the progress has a data object; a null data leaves the
        // type and date unset but the record is still saved.
        progress.data?.type = "START"
        progress.data?.actualStartDate = modTask.actualStartDate
        progress.owner = getCurrentUser()

        progress.save()
        Log.d(TAG, "Saved new start task progress.")
    }

    // Any change to the end date, the completion flag, the location status or the notes rewrites
    // the END record, using the same undo-then-resave pattern as the START record.
    private suspend fun handleEndTaskProgress() {
        if (modTask.actualEndDate == initialTask.actualEndDate &&
                modTask.isActivityComplete == initialTask.isActivityComplete &&
                modTask.locationCurrentStatus == initialTask.locationCurrentStatus &&
                modTask.notes == initialTask.notes) return

        val progress = mAllUserStatesTaskProgresses?.find { it.data?.type == "END" }
                ?.also {
                    it.action = "UNDO"
                    it.updatedAt = getCurrentDateInServerFormat()
                    it.save()
                    Log.d(TAG, "Undone previous end task progress.")
                }
                ?: CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())

        progress._id = getRandomUDID()
        progress.action = "SAVE"
        progress.updatedAt = getCurrentDateInServerFormat()
        progress.owner = getCurrentUser()
        progress.equipment?.capacity = mEquipmentCapacity
        progress.data?.type = "END"
        progress.data?.actualEndDate = modTask.actualEndDate
        progress.data?.activityComplete = modTask.isActivityComplete
        progress.data?.locationCurrentStatus = modTask.locationCurrentStatus
        progress.data?.notes = modTask.notes

        progress.save()
        Log.d(TAG, "Saved new end task progress.")
    }

    // Chooses the production handler from the type of the view: null skips production, and the
    // date, image and consumable views are not production views, so they throw AssertionError.
    private suspend fun handleProductionTaskProgress(productionData: SchedulerActualField?) {
        Log.d(TAG, "handling production data for ${productionData?.title}.")
        when (productionData) {
            null -> Unit
            is SafProdImages, is SafActualStartDate, is SafActualEndDate, is SafsActualEndDateStateBased, is SafConsumables
            -> throw AssertionError("Invalid production view ${productionData.title}.")

            is SafCountBased -> handleCountBased()
            is SafStateBased -> handleStateBased(productionData)
            is SafBoltTypeSize -> handleBoltsBased()
            is SafDrillHoles -> handleHoleBased()
            is SafAdvanceMucking -> handleAdvanceMucking()
            is SafSDIncrementBased -> handleSDIncrement()
            is SafTrackTruck -> handleTrackTruck()
        }.exhaustive
    }

    // A single record holds the whole quantity; a null actualQuantity is stored as "0.0".
    private suspend fun handleCountBased() {
        if (initialTask.actualQuantity == modTask.actualQuantity) return
        undoAllProductionTaskProgresses()

        val progress = CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())
        progress.data?.quantity = (modTask.actualQuantity ?: 0f).toString()
        progress.equipment?.capacity = mEquipmentCapacity
        progress._id = getRandomUDID()
        progress.updatedAt = getCurrentDateInServerFormat()
        progress.createdAt = getCurrentDateInServerFormat()

        progress.save()
        Log.d(TAG, "Saved new production task progress.")
    }

    // Returns only when both the quantity and the progress list are unchanged. The old records are
    // undone before modTaskProgress is checked, so a null list or a null result from
    // shrinkToHoledType leaves the old records undone and saves nothing new.
    private suspend fun handleHoleBased() {
        if (initialTask.actualQuantity == modTask.actualQuantity && initialProductionData == modTaskProgress) return
        undoAllProductionTaskProgresses()

        val user = getCurrentUser()
        val td = modTaskProgress ?: return
        // Each grouped entry becomes one new record, with its quantity and size passed through
        // toSafeFloat and then back to strings.
        val progresses = with(SavDrilling) { td.shrinkToHoledType() } ?: return
        progresses.forEach {
            val newProgress = CbTaskProgress.getTaskProgress(modTask, null, user)
            newProgress._id = getRandomUDID()
            newProgress.equipment?.capacity = mEquipmentCapacity
            newProgress.data?.quantity = it.data?.quantity?.toSafeFloat()?.toString()
            newProgress.data?.size = it.data?.size?.toSafeFloat()?.toString()
            newProgress.data?.holeType = it.data?.holeType
            newProgress.save()
        }
    }

    // Same flow as the hole handler, except the size and type are copied as they are and only the
    // quantity is normalised.
    private suspend fun handleBoltsBased() {
        if (initialTask.actualQuantity == modTask.actualQuantity && initialProductionData == modTaskProgress) return
        undoAllProductionTaskProgresses()

        val user = getCurrentUser()
        val td = modTaskProgress ?: return
        val progresses = with(SavBoltTypeSize) { td.shrinkToBoltSizeAndType() } ?: return
        progresses.forEach {
            val newProgress = CbTaskProgress.getTaskProgress(modTask, null, user)
            newProgress._id = getRandomUDID()
            newProgress.equipment?.capacity = mEquipmentCapacity
            newProgress.data?.quantity = it.data?.quantity?.toSafeFloat()?.toString()
            newProgress.data?.size = it.data?.size
            newProgress.data?.type = it.data?.type
            newProgress.save()
        }
    }

    // The location and destination of each load group fall back to the task's own location and
    // destination when the group has none.
    private suspend fun handleAdvanceMucking() {
        if (initialTask.actualQuantity == modTask.actualQuantity && initialProductionData == modTaskProgress) return
        undoAllProductionTaskProgresses()

        val user = getCurrentUser()
        val td = modTaskProgress ?: return
        val progresses = with(SavAdvanceMucking) { td.shrinkByLoadType() } ?: return
        progresses.forEach {
            val newProgress = CbTaskProgress.getTaskProgress(modTask, null, user)
            newProgress._id = getRandomUDID()
            newProgress.location = it.location ?: modTask.location
            newProgress.destination = it.destination ?: modTask.destinationLocation
            newProgress.material = it.material
            newProgress.equipment?.capacity = mEquipmentCapacity
            newProgress.data?.quantity = it.data?.quantity?.toSafeFloat()?.toString()
            newProgress.data?.type = it.data?.type
            newProgress.data?.stateCategory = it.data?.stateCategory
            newProgress.save()
        }
    }

    // Rebuilds whole cycles, one per material group of dumpingTaskProgress. For example, with
    // states at indices 2, 0 and 1, each group saves records in index order 0, 1, 2 and then a
    // CYCLE_END record, which is four saves per group.
    private suspend fun handleStateBased(productionField: SafStateBased) {
        if (initialTask.actualQuantity == modTask.actualQuantity && initialProductionData == modTaskProgress) return
        undoAllProductionTaskProgresses()

        val user = getCurrentUser()
        val td = productionField.dumpingTaskProgress ?: return
        val progresses = with(SavStateBased) { td.shrinkByMaterial(productionField.forSource) } ?: return
        progresses.forEach { dumping ->
            val q = dumping.data?.quantity?.toSafeFloat()?.toString()
            val cycleId = getRandomUDID()
            val cycleMat = dumping.material
            // forSource decides which end comes from the group: if true, the cycle runs from the
            // group's location to the task's destination; otherwise it runs from the task's
            // location to the group's destination.
            val cycleStart = if (productionField.forSource) dumping.location else modTask.location
            val cycleEnd = if (productionField.forSource) modTask.destinationLocation else dumping.destination
            newCycles = newCycles?.apply { add(cycleId) } ?: mutableSetOf(cycleId)

            // States are looked up under supportingOperation, then under "DEFAULT". If neither
            // exists, the list is empty and each cycle saves only a CYCLE_END record, whose
            // stateCategory is null.
            val states = operations.activityData?.states?.get(modTask.supportingOperation ?: "DEFAULT")
                    ?: operations.activityData?.states?.get("DEFAULT")
                    ?: emptyList()

            // The shared base is only cloned and never saved itself, so each saved state gets its
            // own id and timestamps.
            val cycleBase = CbTaskProgress.getTaskProgress(modTask, null, user).also { prod ->
                prod.material = cycleMat
                prod.location = cycleStart
                prod.destination = cycleEnd
                prod.equipment?.capacity = mEquipmentCapacity
            }

            states.sortedBy { it.index ?: 0 }.forEach { state ->
                CbTaskProgress.clone(cycleBase).also { p ->
                    p._id = getRandomUDID()
                    p.data?.type = state.stateValue
                    p.data?.stateCategory = state.stateCategory
                    // Only the dumping state carries the group's quantity; the other states
                    // inherit whatever quantity the base had.
                    if (state.stateCategory == "DUMPING_MATERIAL") p.data?.quantity = q
                    p.createdAt = getCurrentDateInServerFormat()
                    p.updatedAt = getCurrentDateInServerFormat()
                }.also { p -> p.save() }
            }

            CbTaskProgress.clone(cycleBase).also { p ->
                p._id = getRandomUDID()
                p.data?.type = "CYCLE_END"
                // CYCLE_END takes the category of the highest-indexed state, and a null index
                // counts as 0 in both the sort and this choice.
                p.data?.stateCategory = states.maxByOrNull { it.index ?: 0 }?.stateCategory
                p.createdAt = getCurrentDateInServerFormat()
                p.updatedAt = getCurrentDateInServerFormat()
            }.also { it.save() }
        }
    }

    // One progress object is saved up to twice, with its id and fields overwritten in between.
    // With actualQuantity 12.5, a location id gives a LOADING record with "0.0", and a destination
    // id then gives a DUMPING record with "12.5". With neither id, the old records are undone and
    // nothing is saved.
    private suspend fun handleSDIncrement() {
        if (initialTask.actualQuantity == modTask.actualQuantity) return
        undoAllProductionTaskProgresses()

        val progress = CbTaskProgress.getTaskProgress(modTask, null, getCurrentUser())
        progress.data?.quantity = (modTask.actualQuantity ?: 0f).toString()
        progress.equipment?.capacity = mEquipmentCapacity

        if (!progress.location?.id.isNullOrEmpty()) {
            progress._id = getRandomUDID()
            progress.data?.type = "LOADING"
            progress.data?.quantity = 0f.toString()
            progress.data?.stateCategory = "LOADING_MATERIAL"
            progress.updatedAt = getCurrentDateInServerFormat()
            progress.createdAt = getCurrentDateInServerFormat()
            progress.save()
        }
        if (!progress.destination?.id.isNullOrEmpty()) {
            progress._id = getRandomUDID()
            progress.data?.type = "DUMPING"
            // Unlike the count-based handler, a null actualQuantity gives a null quantity here
            // rather than "0.0".
            progress.data?.quantity = modTask.actualQuantity?.toString()
            progress.data?.stateCategory = "DUMPING_MATERIAL"
            progress.updatedAt = getCurrentDateInServerFormat()
            progress.createdAt = getCurrentDateInServerFormat()
            progress.save()
        }
        Log.d(TAG, "Saved new production task progress.")
    }

    private suspend fun handleTrackTruck() {
        if (initialTask.actualQuantity == modTask.actualQuantity && initialProductionData == modTaskProgress) return
        undoAllProductionTaskProgresses()

        // The base record is built from initialTask rather than modTask, and each clone then
        // replaces its data and material with the group's values.
        val progress = CbTaskProgress.getTaskProgress(initialTask, null, getCurrentUser())
        val td = modTaskProgress ?: run { Log.d(TAG, "Saved new production task progress."); return }
        // Groups are sorted by createdAt, so their replacements are saved in that order, although
        // each one gets a fresh creation time.
        val progresses = with(SavTrackTruck) { td.shrinkByTruckAndMaterial() }?.sortedBy { it.createdAt }
                ?: run { Log.d(TAG, "Saved new production task progress."); return }
        progresses.forEach {
            CbTaskProgress.clone(progress).also { p ->
                p.data = it.data
                p.material = it.material
                p._id = getRandomUDID()
                p.createdAt = getCurrentDateInServerFormat()
                p.updatedAt = getCurrentDateInServerFormat()
            }.also { p -> p.save() }
        }
        Log.d(TAG, "Saved new production task progress.")
    }

    // Shared by every production handler; an empty or null list undoes nothing.
    private suspend fun undoAllProductionTaskProgresses() {
        if (mAllUserProductionTaskProgresses.isNullOrEmpty()) return
        mAllUserProductionTaskProgresses?.forEach {
            it.action = "UNDO"
            it.updatedAt = getCurrentDateInServerFormat()
            it.save()
            Log.d(TAG, "Undone previous production data.")
        }
    }

    // Skips saving when the edited task equals the loaded one. Otherwise cycles is overwritten
    // with newCycles, so a task whose update built no cycles is saved with null cycles.
    private suspend fun handleTask() {
        if (modTask == initialTask) return
        modTask.getSupTask(true).also { it.cycles = newCycles; it.updatedAt = getCurrentDateInServerFormat() }
                .also { it.save() ?: throw AssertionError("Failed to save updated Task.") }
        Log.d(TAG, "Updated the task.")
    }

    // Only the data lists are compared. The earlier record's id, start and createdAt are reused
    // only when the current user owns it; otherwise a new record with a new id is saved, and a
    // null edited list becomes empty.
    private suspend fun handleConsumables() {
        if (initialConsumables?.data == modConsumables?.data) return
        val initialConsumableSafe = initialConsumables?.takeIf { it.owner?.id == repoSharedPreferences.getUserId() }
        val consumable = CbConsumable().also {
            it.data = modConsumables?.data ?: arrayListOf()
            it.equipment = modTask.equipment
            it.equipment?.capacity = mEquipmentCapacity
            it.owner = getCurrentUser()
            it.task = modTask.getDefinition()
            it.shift = modTask.shift
            it.shiftDate = modTask.shiftDate
            it.start = initialConsumableSafe?.start ?: getCurrentDateInServerFormat()
            it.end = getCurrentDateInServerFormat()
            it.autoEnd = false
            it.status = "DONE"
            it._id = initialConsumableSafe?._id ?: getRandomUDID()
            it.createdAt = initialConsumableSafe?.createdAt ?: getCurrentDateInServerFormat()
            it.updatedAt = getCurrentDateInServerFormat()
        }
        // Suspends until the repository callback fires, which keeps the steps in order.
        suspendCoroutine<Unit> { cont -> repoProduction.saveConsumables(consumable) { cont.resume(Unit) } }
    }

    // Runs only when the loaded task had no actual end date, that is, on the first time it ends;
    // later edits to the end date leave equipment state alone.
    private suspend fun handleEquipmentState() {
        if (initialTask.actualEndDate.isNullOrBlank().not()) return
        // EquipmentStateConfigFinder picks a state and reason pair from the configuration list; a
        // null list or no match skips saving.
        val stateDefinition = suspendCoroutine<Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>?> { cont ->
            repoConfig.getEquipmentStateConfigurationList { tstates -> cont.resume(tstates?.let(EquipmentStateConfigFinder)) }
        } ?: return
        // The new equipment state is typed "START" and dated at the task's actual end date.
        CbEquipmentState(equipment = modTask.equipment, reason = stateDefinition.second,
                state = stateDefinition.first, date = modTask.actualEndDate, owner = getCurrentUser(),
                type = "START", shiftDate = modTask.shiftDate, shift = modTask.shift)
                .also { it.createdAt = getCurrentDateInServerFormat(); it.updatedAt = getCurrentDateInServerFormat() }
                .also { suspendCoroutine<Unit> { cont -> repoEquipment.saveEquipmentState(it) { cont.resume(Unit) } } }
    }
}
