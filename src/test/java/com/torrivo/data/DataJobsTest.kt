/*
 * Robolectric tests that each open a Couchbase database in a temporary folder, save model
 * documents through AppDriver.save and read them back through a Repo over CouchbaseDataSource.
 * Setup also initialises DatabaseManager and stores the shift that the shift-based queries filter
 * on, and the source is cleared after each test. Answers arrive through callbacks, which
 * AppDriver.await turns into return values.
 */
package com.torrivo.data

import android.graphics.Bitmap
import com.torrivo.couchbasecoremodels.CbModel
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.*
import com.torrivo.data.repos.*
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each data job of the app, through the Repo its screen uses, over documents saved in a fresh
 * database.
 */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    /**
     * Each test gets a new folder, so it starts with an empty database.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var helper: CbHelper
    private lateinit var source: CouchbaseDataSource

    @Before
    fun open() {
        DatabaseManager.init(RuntimeEnvironment.getApplication())
        // The Day shift on 2024-05-01 is what getConsolidatedTasksForShiftLive matches, and the
        // tasks saved below use these values.
        RepoSharedPreferences().saveShiftDetails(ShiftDetails(shiftDate = "2024-05-01", shiftName = "Day"))
        helper = CbHelper(folder.root)
        source = CouchbaseDataSource(helper)
    }

    @After
    fun close() = source.onCleared()

    private fun save(id: String, model: CbModel) = AppDriver.save(id, model, helper)

    /**
     * A user reference whose id and username are both the given string.
     */
    private fun ref(id: String) = CbUserDefinition(id = id, username = id)

    @Test
    fun userIsFoundByUsernameUnlessDeleted() {
        // u1 is matched on its username, not its document id; u2 must not be returned because it
        // is marked deleted.
        save("u1", CbUser(username = "sup1", firstName = "Ann", role = "Supervisor"))
        save("u2", CbUser(username = "gone", deleted = true))
        val users = RepoUser(source)
        assertEquals("Ann", await<CbUser?> { users.getUserByUserName("sup1", it) }?.firstName)
        assertNull(await<CbUser?> { users.getUserByUserName("gone", it) })
    }

    @Test
    fun shiftTasksComeMergedWithTheirOpTasks() {
        // Only t1 matches the stored shift: t2 has status INVALID and t3 is on the Night shift.
        val task = CbTask(operation = "MUCKING", shift = "Day", shiftDate = "2024-05-01", owner = ref("creator"))
        task.updatedAt = "2024-05-01T06:00:00.000Z"
        save("t1", task)
        save("t2", CbTask(status = "INVALID", shift = "Day", shiftDate = "2024-05-01"))
        save("t3", CbTask(shift = "Night", shiftDate = "2024-05-01"))
        // The op task is saved under the id getOptTaskId derives from t1 and its owner. Its status
        // replaces the task's, while the owner stays the task's creator.
        val op = CbOpTask.convertToOpTask(task).apply {
            status = "ACCEPTED"; owner = ref("sup"); updatedAt = "2024-05-01T07:00:00.000Z"
        }
        save(getOptTaskId("t1", ref("sup")), op)

        val tasks = await<List<CbTask>?> { RepoConsolidatedTask(source).getConsolidatedTasksForShiftLive(it) }!!
        assertEquals(listOf("t1"), tasks.map { it._id })
        assertEquals("ACCEPTED", tasks[0].status)
        assertEquals("creator", tasks[0].owner?.id)
    }

    @Test
    fun equipmentShowsItsLatestUnreviewedState() {
        save("e1", CbEquipment(equipment = "LHD 1", equipmentType = "LHD"))
        val lhd = CbEquipmentDefinition(id = "e1")
        fun state(name: String, start: String, reviewed: Boolean? = null) = CbEquipmentState(
            equipment = lhd, state = CbEquipmentStateConfigDefinition(state = name), start = start,
            status = "START", reviewedStatus = reviewed
        )
        // s3 is the newest but already reviewed, so it is skipped; of the rest, DOWN at 07:00
        // beats RUNNING at 06:00.
        save("s1", state("RUNNING", "2024-05-01T06:00:00.000Z"))
        save("s2", state("DOWN", "2024-05-01T07:00:00.000Z"))
        save("s3", state("IDLE", "2024-05-01T08:00:00.000Z", reviewed = true))

        val list = await<List<com.torrivo.data.models.custom.EquipmentStateData>?> {
            RepoEquipment(source).getAllEquipmentWithEquipmentState(it)
        }!!
        assertEquals(listOf("e1" to "DOWN"), list.map { it.equipmentId to it.equipmentState })
    }

    @Test
    fun locationsCarryTheirLastOperationAndMaterial() {
        fun progress(location: String, operation: String, material: String?, at: String) = CbTaskProgress(
            action = "SAVE", task = CbTaskDefinition(operation = operation),
            location = CbLocationDefinition(id = location), material = material?.let { CbMaterialDefinition(materialName = it) }
        ).apply { updatedAt = at }
        // p2 is newer and gives the operation MUCKING. It has no material, so the expected
        // material Ore comes from the older p1.
        save("p1", progress("L1", "DRILLING", "Ore", "2024-05-01T06:00:00.000Z"))
        save("p2", progress("L1", "MUCKING", null, "2024-05-01T07:00:00.000Z"))

        val data = await<Map<String, Pair<String?, String?>>?> { RepoLocation(source).getAllLocationsLastKnownData(false, it) }
        assertEquals(mapOf("L1" to ("MUCKING" to "Ore")), data)
    }

    @Test
    fun equipmentInspectionUsesTheNewestConfigForTheRole() {
        // Both configs match type LHD and the role, and the later updatedAt wins. The role is
        // asked as "supervisor" against a stored "Supervisor", so the match ignores case.
        fun config(updated: String) = CBEquipmentInspectionConfig(equipmentType = "LHD", roles = mutableListOf("Supervisor")).apply { updatedAt = updated }
        save("c_old", config("2024-05-01T06:00:00.000Z"))
        save("c_new", config("2024-05-02T06:00:00.000Z"))
        assertEquals("c_new", await<CBEquipmentInspectionConfig?> { RepoInspection(source).getInspectionFormConfig("LHD", "supervisor", it) }?._id)
    }

    @Test
    fun supervisorMenuComesFromTheCapabilityConfiguration() {
        val menu = hashMapOf("dashboard" to CbMenuItemDefinition(display = true, enabled = true))
        // The OPERATOR configuration must be passed over in favour of the SUPERVISOR one.
        save("c1", CbCompanyCapabilityConfiguration(applicationType = "OPERATOR"))
        save("c2", CbCompanyCapabilityConfiguration(applicationType = "SUPERVISOR", data = CbCapabilities(menuItems = menu)))

        val config = await<CbCompanyCapabilityConfiguration?> { RepoConfig(source).getMenuCapabilities(it) }
        assertEquals(true, config?.data?.menuItems?.get("dashboard")?.enabled)
    }

    @Test
    fun deviceAndLoginSessionAreStoredAndFound() {
        val sessions = RepoSession(source)
        // The device is looked up by deviceId "dev-1", not by its document id "d1". The found
        // device's definition is then embedded in the session.
        val device = CbDevice(deviceId = "dev-1", deviceName = "Tab 7").apply { _id = "d1" }
        assertEquals(true, await<Boolean> { sessions.saveDevice(device, it) })
        val found = await<CbDevice?> { sessions.getDevice("dev-1", it) }!!
        val session = CbUserSession(device = found.getDefinition(), user = ref("sup"), userAction = "LOGIN").apply { _id = "s1" }
        assertEquals(true, await<Boolean> { sessions.saveUserSession(session, it) })

        val stored = await<CbUserSession?> { sessions.getUserSession("s1", it) }
        assertEquals("dev-1" to "LOGIN", stored?.device?.deviceId to stored?.userAction)
    }

    @Test
    fun submittedFormsAreTheUsersOwnListedNewestFirst() {
        val forms = RepoAdditionalForms(source)
        // f3 belongs to another owner and is left out; the other two come back by updatedAt,
        // newest first.
        save("f1", CbUtilForms(notes = "older", owner = CbUserDefinition(id = "sup")).apply { updatedAt = "2024-05-01T06:00:00.000Z" })
        save("f2", CbUtilForms(notes = "newer", owner = CbUserDefinition(id = "sup")).apply { updatedAt = "2024-05-01T07:00:00.000Z" })
        save("f3", CbUtilForms(notes = "another user's", owner = CbUserDefinition(id = "op")).apply { updatedAt = "2024-05-01T08:00:00.000Z" })

        val list = await<List<CbUtilForms>?> { forms.getSubmittedForms("sup", it) }
        assertEquals(listOf("newer", "older"), list?.map { it.notes })
    }

    @Test
    fun savedImageIsReadBackAsItsJpegBytes() {
        val images = RepoDataImage(source)
        // A 4x4 bitmap is stored with the image, and the bytes read back must begin with the JPEG
        // start-of-image marker FF D8.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val image = CbDataImage(name = "photo.jpg", mimeType = "image/jpeg", category = "TASK").apply { _id = "i1" }
        await<CbDataImage?> { images.saveDataImage(image, bitmap, it) }

        val bytes = await<ByteArray?> { images.getDataImage("i1", it) }!!
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
    }
}
