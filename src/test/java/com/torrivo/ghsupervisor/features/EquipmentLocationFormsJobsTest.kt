/*
 * Drives the equipment-state view model and the form prefill directly, with no screens or servers.
 * setUp opens the app database and stores a user id and a day shift in preferences, plus that
 * user's document, which the code under test reads as the acting supervisor. Values posted to the
 * main looper are polled with idleUntil, and repository callbacks are awaited through
 * AppDriver.await.
 */
package com.torrivo.ghsupervisor.features

import com.torrivo.ghsupervisor.AppDriver.await
import com.torrivo.ghsupervisor.AppDriver.save
import android.os.Looper
import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.*
import com.torrivo.data.repos.RepoEquipment
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.common.PrefillUtilities
import com.torrivo.ghsupervisor.features.equipment.eqState.EquipmentStateViewModel
import com.torrivo.lavasa.ParseAndRender.RFPrefillParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The equipment-state and form-prefill rules through their view models, over saved documents. */
@RunWith(RobolectricTestRunner::class)
class EquipmentLocationFormsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DatabaseManager.init(app)
        RepoSharedPreferences().apply {
            saveUserId("sup1")
            saveShiftDetails(ShiftDetails(shiftDate = "2024-05-01", shiftName = "Day"))
        }
        save("sup1", CbUser(username = "ann", firstName = "Tess", lastName = "Brook", role = "Supervisor"))
    }

    /**
     * Runs the main looper and returns the first non-null value, so LiveData posted from
     * background work is seen; after 10 s it fails, so a value that stays null cannot be awaited
     * this way.
     */
    private fun <T> idleUntil(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Asks the repository for the newest stored state of the equipment; the result is null when
     * none is stored.
     */
    private fun latestState(equipmentId: String) = await<CbEquipmentState?> {
        RepoEquipment(CouchbaseDataSource(DatabaseManager.cbHelper)).getLatestEquipmentState(equipmentId, false, it)
    }

    @Test
    fun equipmentStateIsSavedOncePickedAndPrefillsTheNextDialog() {
        save("e1", CbEquipment(equipment = "LHD 1", equipmentType = "LHD"))
        val standby = CBReasonCodeCategory("SB", "Standby", "sb", listOf(CBReasonCodeSubCategory("SB02", "SB02", "Crib break")))
        save("state_standby", CBEquipmentStateConfiguration("Standby", "AVAILABILITY", reasonCodes = hashMapOf("Standby" to listOf(standby))))
        val vm = EquipmentStateViewModel(app, "e1", null)
        // The configuration lists the states, and its single Standby entry is kept to be picked
        // later.
        val config = idleUntil { vm.obsEquipmentStates.value }.single { it.state == "Standby" }
        // Waits until the view model has filled both startedBy and equipment on its new state,
        // which it does in the background.
        idleUntil { vm.newEquipmentState.startedBy?.takeIf { vm.newEquipmentState.equipment != null } }

        // With no state picked, saving must not answer, since the callback throws if called, and
        // no state is stored afterwards.
        vm.saveEquipmentState { throw AssertionError("saved with no state picked") }
        assertNull(latestState("e1"))

        vm.state = config
        // Each list is offered only after the pick before it: the state yields its reason
        // categories, and the category yields its subcategories.
        vm.reasonCategory = idleUntil { vm.obsReasonsCategoryList.value }.single()
        vm.reasonSubCategory = idleUntil { vm.obsSubReasonCategoryList.value }.single()
        vm.startTime = "2024-05-01T07:00:00.000Z"
        // With a state picked, saving answers through the callback, which completes the await.
        await<Unit> { done -> vm.saveEquipmentState { done(Unit) } }

        // Reads the saved state back by the id the view model gave it.
        val saved = runBlocking { RepoEquipment(CouchbaseDataSource(DatabaseManager.cbHelper)).getEquipmentState(vm.newEquipmentState._id) }!!
        // Expected fields: the picked state, reason category and subreason, the given start, the
        // user id from preferences, the equipment name, status START and the shift name from
        // preferences.
        assertEquals(listOf("Standby", "Standby", "Crib break", "2024-05-01T07:00:00.000Z", "sup1", "LHD 1", "START", "Day"),
            with(saved) { listOf(state?.state, reason?.categoryName, reason?.description, start, startedBy?.id, equipment?.equipment, status, shift) })
        // Passing the saved state as the earlier one turns on prefill, which copies its reason
        // into the new state.
        val next = EquipmentStateViewModel(app, "e1", saved)
        assertEquals(true, idleUntil { next.preFillEquipmentState.value })
        assertEquals("Crib break", next.newEquipmentState.reason?.description)
    }

    @Test
    fun prefillFillsUserAndListOptionsAndCustomValues() {
        save("e9", CbEquipment(equipment = "Truck 9"))
        // A location stored without a name is left out of a location list.
        save("L0", CbLocation(status = "INACTIVE"))
        save("L1", CbLocation(locationName = "1040 North"))
        // ${'$'} writes a literal dollar sign, because "$" in a raw string would start a template.
        // The fields cover a user list, two selection lists, a custom text and the current time.
        val fields = RFPrefillParser().parse("""{"elements": [
            {"key": "crew", "fieldType": "userList", "prefill": {"type": "_gh_user${'$'}${'$'}all"}},
            {"key": "what", "fieldType": "singleSelectionList", "prefill": {"type": "_gh_equipment${'$'}${'$'}all"}},
            {"key": "where", "fieldType": "singleSelectionList", "prefill": {"type": "_gh_location${'$'}${'$'}all"}},
            {"key": "shift", "fieldType": "text", "prefill": {"type": "custom", "value": "Night"}},
            {"key": "time", "fieldType": "dateTime", "prefill": {"type": "current"}}]}""")

        // Off the test thread, so that a list whose query never answers fails the test rather than hangs it.
        val (values, options) = CompletableFuture.supplyAsync { runBlocking { PrefillUtilities(app).getPrefilledData(fields) } }.get(10, TimeUnit.SECONDS)
        // A custom prefill copies its given value.
        assertEquals("Night", values.getString("shift"))
        // The user list pairs the user id with the first and last names joined by a space.
        assertTrue(options.inputJson.getJSONArray("crew").toString().contains(""""sup1":"Tess Brook""""))
        assertTrue(options.inputJson.getJSONArray("what").toString().contains(""""e9":"Truck 9""""))
        val where = options.inputJson.getJSONArray("where").toString()
        // The named location is listed under its id; the unnamed L0 is not.
        assertTrue(where.contains(""""L1":"1040 North"""") && !where.contains("L0"))
        // The current-time field gets a prefillType of default in the options.
        assertEquals("default", options.inputJson.getJSONObject("time").getString("prefillType"))
    }
}
