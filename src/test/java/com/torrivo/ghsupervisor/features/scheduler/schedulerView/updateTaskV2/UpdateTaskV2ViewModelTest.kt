/*
 * Exercises the update of a started task through UpdateTaskV2ViewModel against a local database
 * seeded before each test with a supervisor, locations, a material, three operations and
 * configurations for consumables and equipment states. Each test saves a started task, then calls
 * load, which builds the ViewModel, waits for its task and rebuilds its fields. It then feeds a
 * changed field back through onDataPicked and runs the task baker's updateTask under runBlocking.
 * Finally it reads the stored documents back with docs. Main-looper work only runs when idleUntil
 * pumps it, so every wait in these tests goes through idleUntil.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2

import com.torrivo.ghsupervisor.AppDriver.await
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.save
import android.os.Looper
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.*
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.*
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers.EquipmentStateConfigFinder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Updating a started task through UpdateTaskV2ViewModel and its bakers, as
 * UpdateTaskV2Fragment drives them: the rules and branches UpdateTaskV2ScreenTest does not reach.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTaskV2ViewModelTest {
    /**
     * The Robolectric application, used both to open the database and to build each ViewModel.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = RepoSharedPreferences()
    private val sup = CbUserDefinition(id = "sup", username = "sup")
    private val l1 = CbLocationDefinition(id = "uL1", locationName = "Stope 1")
    private val l2 = CbLocationDefinition(id = "uL2", locationName = "Pass 2")
    private val m1 = CbMaterialDefinition(id = "uM1", materialName = "Ore")
    /**
     * The actual start of every task saved by startedTask, and the start handed to
     * SafActualEndDate in the note test.
     */
    private val start = "2024-05-01T06:10:00.000Z"

    @Before
    fun seed() {
        // The database is opened before any save below, since every save writes through it.
        DatabaseManager.init(app)
        // The logged-in user is "sup", so progresses and consumables owned by "sup" count as the
        // supervisor's own in the tests.
        prefs.saveUserId("sup")
        prefs.saveCompanyConfiguration(CbCompanyConfiguration(splitTask = true, timezone = "UTC"))
        // DateUtils gets the same UTC timezone as the saved company configuration, so both read
        // the UTC date strings in these tests alike.
        DateUtils.init(CbCompanyConfiguration(timezone = "UTC"))
        save("sup", CbUser(username = "sup", firstName = "Ann", role = "Supervisor"))
        save("uM1", CbMaterial(materialName = "Ore"))
        save("uL1", CbLocation(locationName = "Stope 1"))
        save("uL2", CbLocation(locationName = "Pass 2"))
        // A count-based operation with a default rate of 60, used by the undo test.
        save("o1", CbOperations(name = "COUNTOP", productionCaptureType = "SINGLE-UNIT", defaultRate = 60))
        save("o2", CbOperations(name = "CONSOP", productionCaptureType = "SINGLE-UNIT", consumablesApplicable = true))
        // The cycle a STATE operation runs through, ordered by index: LOADING, then DUMPING.
        val cycle = listOf(
            CBStateCategoryConfigurationDefinition(index = 1, stateCategory = "LOADING_MATERIAL", stateValue = "LOADING"),
            CBStateCategoryConfigurationDefinition(index = 2, stateCategory = "DUMPING_MATERIAL", stateValue = "DUMPING")
        )
        // The cycle is stored under the "DEFAULT" key of the operation's states map.
        save("o3", CbOperations(name = "STATEOP", productionCaptureType = "STATE", activityData = CBActivityData(states = hashMapOf("DEFAULT" to cycle))))
        save("cc", CBConsumableConfiguration(operation = "CONSOP"))
        // The only reason code here, applicable to TASK_END; the state test expects the stored
        // equipment state to carry the reason that EquipmentStateConfigFinder picks.
        val taskEnd = CBReasonCodeSubCategory(code = "R1", displayCode = "WAIT", applicable = listOf("TASK_END"))
        save("es", CBEquipmentStateConfiguration(state = "IDLE", stateCategory = "DELAY",
            reasonCodes = hashMapOf("DELAY" to listOf(CBReasonCodeCategory(categoryCode = "D", subCategory = listOf(taskEnd))))))
    }

    /** The locations would show in other tests' location lists. */
    @After
    fun dropLocations() = listOf("uL1", "uL2").forEach { id ->
        await<Any?> { done ->
            DeQuery.from(DatabaseManager.cbHelper).delete(CbLocation::class.java, id, object : DeQuery.CbModelCallback<CbLocation> {
                // Both callbacks complete the await, with null on error, so a location that is
                // already gone does not stall the cleanup.
                override fun onResponse(model: CbLocation) = done(model)
                override fun onError(errorCode: Int, errorMessage: String) = done(null)
            })
        }
    }

    /**
     * All task progress documents whose task._id is the given task, whatever their action or type.
     */
    private fun progresses(taskId: String) = docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", taskId)

    /**
     * Polls for up to 15 seconds, idling the main looper every 20 ms so posted LiveData values get
     * delivered. The final assert fails the test on timeout instead of letting it go on with stale
     * state.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** A task its operator has started, with the START progress that starting writes. */
    private fun startedTask(id: String, operation: String, actualQuantity: Float? = null, equipment: String = "uE1") {
        // The equipment defaults to uE1; the state test passes uE2 so that exactly one equipment
        // state document exists for its equipment.
        save(id, CbTask(
            status = "STARTED", operation = operation, location = l1, equipment = CbEquipmentDefinition(id = equipment),
            plannedStartDate = "2024-05-01T06:00:00.000Z", plannedEndDate = "2024-05-01T10:00:00.000Z",
            actualStartDate = start, plannedQuantity = 20f, actualQuantity = actualQuantity, shift = "Day", shiftDate = "2024-05-01"
        ))
        // The START progress is owned by "op1", not by the supervisor, so it stays out of the
        // supervisor's own progresses; the state test filters it out by type.
        save("$id-start", CbTaskProgress(action = "SAVE", data = CbTaskProgressDataDefinition(type = "START"),
            task = CbTaskDefinition(id = id), owner = CbUserDefinition(id = "op1")))
    }

    /** Loads the task as the screen does and waits for its fields. */
    private fun load(taskId: String) = UpdateTaskV2ViewModel(taskId, app).also { vm ->
        idleUntil { vm.obsTask.value != null }
        // Fields are only built by bakeData, so a loaded ViewModel still has none until rebake
        // runs.
        rebake(vm)
    }

    /** What the screen does on each task change: rebuild the fields. */
    private fun rebake(vm: UpdateTaskV2ViewModel) {
        // Keeps the current list so the wait below can tell a freshly built list apart by
        // identity, even when the new one is equal in content.
        val old = vm.obsFields.value
        vm.bakeData(vm.obsTask.value!!)
        idleUntil { vm.obsFields.value != null && vm.obsFields.value !== old }
    }

    /**
     * Fails unless the built fields hold exactly one field of type T.
     */
    private inline fun <reified T> UpdateTaskV2ViewModel.field() = obsFields.value!!.filterIsInstance<T>().single()

    /**
     * Every progress built here belongs to task "t-undo" and carries its own id both as the
     * document _id and as the save key.
     */
    private fun progress(id: String, owner: String, quantity: String) = CbTaskProgress(
        action = "SAVE", data = CbTaskProgressDataDefinition(quantity = quantity),
        task = CbTaskDefinition(id = "t-undo"), owner = CbUserDefinition(id = owner)
    ).also { it._id = id }

    @Test
    fun savingUndoesOnlyTheSupervisorsOwnEarlierProgresses() {
        // Before saving, the task shows 8 units, with one progress of 5 by "sup" and one of 3 by
        // "op1".
        startedTask("t-undo", "COUNTOP", actualQuantity = 8f)
        save("p-own", progress("p-own", "sup", "5"))
        save("p-op", progress("p-op", "op1", "3"))
        val vm = load("t-undo")
        // The count field is changed to 9 and handed back as if the user had picked it.
        vm.onDataPicked(SafsActualCount(vm.field<SafCountBased>().apply { actualCount = 9f }))
        idleUntil { vm.obsTask.value?.actualQuantity == 9f }

        runBlocking { vm.getTaskBaker().updateTask() }

        val byId = progresses("t-undo").associateBy { it._id }
        // The supervisor's progress has become UNDO while the operator's is still SAVE.
        assertEquals("UNDO" to "SAVE", byId["p-own"]?.action to byId["p-op"]?.action)
    }

    @Test
    fun stateBasedUpdateWritesTheCycleMaterialHistoryAndEquipmentState() {
        startedTask("t-state", "STATEOP", equipment = "uE2")
        val vm = load("t-state")
        // A single DUMPING progress of "40" units of Ore going to Pass 2, created at 07:00.
        val dump = CbTaskProgress(
            data = CbTaskProgressDataDefinition(quantity = "40", type = "DUMPING", stateCategory = "DUMPING_MATERIAL"),
            material = m1, destination = l2
        ).apply { _id = "d1"; createdAt = "2024-05-01T07:00:00.000Z"; updatedAt = createdAt }
        vm.onDataPicked(SafsCycles(vm.field<SafStateBased>().apply { taskProgresses = listOf(dump); actualCount = 40f }))
        idleUntil { vm.obsTask.value?.actualQuantity == 40f }
        // The task changed, so the fields are rebuilt before the update, as the screen would do.
        rebake(vm)

        runBlocking { vm.getTaskBaker().updateTask() }

        // Sorting by cycle order makes the comparison independent of the order the query returns
        // documents in.
        val cycle = progresses("t-state").filter { it.action == "SAVE" && it.data?.type != "START" }
            .sortedBy { listOf("LOADING", "DUMPING", "CYCLE_END").indexOf(it.data?.type) }
        // The cycle is filled out to LOADING, DUMPING and CYCLE_END; only DUMPING keeps a
        // quantity, and "40" comes back written as "40.0".
        assertEquals(listOf("LOADING" to null, "DUMPING" to "40.0", "CYCLE_END" to null), cycle.map { it.data?.type to it.data?.quantity })
        // All three progresses run from the task's location uL1 to the picked destination uL2.
        assertEquals(setOf("uL1" to "uL2"), cycle.map { it.location?.id to it.destination?.id }.toSet())
        val history = docs("_gh_location_material_history", CbLocationMaterialHistory::class.java, "location._id", "uL1")
            .filter { it.task?.id == "t-state" }
        // One history row for the task, for the dumped material, starting at the dump's createdAt.
        assertEquals(listOf("uM1" to "2024-05-01T07:00:00.000Z"), history.map { it.material?.id to it.start })
        // The state is the one configured for TASK_END (other tests may have stored more configurations).
        val taskEnd = EquipmentStateConfigFinder(docs("_gh_equipment_state_configuration", CBEquipmentStateConfiguration::class.java, "type", "_gh_equipment_state_configuration"))!!
        // single also proves that exactly one equipment state was written for uE2.
        val state = docs("_gh_equipment_state", CbEquipmentState::class.java, "equipment._id", "uE2").single()
        assertEquals(taskEnd.first.state to taskEnd.second.id, state.state?.state to state.reason?.id)
    }

    @Test
    fun consumablesAreSavedIntoTheSupervisorsOwnDocument() {
        startedTask("t-cons", "CONSOP")
        // An existing consumables document owned by the supervisor, with 1 Bolts.
        save("c1", CbConsumable(data = mutableListOf(CbConsumableDataDefinition("1", "Bolts")),
            task = CbTaskDefinition(id = "t-cons"), owner = sup))
        val vm = load("t-cons")
        val field = vm.field<SafConsumables>()
        // The picked value is a clone of the loaded document with 4 Bolts, so the loaded object
        // itself is not edited.
        field.consumables = CbConsumable.clone(field.consumables!!).apply { data = mutableListOf(CbConsumableDataDefinition("4", "Bolts")) }
        vm.onDataPicked(SafsConsumables(field))

        runBlocking { vm.getTaskBaker().updateTask() }

        val consumables = docs("_gh_consumables", CbConsumable::class.java, "task._id", "t-cons")
        // Still only "c1", now holding 4 Bolts: the update wrote into the existing document and
        // created no new one.
        assertEquals(listOf("c1" to listOf(CbConsumableDataDefinition("4", "Bolts"))), consumables.map { it._id to it.data })
    }

    /** A reason that needs no note is filled with one too (UpdateTaskV2ScreenTest picks one that needs a note). */
    @Test
    fun anOptionalNoteDoesNotBlockSaving() {
        val breakdown = CbTaskStatusNotes(title = "Breakdown", value = "BREAKDOWN", notesRequired = false)
        // An end date that is not completed, with a reason that needs no note but is given one
        // anyway; no ViewModel or database is involved.
        val end = SafActualEndDate(null, start, listOf(breakdown), null)
            .apply { isActivityCompleted = false; activityStatusReason = "BREAKDOWN"; activityStatusOtherReason = "Hose burst" }
        assertTrue(end.isDataFilled())
    }
}
