package com.torrivo.ghsupervisor.features.scheduler

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.addTask.AddTaskFragment
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.await
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.pick
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.rows
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.tapField
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.tapRow
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.tapSave
import com.torrivo.ghsupervisor.features.tasks.TasksScreensTest.Companion.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The scheduler as a user walks it: menu -> pick a location -> its shift tasks -> Add task. */
@RunWith(RobolectricTestRunner::class)
class SchedulerScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
        const val HOUR = 3_600_000L
    }

    @After fun endProcess() = AppDriver.endProcess()

    private lateinit var dashboard: DashboardActivity

    /** Menu scheduler -> pick 1065 Decline Heading -> Next -> its shift tasks -> Add task: the new task form. */
    private fun addTaskAt1065(): AddTaskFragment {
        dashboard = AppDriver.logIn().get()
        val places = AppDriver.openMenu(dashboard, "scheduler").requireView().findViewById<RecyclerView>(R.id.rvPlaces)
        await({ "${places.adapter} ${places.adapter?.itemCount} ${rows(places)}" }) { rows(places).any { it.contains("1065 Decline Heading") } }
        tapRow(places, "1065 Decline Heading")
        AppDriver.click(dashboard, R.id.btnNext)
        awaitThat { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        val shiftTasks = AppDriver.shown(dashboard)
        val list = shiftTasks.requireView().findViewById<RecyclerView>(R.id.rvReadOnlyTaskList)
        await({ rows(list) }) { rows(list).size >= 2 }
        tap(shiftTasks.requireView().findViewById<View>(R.id.btnAddTask))
        awaitThat { AppDriver.shown(dashboard) is AddTaskFragment }
        val form = AppDriver.shown(dashboard) as AddTaskFragment
        awaitThat { form.requireView().findViewById<View>(R.id.plOperation).findViewById<View>(R.id.tvField).isShown }
        return form
    }

    /** Picks [operation] in the form; the fields that follow it come a moment later. */
    private fun pickOperation(form: AddTaskFragment, operation: String) {
        tapField(form, R.id.plOperation)
        pick(dashboard, operation)
        awaitThat { form.mViewModel.obsTask.value?.operation == operation }
    }

    /** Types [text] into the form's input field [id] as a user does. */
    private fun typeIn(form: Fragment, id: Int, text: String) {
        form.requireView().findViewById<View>(id).findViewById<TextView>(R.id.tvField).text = text
    }

    @Test
    fun theSchedulerCreatesATaskForThePickedLocation() {
        val form = addTaskAt1065()
        pickOperation(form, "DRILLING")
        tapField(form, R.id.plEquipment)
        pick(dashboard, "")
        tapField(form, R.id.plOperator)
        pick(dashboard, "Dev")
        tapField(form, R.id.plPlannedStartDate)
        var time: DialogFragment? = null
        awaitThat { time = dashboard.supportFragmentManager.findFragmentByTag("DateAndTimePickerDialogFragment") as? DialogFragment; time?.view != null }
        // An hour into the running shift (06:00 and 18:00 UTC): its 1h40 of drilling is clear of the blast windows and the shift's end.
        val now = System.currentTimeMillis()
        val start = Calendar.getInstance().apply { timeInMillis = now - Math.floorMod(now - 6 * HOUR, 12 * HOUR) + HOUR }
        time!!.requireView().findViewById<DatePicker>(R.id.datePicker).updateDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
        time!!.requireView().findViewById<TimePicker>(R.id.timePicker).apply { hour = start[Calendar.HOUR_OF_DAY]; minute = start[Calendar.MINUTE] }
        tap(time!!.requireView().findViewById<View>(R.id.btnOkay))
        AppDriver.awaitThat { time!!.view == null }
        // A drilling task also needs the holes planned and the feet to advance, which the user types.
        typeIn(form, R.id.plPlannedQuantity, "20")
        typeIn(form, R.id.plPlannedDrillFeetToAdvance, "4")
        tapSave(form)
        await({ texts(form.requireView()) }) { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        val created = docs("_gh_task", CbTask::class.java).single { it.location?.id == "loc_1065_dev" && !it._id!!.startsWith("task_") }
        assertEquals(listOf("DRILLING", "usr_op_dev"), listOf(created.operation, created.operator?.id))
    }

    @Test
    fun aBlastWhereATaskIsPlannedWarnsAndOkSavesIt() {
        val form = addTaskAt1065()
        pickOperation(form, "BLASTING")
        // The running shift's late window (shifts start 06:00 and 18:00 UTC), while 1065's bolting is planned.
        val now = System.currentTimeMillis()
        val blast = Calendar.getInstance().apply { timeInMillis = now - Math.floorMod(now - 6 * HOUR, 12 * HOUR) + 23 * HOUR / 2 }
        tapField(form, R.id.plPlannedBlastingDateDate)
        awaitThat { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.datePicker.updateDate(blast.get(Calendar.YEAR), blast.get(Calendar.MONTH), blast.get(Calendar.DAY_OF_MONTH))
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE))
        awaitThat { form.requireView().findViewById<View>(R.id.plPlannedBlastingWindow).isShown }
        tapField(form, R.id.plPlannedBlastingWindow)
        pick(dashboard, "%tR - ".format(blast))
        tapSave(form)
        var warning: AlertDialogOneButtonFragment? = null
        awaitThat { warning = form.childFragmentManager.fragments.filterIsInstance<AlertDialogOneButtonFragment>().firstOrNull(); warning?.view != null }
        assertEquals("Warning! There is already an activity at 1065 Decline Heading", warning!!.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        tap(warning!!.requireView().findViewById(R.id.btnNeutral))
        awaitThat { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        docs("_gh_task", CbTask::class.java, "operation", "BLASTING").single { it.location?.id == "loc_1065_dev" }
    }
}
