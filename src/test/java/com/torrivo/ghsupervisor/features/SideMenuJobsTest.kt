package com.torrivo.ghsupervisor.features

import com.torrivo.ghsupervisor.AppDriver.await
import com.torrivo.ghsupervisor.AppDriver.save
import android.os.Looper
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.CbFile
import com.torrivo.data.models.hogModels.*
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.features.files.viewModel.FileListViewModel
import com.torrivo.ghsupervisor.features.files.viewModel.FilePreviewViewModel
import com.torrivo.ghsupervisor.features.users.UserInfoViewModel
import com.torrivo.ghsupervisor.features.users.UsersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The side menu's users and files, through their view models over
 * documents saved in the app's database. The database is shared by the run, so each test reads
 * only the documents it saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GHSupervisorApp::class)
class SideMenuJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> idleUntil(value: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(value()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value().also { assertTrue("timed out at $it", done(it)) }
    }

    @Test
    fun usersAreListedByFirstNameIgnoringCase() {
        save("lu1", CbUser(username = "x1", firstName = "Carl"))
        save("lu2", CbUser(username = "x2", firstName = "bea"))
        save("lu3", CbUser(username = "x3", firstName = "Abe"))
        val users = await<List<CbUser>?> { UsersViewModel(app).getUsers(it) }!!
        assertEquals(listOf("lu3", "lu2", "lu1"), users.map { it._id }.filter { it!!.startsWith("lu") })
    }

    @Test
    fun appSessionHistoryIsNewestFirst() {
        save("hu", CbUser(username = "hu", firstName = "Hal"))
        listOf("hs1" to "06", "hs2" to "08", "hs3" to "07").forEach { (id, hour) ->
            save(id, CbUserSession(owner = CbUserDefinition(id = "hu"), userAction = "LOGIN")
                .apply { updatedAt = "2024-05-01T$hour:00:00.000Z" })
        }
        val sessions = await<List<CbUserSession>> { UserInfoViewModel(app, "hu").getAppSessionHistory(it) }
        assertEquals(listOf("hs2", "hs3", "hs1"), sessions.map { it._id })
    }

    @Test
    fun fileTagsAreOfferedOnceSortedAndAChosenFileOpensItsAttachment() {
        save("fa", CbFile(name = "Plan", mimeType = CbFile.MIME_TYPE_PDF, tags = listOf("zone-b", "Safety")))
        save("fb", CbFile(name = "Map", mimeType = "image/png", tags = listOf("alpha", "zone-b")))
        val pdf = "%PDF-1.4 plan".toByteArray()
        await<Any?> { done ->
            DeQuery.from(DatabaseManager.cbHelper).saveAttachment(CbFile::class.java, "fa", "plan.pdf",
                CbFile.MIME_TYPE_PDF, pdf.inputStream(), object : DeQuery.CbModelCallback<CbFile> {
                    override fun onResponse(model: CbFile) = done(model)
                    override fun onError(errorCode: Int, errorMessage: String) = done(null)
                })
        }
        val list = FileListViewModel(app)
        val tags = idleUntil({ list.obsTags.value }) { it?.contains("zone-b") == true }!!
        assertEquals(listOf("alpha", "Safety", "zone-b"), tags.filter { it in setOf("alpha", "Safety", "zone-b") })

        list.saveFileDetails(list.obsList.value!!.single { it._id == "fa" })
        val preview = FilePreviewViewModel(app)
        val blob = idleUntil({ preview.obsBlob.value }) { it != null }!!
        assertEquals("Plan" to CbFile.MIME_TYPE_PDF, preview.obsFileName.value to blob.mimeType)
        assertEquals(String(pdf), String(blob.data))
    }
}
