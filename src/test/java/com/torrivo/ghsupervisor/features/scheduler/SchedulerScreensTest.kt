/*
 * Drives the scheduler's real screens in Robolectric from login to a saved task. It runs against
 * servers AppDriver starts once per class, and the process is ended after each test. addTaskAt
 * walks menu, location, shift task list and Add task to reach the form. pickOperation, pickTime
 * and typeIn then fill it as a user does, each waiting on the view or view model before returning;
 * the tests read back the saved _gh_task documents or the warning the form shows. A test that must
 * change data before the form opens logs in itself, and addTaskAt reuses that dashboard.
 */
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
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitEquals
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.save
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
        /**
         * One hour in milliseconds, the unit inShift and its callers count in.
         */
        const val HOUR = 3_600_000L
    }

    /**
     * Runs after every test, while the servers stay up for the whole class.
     */
    @After fun endProcess() = AppDriver.endProcess()

    /**
     * Set by addTaskAt on first use or by a test beforehand, and read by every helper that picks
     * from a list or checks the shown fragment.
     */
    private lateinit var dashboard: DashboardActivity

    /** (Logs in unless the test did) menu scheduler -> pick [place] -> Next -> its shift tasks -> Add task: the new task form. */
    private fun addTaskAt(place: String, tasks: Int): AddTaskFragment {
        if (!::dashboard.isInitialized) dashboard = AppDriver.logIn().get()
        val places = AppDriver.openMenu(dashboard, "scheduler").requireView().findViewById<RecyclerView>(R.id.rvPlaces)
        // Waits until a row names place; the first lambda builds a string from the adapter, its
        // item count and its rows.
        await({ "${places.adapter} ${places.adapter?.itemCount} ${rows(places)}" }) { rows(places).any { it.contains(place) } }
        tapRow(places, place)
        AppDriver.click(dashboard, R.id.btnNext)
        // Next replaces the screen asynchronously, so the list is looked up only once the task
        // list is shown.
        awaitThat { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        val shiftTasks = AppDriver.shown(dashboard)
        val list = shiftTasks.requireView().findViewById<RecyclerView>(R.id.rvReadOnlyTaskList)
        // tasks is the fewest rows the location's shift list must show, which also waits out its
        // loading before Add task is tapped.
        await({ rows(list) }) { rows(list).size >= tasks }
        tap(shiftTasks.requireView().findViewById<View>(R.id.btnAddTask))
        awaitThat { AppDriver.shown(dashboard) is AddTaskFragment }
        val form = AppDriver.shown(dashboard) as AddTaskFragment
        // The operation field being shown marks the form as ready for input.
        awaitThat { form.requireView().findViewById<View>(R.id.plOperation).findViewById<View>(R.id.tvField).isShown }
        return form
    }

    /** Picks [operation] in the form; the fields that follow it come a moment later. */
    private fun pickOperation(form: AddTaskFragment, operation: String) {
        tapField(form, R.id.plOperation)
        pick(dashboard, operation)
        // Waits for the pick to reach the view model's task, since the fields that follow depend
        // on the operation.
        awaitThat { form.mViewModel.obsTask.value?.operation == operation }
    }

    /** Types [text] into the form's input field [id] as a user does, once the form shows it open to input. */
    private fun typeIn(form: Fragment, id: Int, text: String) {
        val field = form.requireView().findViewById<View>(id).findViewById<TextView>(R.id.tvField)
        // Text is set only once the field is shown and enabled, as a user could type it.
        awaitThat { field.isShown && field.isEnabled }
        field.text = text
    }

    /** The running shift's start (shifts start 06:00 and 18:00 UTC) plus [offset] ms. */
    private fun inShift(offset: Long) = Calendar.getInstance().apply {
        val now = System.currentTimeMillis()
        // floorMod gives the time since the last 06:00 or 18:00 UTC, since epoch time starts at
        // midnight UTC and 12 h divides a day. At 14:30 UTC, now minus 6 h is 08:30, whose
        // remainder is 8 h 30, so the start is 06:00. At 03:00 the remainder is 9 h, giving 18:00
        // the day before.
        timeInMillis = now - Math.floorMod(now - 6 * HOUR, 12 * HOUR) + offset
    }

    /** Taps the form's date-and-time field [id] and picks [at] in its picker. */
    private fun pickTime(form: AddTaskFragment, id: Int, at: Calendar) {
        tapField(form, id)
        var time: DialogFragment? = null
        // time is a captured var, so it cannot be smart-cast and later lines use !!; the dialog
        // counts as open only once its view exists.
        awaitThat { time = dashboard.supportFragmentManager.findFragmentByTag("DateAndTimePickerDialogFragment") as? DialogFragment; time?.view != null }
        // Calendar months are 0-based, as DatePicker.updateDate expects.
        time!!.requireView().findViewById<DatePicker>(R.id.datePicker).updateDate(at[Calendar.YEAR], at[Calendar.MONTH], at[Calendar.DAY_OF_MONTH])
        time!!.requireView().findViewById<TimePicker>(R.id.timePicker).apply { hour = at[Calendar.HOUR_OF_DAY]; minute = at[Calendar.MINUTE] }
        tap(time!!.requireView().findViewById<View>(R.id.btnOkay))
        // The picker's view is null once it is dismissed, so the form holds the time before the
        // caller continues.
        AppDriver.awaitThat { time!!.view == null }
    }

    @Test
    fun theSchedulerCreatesATaskForThePickedLocation() {
        // At least 2 shift tasks must be listed here before adding.
        val form = addTaskAt("1065 Decline Heading", 2)
        pickOperation(form, "DRILLING")
        tapField(form, R.id.plEquipment)
        pick(dashboard, "")
        tapField(form, R.id.plOperator)
        pick(dashboard, "Dev")
        // An hour into the running shift: its 1h40 of drilling is clear of the blast windows and the shift's end.
        pickTime(form, R.id.plPlannedStartDate, inShift(HOUR))
        // A drilling task also needs the holes planned and the feet to advance, which the user types.
        typeIn(form, R.id.plPlannedQuantity, "20")
        typeIn(form, R.id.plPlannedDrillFeetToAdvance, "4")
        tapSave(form)
        // Saving returns to the shift task list; the form's texts describe the failure if it does
        // not.
        await({ texts(form.requireView()) }) { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        // Excludes ids starting task_, the prefix seeded tasks such as task_muck_1040n carry, so
        // single matches only the task this form saved.
        val created = docs("_gh_task", CbTask::class.java).single { it.location?.id == "loc_1065_dev" && !it._id!!.startsWith("task_") }
        assertEquals(listOf("DRILLING", "usr_op_dev"), listOf(created.operation, created.operator?.id))
    }

    @Test
    fun tonsThatKeepTheBucketCountAreStoredAndKeepThePickedEnd() {
        // Logs in first so MUCKING can be changed before addTaskAt opens the form, which then
        // reuses this login.
        dashboard = AppDriver.logIn().get()
        // Rewrites the existing MUCKING operation document with capture type SINGLE-UNIT before
        // the form reads it.
        save("op_mucking", docs("_gh_operations", CbOperations::class.java).single { it.name == "MUCKING" }.apply { productionCaptureType = "SINGLE-UNIT" })
        val form = addTaskAt("1040 North Stope", 1)
        pickOperation(form, "MUCKING")
        tapField(form, R.id.plEquipment)
        pick(dashboard, "LH-01")
        typeIn(form, R.id.plPlannedQuantityInTons, "30") // 30 t / 6.5 t a bucket: 5 buckets
        pickTime(form, R.id.plPlannedStartDate, inShift(HOUR))
        pickTime(form, R.id.plPlannedEndDate, inShift(3 * HOUR))
        // The picked end is kept so that a new tonnage leaving the bucket count unchanged can be
        // shown not to move it.
        val end = form.mViewModel.obsTask.value?.plannedEndDate
        typeIn(form, R.id.plPlannedQuantityInTons, "31") // still 5 buckets
        awaitEquals(31f to end) { form.mViewModel.obsTask.value?.let { it.quantity to it.plannedEndDate } }
        tapField(form, R.id.plDestinationLocation)
        pick(dashboard, "Orepass 3")
        tapField(form, R.id.plOperator)
        pick(dashboard, "Ben")
        tapSave(form)
        await({ texts(form.requireView()) }) { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        // The stored quantity is the typed 31, not 5 buckets × 6.5 t = 32.5.
        assertEquals(31f, docs("_gh_task", CbTask::class.java, "operation", "MUCKING").single { it.location?.id == "loc_1040_n" && !it._id!!.startsWith("task_") }.quantity)
    }

    /** Picks BLASTING and the running shift's late blast window (11 h 30 to 12 h 30 into it), taps Save: the warning the form then shows. */
    private fun planTheLateBlast(form: AddTaskFragment): AlertDialogOneButtonFragment {
        pickOperation(form, "BLASTING")
        // 23 * HOUR / 2 is 11 h 30 into the shift, the start of the late window.
        val blast = inShift(23 * HOUR / 2)
        tapField(form, R.id.plPlannedBlastingDateDate)
        // The blasting date opens a platform DatePickerDialog, found through Robolectric's
        // ShadowDialog rather than by fragment tag as in pickTime.
        awaitThat { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.datePicker.updateDate(blast.get(Calendar.YEAR), blast.get(Calendar.MONTH), blast.get(Calendar.DAY_OF_MONTH))
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE))
        // The window field appears only after a date is picked.
        awaitThat { form.requireView().findViewById<View>(R.id.plPlannedBlastingWindow).isShown }
        tapField(form, R.id.plPlannedBlastingWindow)
        // %tR formats the blast time as 24-hour HH:MM, so this picks the window starting at that
        // time.
        pick(dashboard, "%tR - ".format(blast))
        tapSave(form)
        var warning: AlertDialogOneButtonFragment? = null
        await({ "no warning, the app shows ${AppDriver.shown(dashboard).javaClass.simpleName}" }) {
            // The warning is a child fragment of the form and counts only once its view exists;
            // the message names what is shown instead.
            warning = form.childFragmentManager.fragments.filterIsInstance<AlertDialogOneButtonFragment>().firstOrNull(); warning?.view != null }
        return warning!!
    }

    @Test
    fun aBlastWhereATaskIsPlannedWarnsAndOkSavesIt() {
        // 1065's bolting is planned until 12 h into the shift.
        val warning = planTheLateBlast(addTaskAt("1065 Decline Heading", 2))
        assertEquals("Warning! There is already an activity at 1065 Decline Heading", warning.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        // The neutral button accepts the warning and lets the save go ahead.
        tap(warning.requireView().findViewById(R.id.btnNeutral))
        awaitThat { AppDriver.shown(dashboard) is ReadOnlyTaskListFragment }
        // single fails unless exactly one BLASTING task was saved at this location.
        docs("_gh_task", CbTask::class.java, "operation", "BLASTING").single { it.location?.id == "loc_1065_dev" }
    }

    @Test
    fun aBlastWithinATaskPlannedAroundItWarns() {
        // Logs in first so the extra task is saved before the location's list loads.
        dashboard = AppDriver.logIn().get()
        // Maintenance at 1040 North from 11 h to 13 h into the shift: it starts before the late blast window and ends after it.
        save("task_maint_1040n", docs("_gh_task", CbTask::class.java).single { it._id == "task_muck_1040n" }.apply { operation = "MAINTENANCE"; destinationLocation = null
            plannedStartDate = getTimeInServerFormat(inShift(11 * HOUR).time); plannedEndDate = getTimeInServerFormat(inShift(13 * HOUR).time) })
        // Two rows are expected: the original task and this copy.
        val warning = planTheLateBlast(addTaskAt("1040 North Stope", 2))
        assertEquals("Warning! There is already an activity at 1040 North Stope", warning.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
