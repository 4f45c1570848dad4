/*
 * Saves documents with fixed ids through AppDriver.save and reads them back through the users view
 * models, with AppDriver.await waiting for each callback's answer. It checks the order of the
 * users list and the order of one user's session history.
 */
package com.torrivo.ghsupervisor.features

import com.torrivo.ghsupervisor.AppDriver.await
import com.torrivo.ghsupervisor.AppDriver.save
import com.torrivo.data.models.hogModels.*
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.features.users.UserInfoViewModel
import com.torrivo.ghsupervisor.features.users.UsersViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The side menu's users, through their view models over
 * documents saved in the app's database. The database is shared by the run, so each test reads
 * only the documents it saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GHSupervisorApp::class)
class SideMenuJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun usersAreListedByFirstNameIgnoringCase() {
        // The ids share the prefix lu so the check below ignores other tests' users. A
        // case-sensitive sort would put "bea" after "Carl"; ignoring case gives Abe, bea, Carl,
        // that is lu3, lu2, lu1.
        save("lu1", CbUser(username = "x1", firstName = "Carl"))
        save("lu2", CbUser(username = "x2", firstName = "bea"))
        save("lu3", CbUser(username = "x3", firstName = "Abe"))
        val users = await<List<CbUser>?> { UsersViewModel(app).getUsers(it) }!!
        assertEquals(listOf("lu3", "lu2", "lu1"), users.map { it._id }.filter { it!!.startsWith("lu") })
    }

    @Test
    fun appSessionHistoryIsNewestFirst() {
        save("hu", CbUser(username = "hu", firstName = "Hal"))
        // Saved out of order, at hours 06, 08 and 07. Newest first by updatedAt gives hs2 (08),
        // hs3 (07), hs1 (06).
        listOf("hs1" to "06", "hs2" to "08", "hs3" to "07").forEach { (id, hour) ->
            save(id, CbUserSession(owner = CbUserDefinition(id = "hu"), userAction = "LOGIN")
                .apply { updatedAt = "2024-05-01T$hour:00:00.000Z" })
        }
        // Only this user's sessions are returned, so the list is compared whole.
        val sessions = await<List<CbUserSession>> { UserInfoViewModel(app, "hu").getAppSessionHistory(it) }
        assertEquals(listOf("hs2", "hs3", "hs1"), sessions.map { it._id })
    }
}
