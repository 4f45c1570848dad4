package com.torrivo.ghsupervisor.features

import com.torrivo.ghsupervisor.AppDriver.await
import com.torrivo.ghsupervisor.AppDriver.save
import com.torrivo.ghsupervisor.AppDriver.tap
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.google.gson.JsonParser
import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.*
import com.torrivo.data.repos.RepoEquipment
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.common.PrefillUtilities
import com.torrivo.ghsupervisor.features.additionalForms.FormsViewModel
import com.torrivo.ghsupervisor.features.equipment.eqState.EquipmentStateViewModel
import com.torrivo.ghsupervisor.features.locations.locationList.LocationListViewModel
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.WrapperFormListener
import com.torrivo.lavasa.ParseAndRender.RFPrefillParser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The equipment, location and additional-form jobs through their view models, over saved documents. */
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

    private fun <T> idleUntil(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun latestState(equipmentId: String) = await<CbEquipmentState?> {
        RepoEquipment(CouchbaseDataSource(DatabaseManager.cbHelper)).getLatestEquipmentState(equipmentId, false, it)
    }

    @Test
    fun equipmentStateIsSavedOncePickedAndPrefillsTheNextDialog() {
        save("e1", CbEquipment(equipment = "LHD 1", equipmentType = "LHD"))
        val standby = CBReasonCodeCategory("SB", "Standby", "sb", listOf(CBReasonCodeSubCategory("SB02", "SB02", "Crib break")))
        save("state_standby", CBEquipmentStateConfiguration("Standby", "AVAILABILITY", reasonCodes = hashMapOf("Standby" to listOf(standby))))
        val vm = EquipmentStateViewModel(app, "e1", null)
        val config = idleUntil { vm.obsEquipmentStates.value }.single { it.state == "Standby" }
        idleUntil { vm.newEquipmentState.startedBy?.takeIf { vm.newEquipmentState.equipment != null } }

        vm.saveEquipmentState { throw AssertionError("saved with no state picked") }
        assertNull(latestState("e1"))

        vm.state = config
        vm.reasonCategory = idleUntil { vm.obsReasonsCategoryList.value }.single()
        vm.reasonSubCategory = idleUntil { vm.obsSubReasonCategoryList.value }.single()
        vm.startTime = "2024-05-01T07:00:00.000Z"
        await<Unit> { done -> vm.saveEquipmentState { done(Unit) } }

        val saved = runBlocking { RepoEquipment(CouchbaseDataSource(DatabaseManager.cbHelper)).getEquipmentState(vm.newEquipmentState._id) }!!
        assertEquals(listOf("Standby", "Standby", "Crib break", "2024-05-01T07:00:00.000Z", "sup1", "LHD 1", "START", "Day"),
            with(saved) { listOf(state?.state, reason?.categoryName, reason?.description, start, startedBy?.id, equipment?.equipment, status, shift) })
        val next = EquipmentStateViewModel(app, "e1", saved)
        assertEquals(true, idleUntil { next.preFillEquipmentState.value })
        assertEquals("Crib break", next.newEquipmentState.reason?.description)
    }

    @Test
    fun locationsComePriorityFirstWithLastActivityAndMaterialAndAreSearched() {
        save("L1", CbLocation(locationName = "Zeta", priority = "1"))
        save("L2", CbLocation(locationName = "Alpha"))
        save("L3", CbLocation(locationName = "Beta", priority = "2"))
        save("L4", CbLocation(locationName = "Gamma"))
        val vm = LocationListViewModel(app)
        idleUntil { vm.obsIsDataLoading.value?.takeIf { !it } }
        // The last activity and material arrive (by sync) while the list is open.
        save("p1", CbTaskProgress(task = CbTaskDefinition(operation = "DRILLING"), location = CbLocationDefinition(id = "L3"),
            owner = CbUserDefinition(id = "op1", role = "Operator")).apply { updatedAt = "2024-05-01T07:00:00.000Z" })
        save("h1", CbLocationMaterialHistory(location = CbLocationDefinition(id = "L2"), material = CbMaterialDefinition(materialName = "Ore"))
            .apply { updatedAt = "2024-05-01T07:00:00.000Z" })

        val rows = idleUntil {
            vm.obsFilteredLocationDataList.value?.takeIf { list -> list.any { it.lastKnownMaterial != null } && list.any { it.lastKnownActivity != null } }
        }
        assertEquals(listOf("Zeta", "Beta", "Alpha", "Gamma"), rows.map { it.location.locationName })
        assertEquals(listOf(null, "DRILLING", null, null), rows.map { it.lastKnownActivity })
        assertEquals(listOf(null, null, "Ore", null), rows.map { it.lastKnownMaterial })

        vm.obsSearchText.value = "MM"
        vm.filterData()
        assertEquals(listOf("Gamma"), idleUntil { vm.obsFilteredLocationDataList.value?.takeIf { it.size == 1 } }.map { it.location.locationName })
    }

    @Test
    fun prefillFillsUserAndListOptionsAndCustomValues() {
        save("e9", CbEquipment(equipment = "Truck 9"))
        val fields = RFPrefillParser().parse("""{"elements": [
            {"key": "crew", "fieldType": "userList", "prefill": {"type": "_gh_user${'$'}${'$'}all"}},
            {"key": "what", "fieldType": "singleSelectionList", "prefill": {"type": "_gh_equipment${'$'}${'$'}all"}},
            {"key": "shift", "fieldType": "text", "prefill": {"type": "custom", "value": "Night"}},
            {"key": "time", "fieldType": "dateTime", "prefill": {"type": "current"}}]}""")

        val (values, options) = runBlocking { PrefillUtilities(app).getPrefilledData(fields) }
        assertEquals("Night", values.getString("shift"))
        assertTrue(options.inputJson.getJSONArray("crew").toString().contains(""""sup1":"Tess Brook""""))
        assertTrue(options.inputJson.getJSONArray("what").toString().contains(""""e9":"Truck 9""""))
        assertEquals("default", options.inputJson.getJSONObject("time").getString("prefillType"))
    }

    @Test
    fun submittedFormIsStoredAndReadBackWithItsAnswers() {
        val blueprint = """{"title": "Handover", "elements": [
            {"key": "notes", "title": "Notes", "fieldType": "text", "required": true},
            {"key": "crew", "title": "Crew", "fieldType": "userList", "prefill": {"type": "_gh_user${'$'}${'$'}all"}}]}"""
        save("tpl1", CbUtilFormTemplates(formName = "Handover", data = JsonParser.parseString(blueprint).asJsonObject))
        val vm = FormsViewModel(app)
        vm.getForm("tpl1")
        val template = idleUntil { vm.obsFormTemplate.value }
        val prefills = runBlocking { PrefillUtilities(app).getPrefilledData(RFPrefillParser().parse(template.data.toString())) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listener = object : WrapperFormListener {
            override fun onSafetyItemFilled(isFilled: Boolean) {}
            override fun onFormFilled(isFilled: Boolean) {}
        }
        val form = LinearLayout(activity).also { activity.setContentView(it) }
        RFFFormRender.instance().renderForm(template.data.toString(), null, form, false, listener, prefills.second)
        (form.getChildAt(1) as EditText).setText("Loader parked")
        tap((form.getChildAt(3) as LinearLayout).children.first { (it as CheckBox).text == "Tess Brook" })

        assertTrue(await { done -> vm.saveForm(RFFFormRender.instance().formResponse!!, done) })
        val stored = await<List<CbUtilForms>?> { vm.getSubmittedForms(it) }!!.single { it._id == vm.refId }
        assertEquals(JSONObject("""{"notes": "Loader parked", "crew": ["sup1"]}""").toString(), JSONObject(stored.data.toString()).toString())
        assertEquals("Handover" to "sup1", stored.template?.name to stored.owner?.id)

        val shown = LinearLayout(activity)
        RFFFormRender.instance().renderForm(template.data.toString(), stored.data.toString(), shown, true, listener, prefills.second)
        assertEquals("Loader parked", (shown.getChildAt(1) as EditText).text.toString())
        assertFalse(shown.getChildAt(1).isEnabled)
    }
}
