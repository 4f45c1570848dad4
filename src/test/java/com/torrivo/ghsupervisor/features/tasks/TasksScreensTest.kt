/*
 * Drives the app's tasks screens end to end under Robolectric, against servers that AppDriver
 * starts once for the class and a process ended after each test. Each test logs in to a
 * DashboardActivity and opens the tasks menu with its location, operator and equipment tabs. From
 * there it opens a task's details and taps Start, Assign or Edit, then checks toasts, shown rows
 * and the stored or synced documents. The companion helpers read the visible texts of a view tree,
 * lay out RecyclerViews so their rows are bound, and wait with awaitThat before tapping rows in
 * pickers. Tests that edit a seed task first save it back as ACCEPTED with no actual start, since
 * another test may have started it.
 */
package com.torrivo.ghsupervisor.features.tasks

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsFragment
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torrivo.data.repos.RepoSharedPreferences
import java.net.URL
import java.util.Base64
import java.util.Calendar
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The tasks screens as a user walks them: menu -> tabs -> details -> Assign / Start / Edit, over the seed shift. */
@RunWith(RobolectricTestRunner::class)
class TasksScreensTest {
    companion object {
        /**
         * The servers are started once for all tests in the class and stopped after the last one.
         */
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()

        /**
         * Collects texts depth first. An invisible view yields nothing, even if its children are
         * visible; blank texts are dropped; Buttons count, since they are TextViews.
         */
        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** Each shown row's texts joined by "|". */
        fun rows(list: RecyclerView): List<String> {
            // Idles the main looper, then measures and lays out the list in a 2000 by 20000 box so
            // it creates row views without a window; pending data bindings run before the texts
            // are read.
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 2000, 20000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
                .map { texts(it).joinToString("|") }
        }

        /** Waits for [condition]; on timeout says what [seen] shows. */
        fun await(seen: () -> Any?, condition: () -> Boolean) =
            try { awaitThat(condition) } catch (e: IllegalStateException) { throw AssertionError("timed out, saw ${seen()}") }

        /** Taps the field [id] of the task form (its text view). */
        fun tapField(form: Fragment, id: Int) = tap(form.requireView().findViewById<View>(id).findViewById<View>(R.id.tvField))

        /** Taps the task form's Save once the form has taken in what was picked and typed. */
        fun tapSave(form: Fragment) {
            // Save is tapped only once enabled; the wait message lists the form's texts, so a
            // timeout shows what the form holds.
            val save = form.requireView().findViewById<View>(R.id.btnAddTask)
            await({ "Save stays disabled: ${texts(form.requireView())}" }) { save.isEnabled }
            tap(save)
        }

        fun tapRow(list: RecyclerView, containing: String) {
            // Laying out and binding the rows first makes the children below current; first throws
            // if no row contains the text.
            rows(list)
            tap((0 until list.childCount).map { list.getChildAt(it) }
                .first { texts(it).any { t -> t.contains(containing) } })
        }

        /** Picks [item] in the open list picker ("" picks the first). */
        fun pick(dashboard: DashboardActivity, item: String) {
            // The picker is looked up again on each poll, because it may be added to the
            // dashboard's fragment manager only after the tap.
            var picker: DialogFragment? = null
            awaitThat { picker = dashboard.supportFragmentManager.findFragmentByTag("DataPickerDialogFragment") as? DialogFragment
                // Since every string contains "", an empty item matches the first row.
                picker?.view?.findViewById<RecyclerView>(R.id.rvDataList)?.let { rows(it).any { r -> r.contains(item) } } == true }
            tapRow(picker!!.requireView().findViewById(R.id.rvDataList), item)
        }
    }

    /**
     * Ends the app process after each test, so no screen or state carries into the next one.
     */
    @After fun endProcess() = AppDriver.endProcess()

    /**
     * JUnit builds a new instance per test, so this starts unset in every test; openDetails logs
     * in only when it is still unset.
     */
    private lateinit var dashboard: DashboardActivity

    /** The list of the tab at [page] (0 location, 1 operator, 2 equipment) once it shows rows. */
    private fun tab(tasks: Fragment, page: Int): RecyclerView {
        // instantiateItem returns the pager's fragment for the page; its view may come only after
        // the pager's next layout.
        val pager = tasks.requireView().findViewById<ViewPager>(R.id.vPager)
        val fragment = pager.adapter!!.instantiateItem(pager, page) as Fragment
        awaitThat { fragment.view != null } // the pager adds the page's view on its next layout
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvTasks)
        awaitThat { rows(list).isNotEmpty() }
        return list
    }

    /** (Menu tasks ->) location tab -> expand [location] -> tap its task row showing [shown]: its details. */
    private fun openDetails(location: String, shown: String): TaskDetailsFragment {
        // Reuses the shown TasksFragment when there is one; otherwise it opens the tasks menu, so
        // callers may start from any screen.
        if (!::dashboard.isInitialized) dashboard = AppDriver.logIn().get()
        val list = tab(AppDriver.shown(dashboard).takeIf { it is TasksFragment } ?: AppDriver.openMenu(dashboard, "tasks"), 0)
        // First the group header for the location, then the expanded group's row naming the
        // operator or other shown text.
        await({ rows(list) }) { rows(list).any { it.startsWith(location) } }
        tapRow(list, location)
        await({ rows(list) }) { rows(list).any { it.contains(shown) } }
        tapRow(list, shown)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }
        return AppDriver.shown(dashboard) as TaskDetailsFragment
    }

    /** The sync server's changes feed, as the logged-in company reads it (the app keeps its address as ws://). */
    private fun serverDocs(): String {
        // replaceFirst turns the first "ws" into "http", so a "wss" address becomes "https".
        val company = RepoSharedPreferences().getCompanyDetails()!!
        val feed = URL("${company.syncUrl.replaceFirst("ws", "http")}/${company.bucket}/_changes").openConnection()
        // Basic authentication with the company's sync username and password; the raw feed text is
        // only searched with contains.
        feed.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("${company.username}:${company.password}".toByteArray()))
        return feed.getInputStream().reader().readText()
    }

    /**
     * Waits until the button is both visible and enabled before returning it.
     */
    private fun button(details: Fragment, id: Int): View {
        val b = details.requireView().findViewById<View>(id)
        awaitThat { b.visibility == View.VISIBLE && b.isEnabled }
        return b
    }

    @Test
    fun tasksAreGroupedByLocationOperatorAndEquipmentAndSearchable() {
        dashboard = AppDriver.logIn().get()
        val tasks = AppDriver.openMenu(dashboard, "tasks")
        fun headers(page: Int, count: Int) = tab(tasks, page).let { list ->
            await({ rows(list) }) { rows(list).size == count }; rows(list).map { it.substringBefore("|") } }
        // Headers are the first text of each group row: four locations and four operator groups,
        // one of them Unassigned.
        assertEquals(listOf("1040 North Stope", "1040 South Stope", "1065 Decline Heading", "Orepass 3"), headers(0, 4).sorted())
        assertEquals(listOf("Ben Okafor", "Cara Nguyen", "Dev Patel", "Unassigned"), headers(1, 4).sorted())
        // Search after expanding a group: the expanded group stays open under its own header.
        val list = tab(tasks, 0)
        tapRow(list, "1065 Decline Heading")
        // Expanding the decline heading takes the list from four headers to six rows.
        await({ rows(list) }) { rows(list).size == 6 }
        AppDriver.type(dashboard, R.id.etSearch, "DECL")
        // With "DECL" typed, three rows remain, the expanded group's header first.
        await({ rows(list) }) { rows(list).size == 3 && rows(list)[0].startsWith("1065 Decline Heading|") }
        // Dev Patel's DR-03 row is under that header, in either of the other two rows.
        assertTrue(rows(list).toString(), rows(list)[1].contains("Dev Patel|DR-03") || rows(list)[2].contains("Dev Patel|DR-03"))
    }

    @Test
    fun detailsShowHistoryAndStartSavesTheStartWithTheEquipmentState() {
        val details = openDetails("Orepass 3", "Cara Nguyen")
        val history = details.requireView().findViewById<RecyclerView>(R.id.rvTaskHistory)
        await({ rows(history) }) { rows(history).any { it.contains("Cara Nguyen") } }
        tap(button(details, R.id.btnStartTask))
        // Start is confirmed by its toast before the stored documents are read.
        awaitThat { ShadowToast.getTextOfLatestToast() == "Successfully started task." }
        assertTrue(docs("_gh_op_task", CbOpTask::class.java).any { it.parentId == "task_haul_1040n" && it.status == "START" })
        // The truck's equipment states, listed in the failure message to show what was written.
        val state = docs("_gh_equipment_state", CbEquipmentState::class.java).filter { it.equipment?.id == "eq_tr07" }
        assertTrue(state.map { it.state?.state + " " + it.status }.toString(), state.any { it.status == "START" })
    }

    /** The open picker of the details' start, once it shows its rows. */
    private fun startPicker(details: Fragment): DialogFragment {
        // The start's picker lives in the details' childFragmentManager, not the dashboard's.
        var picker: DialogFragment? = null
        awaitThat { picker = details.childFragmentManager.findFragmentByTag("DataPickerDialogFragment") as? DialogFragment
            picker?.view?.findViewById<RecyclerView>(R.id.rvDataList)?.let { rows(it).isNotEmpty() } == true }
        return picker!!
    }

    /** A copy of the haul at Orepass 3 with no destination, for [operator] alone, so Start asks for one. */
    private fun haulWithNoDestination(id: String, operator: CbUserDefinition) = AppDriver.save(id,
        docs("_gh_task", CbTask::class.java).single { it._id == "task_haul_1040n" }.apply { destinationLocation = null; status = "ACCEPTED"; this.operator = operator })

    @Test
    fun aStartPickerClosedWithoutAPickEndsTheStartAndStartCanBeTappedAgain() {
        dashboard = AppDriver.logIn().get()
        haulWithNoDestination("task_haul_dev", CbUserDefinition(id = "usr_op_dev", firstName = "Dev", lastName = "Patel"))
        val details = openDetails("Orepass 3", "Dev Patel")
        tap(button(details, R.id.btnStartTask))
        val closed = startPicker(details)
        // Backing out of the dialog closes the picker without a pick.
        closed.dialog!!.onBackPressed()
        tap(button(details, R.id.btnStartTask))
        val picker = startPicker(details)
        // The second tap opens a new picker rather than the closed one.
        assertTrue(picker !== closed)
        // Picking a destination lets the start complete.
        tapRow(picker.requireView().findViewById(R.id.rvDataList), "Waste Stockpile")
        awaitThat { ShadowToast.getTextOfLatestToast() == "Successfully started task." }
        assertTrue(docs("_gh_op_task", CbOpTask::class.java).any { it.parentId == "task_haul_dev" && it.status == "START" })
    }

    @Test
    fun theEditAndAssignScreensAndAStartPickerComeBackWhenTheSystemRestoresTheApp() {
        var controller = AppDriver.logIn()
        dashboard = controller.get()
        // restore replaces both the controller and the dashboard, so later lookups use the
        // restored activity.
        fun restore() { controller = AppDriver.restore(controller); dashboard = controller.get() }
        fun quantity() = AppDriver.shown(dashboard).requireView().findViewById<View>(R.id.plPlannedQuantity).findViewById<TextView>(R.id.tvField).text.toString()
        // With null, any non-blank quantity is accepted; otherwise the quantity must equal the
        // given one.
        fun awaitQuantity(shown: String?): String { await({ quantity() }) { quantity().isNotBlank() && (shown == null || quantity() == shown) }; return quantity() }
        fun message() = dashboard.supportFragmentManager.findFragmentByTag("AlertDialogOneButtonFragment")?.view?.let { texts(it) }
        fun timePicker() = dashboard.supportFragmentManager.findFragmentByTag("DateAndTimePickerDialogFragment")
        // A supporting operator is added to the bolting task before its details open.
        AppDriver.save("task_bolt_1065", docs("_gh_task", CbTask::class.java).single { it._id == "task_bolt_1065" }
            .apply { supportingOperators = listOf(CbUserDefinition(id = "usr_op_ben", firstName = "Ben", lastName = "Okafor")) })
        val bolting = openDetails("1065 Decline Heading", "Unassigned")
        // A shown message comes back with its texts.
        tap(button(bolting, R.id.btnSupportingOperators))
        awaitThat { message() != null }
        val shown = message()
        restore()
        // After restore, the message shows the same texts as before.
        await({ message() }) { message() == shown }
        tap(dashboard.supportFragmentManager.findFragmentByTag("AlertDialogOneButtonFragment")!!.requireView().findViewById(R.id.btnNeutral))
        // The assign screen comes back for the same task.
        tap(button(AppDriver.shown(dashboard), R.id.btnAssignTask))
        awaitThat { AppDriver.shown(dashboard) !is TaskDetailsFragment }
        // The quantity read before restore must be shown again after it.
        var planned = awaitQuantity(null)
        restore()
        awaitQuantity(planned)
        // openDetails reopens the tasks menu when the shown screen is not TasksFragment, so these
        // backs need not end exactly on the list.
        dashboard.onBackPressed()
        dashboard.onBackPressed()
        // The edit screen too, with its time picker open: made again, the picker has lost whom to answer, so it closes.
        val details = openDetails("1065 Decline Heading", "Dev Patel")
        tap(button(details, R.id.btnEditTask))
        awaitThat { AppDriver.shown(dashboard) !== details }
        planned = awaitQuantity(null)
        tapField(AppDriver.shown(dashboard), R.id.plPlannedStartDate)
        awaitThat { timePicker()?.view != null }
        restore()
        awaitQuantity(planned)
        // After restore the time picker closes on its own, while the edit form keeps its quantity.
        awaitThat { timePicker() == null }
        dashboard.onBackPressed()
        dashboard.onBackPressed()
        // A picker of the start closes the same way, and Start asks again.
        haulWithNoDestination("task_haul_ben", CbUserDefinition(id = "usr_op_ben", firstName = "Ben", lastName = "Okafor"))
        val haul = openDetails("Orepass 3", "Ben Okafor")
        tap(button(haul, R.id.btnStartTask))
        startPicker(haul)
        restore()
        val restored = AppDriver.shown(dashboard)
        // The restored details show no child fragments, so the start picker did not come back.
        awaitThat { restored.view != null && restored.childFragmentManager.fragments.isEmpty() }
        tap(button(restored, R.id.btnStartTask))
        // Start can still be tapped and opens its picker anew.
        startPicker(restored)
    }

    @Test
    fun editSavesThePlannedChanges() {
        val details = openDetails("1065 Decline Heading", "Dev Patel")
        // Two edits of the same task, each saved into its op-task.
        for ((from, to) in listOf("48" to 52f, "52" to 60f)) {
            tap(button(details, R.id.btnEditTask))
            awaitThat { AppDriver.shown(dashboard) !== details }
            val edit = AppDriver.shown(dashboard)
            val quantity = edit.requireView().findViewById<View>(R.id.plPlannedQuantity).findViewById<TextView>(R.id.tvField)
            await({ quantity.text }) { quantity.text.startsWith(from) }
            // toInt writes "52", not "52.0".
            quantity.text = to.toInt().toString()
            tapSave(edit)
            awaitThat { AppDriver.shown(dashboard) === details }
            // The op-task of the drill task now carries the new planned quantity as a float.
            assertTrue(docs("_gh_op_task", CbOpTask::class.java).any { it.parentId == "task_drill_1065" && it.plannedQuantity == to })
        }
    }

    @Test
    fun editMovesABlastThatHasADateToAnotherDayAndTiming() {
        dashboard = AppDriver.logIn().get()
        // For the run: the seed's blast, dated two days on, as not yet started, so it can be edited.
        val blast = docs("_gh_task", CbTask::class.java).single { it._id == "task_blast_1040s" }
        // The blast date plus two days: for example, a blast on the 10th moves to the 12th.
        val day = Calendar.getInstance().apply { time = blast.actualBlastingDate!!.toDate()!!; add(Calendar.DAY_OF_MONTH, 2) }
        AppDriver.save(blast._id!!, blast.apply { status = "ACCEPTED"; actualStartDate = null; actualEndDate = null
            actualBlastingDate = getTimeInServerFormat(day.time) })
        val details = openDetails("1040 South Stope", "Cara Nguyen")
        tap(button(details, R.id.btnEditTask))
        awaitThat { AppDriver.shown(dashboard) !== details }
        val edit = AppDriver.shown(dashboard)
        awaitThat { edit.requireView().findViewById<View>(R.id.plPlannedBlastingDateDate).findViewById<View>(R.id.tvField).isShown }
        tapField(edit, R.id.plPlannedBlastingDateDate)
        awaitThat { ShadowDialog.getLatestDialog() is DatePickerDialog }
        // The sleep and idle give any second date picker time to show, so the count of one below
        // holds.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        // One picker opens, at the day of the blast, and the next day is picked.
        val pickers = ShadowDialog.getShownDialogs().filter { it is DatePickerDialog && it.isShowing }
        assertEquals(1, pickers.size)
        val picker = (pickers[0] as DatePickerDialog).datePicker
        // Calendar and DatePicker both count months from 0, so the fields compare directly.
        assertEquals(listOf(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]), listOf(picker.year, picker.month, picker.dayOfMonth))
        // The next day is picked, the 13th in the example above.
        day.add(Calendar.DAY_OF_MONTH, 1)
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        tap((pickers[0] as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        tapField(edit, R.id.plPlannedBlastingWindow)
        // Picks the blasting window that starts at 05:30.
        pick(dashboard, "05:30 - ")
        tapSave(edit)
        // Another shift: the blast becomes a new task, and the edit and details screens close.
        awaitThat { AppDriver.shown(dashboard) is TasksFragment }
        // The expected planned start is 05:30:00.000 on the picked day.
        val start = day.apply { set(Calendar.HOUR_OF_DAY, 5); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
        // A task with another id but the same name now starts at that time.
        assertTrue(docs("_gh_task", CbTask::class.java).any { it._id != blast._id && it.taskName == blast.taskName && it.plannedStartDate == getTimeInServerFormat(start) })
        // The old blast, INVALID now, has left the shift's tasks: the equipment tab lists no BLASTING.
        val byEquipment = tab(AppDriver.shown(dashboard), 2)
        // The equipment tab lists hauling but no blasting.
        await({ rows(byEquipment) }) { rows(byEquipment).let { r -> r.any { it.contains("HAULING") } && r.none { it.contains("BLASTING") } } }
    }

    @Test
    fun editOfAHaulWithASupportingTaskKeepsMuckingSavesItsSupportingTruckAndAddsNoNullHistoryRow() {
        dashboard = AppDriver.logIn().get()
        // For the run: the haul as not yet started (the start test starts it), so it can be edited.
        docs("_gh_op_task", CbOpTask::class.java, "parentId", "task_haul_1040n")
            .forEach { AppDriver.save(it._id!!, it.apply { status = "ACCEPTED"; actualStartDate = null }) }
        val details = openDetails("Orepass 3", "Cara Nguyen")
        tap(button(details, R.id.btnEditTask))
        awaitThat { AppDriver.shown(dashboard) !== details }
        val edit = AppDriver.shown(dashboard)
        // The form's button reads "Save" when editing.
        assertEquals("Save", edit.requireView().findViewById<TextView>(R.id.btnAddTask).text.toString())
        // The planned start half an hour on.
        val haul = docs("_gh_task", CbTask::class.java).single { it._id == "task_haul_1040n" }
        // The planned start half an hour later, 06:30 for a start at 06:00.
        val start = Calendar.getInstance().apply { time = haul.plannedStartDate!!.toDate()!!; add(Calendar.MINUTE, 30) }
        awaitThat { edit.requireView().findViewById<View>(R.id.plPlannedStartDate).findViewById<View>(R.id.tvField).isShown }
        tapField(edit, R.id.plPlannedStartDate)
        var time: DialogFragment? = null
        awaitThat { time = dashboard.supportFragmentManager.findFragmentByTag("DateAndTimePickerDialogFragment") as? DialogFragment; time?.view != null }
        time!!.requireView().findViewById<DatePicker>(R.id.datePicker).updateDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
        time!!.requireView().findViewById<TimePicker>(R.id.timePicker).apply { hour = start[Calendar.HOUR_OF_DAY]; minute = start[Calendar.MINUTE] }
        tap(time!!.requireView().findViewById(R.id.btnOkay))
        // The picker's view is gone once its OK has been handled.
        awaitThat { time!!.view == null }
        // The shift's MUCKING tasks are offered as its supporting task; one is picked, and a supporting truck.
        tapField(edit, R.id.plSupportingTask)
        pick(dashboard, "LH-01 @ 1040 North Stope")
        tap(edit.requireView().findViewById(R.id.tvSupportingEquipments))
        pick(dashboard, "TR-07")
        // The supporting equipment picker is confirmed with its own OK button after TR-07 is
        // picked.
        tap((dashboard.supportFragmentManager.findFragmentByTag("DataPickerDialogFragment") as DialogFragment).requireView().findViewById(R.id.btnOkay))
        tapSave(edit)
        awaitThat { AppDriver.shown(dashboard) === details }
        // The haul's op-task now names the picked MUCKING task as its supporting task and holds
        // the new start.
        assertTrue(docs("_gh_op_task", CbOpTask::class.java).any { it.parentId == haul._id && it.supportingOperation == "MUCKING"
            && it.supportingTask?.id == "task_muck_1040n" && it.plannedStartDate == getTimeInServerFormat(start.time) })
        // The picked truck is the haul's supporting task, here and at the sync server.
        var support: CbTask? = null
        // A new task for TR-07 supports the haul; the wait ends once exactly one such task exists.
        awaitThat { support = docs("_gh_task", CbTask::class.java).singleOrNull { it.supportingTask?.id == haul._id && it.equipment?.equipment == "TR-07" }; support != null }
        // The sync server's changes feed lists that task's id.
        await({ serverDocs() }) { serverDocs().contains(support!!._id!!) }
        // The haul's history, opened anew from the list, has no "null" row for the edit.
        tap(details.requireView().findViewById(R.id.ivBack))
        awaitThat { AppDriver.shown(dashboard) is TasksFragment }
        val list = tab(AppDriver.shown(dashboard), 0)
        await({ rows(list) }) { rows(list).any { it.contains("Cara Nguyen") } }
        tapRow(list, "Cara Nguyen")
        // A new details screen, not the earlier instance, so its history is loaded again.
        awaitThat { AppDriver.shown(dashboard).let { it is TaskDetailsFragment && it !== details } }
        val history = AppDriver.shown(dashboard).requireView().findViewById<RecyclerView>(R.id.rvTaskHistory)
        await({ rows(history) }) { rows(history).any { it.contains("Cara Nguyen") } }
        // No history row shows the text "null".
        assertTrue(rows(history).toString(), rows(history).none { it.contains("null") })
    }

    @Test
    fun editOfTheMuckingTaskMakesAPickedTruckItsSupportingTaskAndInvalidatesItWhenRemoved() {
        dashboard = AppDriver.logIn().get()
        // For the run: the mucking task as not yet started, so it can be edited.
        (docs("_gh_task", CbTask::class.java) + docs("_gh_op_task", CbOpTask::class.java, "parentId", "task_muck_1040n"))
            .filter { it._id!!.startsWith("task_muck_1040n") }.forEach { AppDriver.save(it._id!!, it.apply { status = "ACCEPTED"; actualStartDate = null }) }
        val details = openDetails("1040 North Stope", "Ben Okafor")
        fun edit(): Fragment {
            tap(button(details, R.id.btnEditTask))
            awaitThat { AppDriver.shown(dashboard) !== details }
            return AppDriver.shown(dashboard)
        }
        val first = edit()
        val supporting = first.requireView().findViewById<View>(R.id.tvSupportingEquipments)
        // The supporting equipment view must be shown and clickable before the tap.
        await({ texts(first.requireView()) }) { supporting.isShown && supporting.isClickable }
        tap(supporting)
        pick(dashboard, "TR-07")
        tap((dashboard.supportFragmentManager.findFragmentByTag("DataPickerDialogFragment") as DialogFragment).requireView().findViewById(R.id.btnOkay))
        tapSave(first)
        awaitThat { AppDriver.shown(dashboard) === details }
        // single fails unless exactly one task for TR-07 supports the mucking task.
        val support = docs("_gh_task", CbTask::class.java).single { it.supportingTask?.id == "task_muck_1040n" && it.equipment?.equipment == "TR-07" }
        // The next Edit shows the truck; removed there, its supporting task, not started, is invalidated.
        val second = edit()
        val chips = second.requireView().findViewById<ViewGroup>(R.id.cgSupportingEquipments)
        // The next edit shows the truck as its only chip.
        await({ texts(chips) }) { texts(chips) == listOf("TR-07") }
        (chips.getChildAt(0) as Chip).performCloseIconClick()
        tapSave(second)
        awaitThat { AppDriver.shown(dashboard) === details }
        // The truck's supporting task, never started, now has an INVALID op-task.
        assertTrue(docs("_gh_op_task", CbOpTask::class.java).any { it.parentId == support._id && it.status == "INVALID" })
    }
}
