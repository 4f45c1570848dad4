package com.torrivo.ghsupervisor.features.scheduler

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.addTask.AddTaskFragment
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.await
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.pick
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.rows
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.tapField
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.tapRow
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scheduler as a user walks it: menu -> pick a location -> its shift tasks -> Add task. */
@RunWith(RobolectricTestRunner::class)
class SchedulerScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
    }

    @After fun stopSync() = AppDriver.stopReplication()

    @Test
    fun theSchedulerCreatesATaskForThePickedLocation() {
        val dashboard = AppDriver.logIn().get()
        val places = AppDriver.openMenu(dashboard, "scheduler").requireView().findViewById<RecyclerView>(R.id.rvPlaces)
        await({ "${places.adapter} ${places.adapter?.itemCount} ${rows(places)}" }) { rows(places).any { it.contains("1065 Decline Heading") } }
        tapRow(places, "1065 Decline Heading")
        AppDriver.click(dashboard, R.id.btnNext)
        awaitThat { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        val shiftTasks = AppDriver.shown(dashboard)
        val list = shiftTasks.requireView().findViewById<RecyclerView>(R.id.rvReadOnlyTaskList)
        await({ rows(list) }) { rows(list).size == 2 }
        tap(shiftTasks.requireView().findViewById<View>(R.id.btnAddTask))
        awaitThat { AppDriver.shown(dashboard) is AddTaskFragment }
        val form = AppDriver.shown(dashboard)
        awaitThat { form.requireView().findViewById<View>(R.id.plOperation).findViewById<View>(R.id.tvField).isShown }
        tapField(form, R.id.plOperation)
        pick(dashboard, "DRILLING")
        // The equipment offered follows the picked operation, which the form posts a moment later.
        AppDriver.awaitThat { (form as AddTaskFragment).mViewModel.obsTask.value?.operation != null }
        tapField(form, R.id.plEquipment)
        pick(dashboard, "")
        tapField(form, R.id.plOperator)
        pick(dashboard, "Dev")
        tapField(form, R.id.plPlannedStartDate)
        var time: DialogFragment? = null
        awaitThat { time = dashboard.supportFragmentManager.findFragmentByTag("DateAndTimePickerDialogFragment") as? DialogFragment; time?.view != null }
        tap(time!!.requireView().findViewById<View>(R.id.btnOkay))
        AppDriver.awaitThat { time!!.view == null }
        tap(form.requireView().findViewById<View>(R.id.btnAddTask))
        await({ texts(form.requireView()) }) { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        val created = docs("_gh_task", CbTask::class.java).single { it.location?.id == "loc_1065_dev" && !it._id!!.startsWith("task_") }
        assertEquals(listOf("DRILLING", "usr_op_dev"), listOf(created.operation, created.operator?.id))
    }
}
