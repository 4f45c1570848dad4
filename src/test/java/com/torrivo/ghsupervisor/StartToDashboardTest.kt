/*
 * Runs the whole start from a new device. The servers come up once for the class, and logIn goes
 * through company code and login to the dashboard. The task statistics list is then read until it
 * shows the seed shift's counts. endProcess takes down screens and replication so nothing carries
 * into other test classes.
 */
package com.torrivo.ghsupervisor

import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class StartToDashboardTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
    }

    @Test
    fun aNewDeviceJoinsTheSeedCompanyLogsInAndSeesTheShiftTaskCounts() {
        val dashboard = AppDriver.logIn().get()
        val stats = dashboard.findViewById<RecyclerView>(R.id.rvTaskStats)
        // Lays the list out so RecyclerView creates its rows, then joins each row's TextView texts
        // in tree order, such as "Total 6". The rows are sorted so their adapter order does not
        // matter.
        fun shown(): List<String> {
            stats.measure(0, 0); stats.layout(0, 0, 2000, 2000)
            return (0 until stats.childCount).map { i ->
                val texts = ArrayList<String>()
                fun walk(v: android.view.View) { if (v is TextView) texts += v.text.toString()
                    if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
                walk(stats.getChildAt(i)); texts.joinToString(" ")
            }.sorted()
        }
        // The counts come once the shift's tasks are read (empty counts may show first).
        AppDriver.awaitEquals(listOf("Accepted 1", "Accepted and Yet to Begin 2", "Completed 1", "In progress 1",
            "Not Assigned 1", "Rejected 1", "Total 6", "Yet to begin 1")) { shown() }
        AppDriver.endProcess()
    }
}
