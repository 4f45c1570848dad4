/*
 * Drives the supervisor app under Robolectric from the dashboard into the Update form of a started
 * task, fills the form as a user would and saves. It then reads the stored documents with docs()
 * to check what was written. The helpers share one pattern: lay out a RecyclerView, wait with
 * awaitThat until the wanted view is shown, then tap or type. This is needed because the form is
 * rebuilt in the background after each entry and earlier views go stale. Most tests first seed
 * their own started task and operation through startedTask and storedDump, under a task id no
 * other test uses, before opening the form.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.CbTaskDefinition
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.save
import com.torrivo.ghsupervisor.AppDriver.tap
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.tasks.TaskListAdapter
import com.torrivo.ghsupervisor.features.tasks.TasksByLocationsFragment
import com.torrivo.ghsupervisor.features.tasks.TasksFragment
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.DatePicker
import android.widget.TimePicker
import java.util.Calendar
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CBActivityData
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CBRoundDepth
import com.torrivo.data.models.hogModels.CbConsumable
import android.os.Looper
import java.time.Duration
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DateAndTimePickerDialogFragment
import org.robolectric.RobolectricTestRunner
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveDialogFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.images.ImagesAdapter
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import com.torrivo.ghsupervisor.features.tasks.HEADER

/** From the dashboard: Tasks -> a started task's details -> Update -> Save (the tests share one database). */
@RunWith(RobolectricTestRunner::class)
class UpdateTaskV2ScreenTest {
    /**
     * The servers live for the whole class; only the app process is ended after each test, by
     * endProcess below.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
        const val TASK = "task_muck_1040n" // the seed's task in progress (MUCKING, SD-INCREMENT)
    }

    /**
     * Ends the app process after every test, so each test logs in and opens its screens afresh.
     */
    @After
    fun endProcess() = AppDriver.endProcess()

    /**
     * MeasureSpec 0 is UNSPECIFIED; the 1000 by 4000 layout then makes the RecyclerView bind view
     * holders for its rows. Rows that are not laid out have no holder for
     * findViewHolderForAdapterPosition or findViewById to find, so the lookups below come after
     * this call.
     */
    private fun RecyclerView.lay() { measure(0, 0); layout(0, 0, 1000, 4000) }

    /** Tasks menu -> expand the location holding [taskId] -> its row -> details (-> Start if [start]) -> Update. */
    private fun openUpdate(dashboard: DashboardActivity, taskId: String, start: Boolean = false): UpdateTaskV2Fragment {
        val tasks = AppDriver.openMenu(dashboard, "tasks") as TasksFragment
        val byLocation = tasks.childFragmentManager.fragments.filterIsInstance<TasksByLocationsFragment>().single()
        val list = byLocation.requireView().findViewById<RecyclerView>(R.id.rvTasks)
        fun rows() = (list.adapter as? TaskListAdapter)?.currentList.orEmpty()
        // Tasks are grouped under location rows whose childrens hold the task, so the wait is for
        // the row that contains taskId.
        awaitThat { rows().any { row -> row.childrens?.any { it.taskId == taskId } == true } }
        list.lay()
        // The wait above makes sure indexOfFirst finds the location row, so the index is not -1;
        // tapping that row expands it.
        tap(list.findViewHolderForAdapterPosition(rows().indexOfFirst { row -> row.childrens?.any { it.taskId == taskId } == true })!!.itemView)
        // After expanding, the task appears as its own non-HEADER row. The list has changed, so it
        // is laid out again before the lookup.
        awaitThat { rows().any { it.viewType != HEADER && it.taskId == taskId } }
        list.lay()
        tap(list.findViewHolderForAdapterPosition(rows().indexOfFirst { it.viewType != HEADER && it.taskId == taskId })!!.itemView)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }
        // With start set, Start is tapped once it shows, before Update is looked for.
        if (start) (AppDriver.shown(dashboard) as TaskDetailsFragment).requireView().findViewById<View>(R.id.btnStartTask).let { awaitThat { it.isShown }; tap(it) }
        val updateButton = (AppDriver.shown(dashboard) as TaskDetailsFragment).requireView().findViewById<View>(R.id.btnUpdateTask)
        awaitThat { updateButton.isShown } // once the task's config is read
        tap(updateButton)
        awaitThat { AppDriver.shown(dashboard) is UpdateTaskV2Fragment }
        return AppDriver.shown(dashboard) as UpdateTaskV2Fragment
    }

    /** Opens the spinner's popup and taps its item [title]. */
    private fun pick(spinner: View, title: String) {
        tap(spinner)
        // Robolectric's shadow application keeps the last popup window shown; its content view is
        // the spinner's item list.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        fun item() = (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.tvSpinnerTitle) }
            .singleOrNull { it.text.toString() == title }
        awaitThat { items.lay(); item() != null }
        tap(item()!!)
    }

    @Test
    fun theSupervisorEntersTheCountAndSavesTheUpdate() {
        val dashboard = AppDriver.logIn().get()
        val update = openUpdate(dashboard, TASK)
        val form = update.requireView().findViewById<RecyclerView>(R.id.rvUpdateTask)
        awaitThat { (form.adapter?.itemCount ?: 0) > 0 }
        form.lay()
        val count = form.findViewById<com.tortalix.ghrffwrapper.common.DecimalEditText>(R.id.etCount)
        count.setText("15")
        // The count is set and then committed with the Done action, the way a keyboard ends the
        // entry.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val save = update.requireView().findViewById<View>(R.id.btnSave)
        awaitThat { save.isEnabled }
        tap(save)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }

        // Only this supervisor's SAVE rows of the task are kept, so seeded rows of other owners do
        // not match.
        val mine = docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", TASK)
            .filter { it.owner?.id == "usr_sup_anna" && it.action == "SAVE" }
        // A START row is checked without its quantity, hence START to null. containsAll allows
        // other rows too. A count of 15 is expected to be stored as a LOADING row of 0.0 and a
        // DUMPING row of 15.0.
        assertTrue(mine.map { it.data?.type to it.data?.quantity?.takeIf { _ -> it.data?.type != "START" } }
            .containsAll(listOf("START" to null, "LOADING" to "0.0", "DUMPING" to "15.0")))
        // The supervisor's op task for this task is the one whose id starts with the task id;
        // single fails if there are none or several.
        val opTask = docs("_gh_op_task", CbOpTask::class.java, "owner._id", "usr_sup_anna").single { it._id!!.startsWith(TASK) }
        assertEquals(15f, opTask.actualQuantity)
    }

    @Test
    fun endingTheTaskNotCompletedCreatesASplitTaskForTheRest() {
        val dashboard = AppDriver.logIn().get()
        val update = openUpdate(dashboard, TASK)
        val form = update.requireView().findViewById<RecyclerView>(R.id.rvUpdateTask)
        awaitThat { (form.adapter?.itemCount ?: 0) > 0 }
        form.lay()
        // Tapping the actual end time value opens the date and time picker as a child fragment of
        // the form.
        tap(form.findViewById<View>(R.id.tvActualEndTimeValue))
        awaitThat { update.childFragmentManager.fragments.any { it is DateAndTimePickerDialogFragment } }
        val picker = update.childFragmentManager.fragments.filterIsInstance<DateAndTimePickerDialogFragment>().single().requireView()
        // An hour after the planned start: after the actual start and within the shift.
        val end = Calendar.getInstance().apply { time = update.mViewModel.obsTask.value!!.plannedStartDate!!.toDate()!!; add(Calendar.HOUR_OF_DAY, 1) }
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(end[Calendar.YEAR], end[Calendar.MONTH], end[Calendar.DAY_OF_MONTH])
        // Only hour and minute go into the TimePicker, so the search for the split below zeroes
        // seconds and milliseconds to match.
        picker.findViewById<TimePicker>(R.id.timePicker).apply { hour = end[Calendar.HOUR_OF_DAY]; minute = end[Calendar.MINUTE] }
        tap(picker.findViewById<View>(R.id.btnOkay))
        // The status shows once an end time is entered; the note field follows the reason's notesRequired.
        fun shown(id: Int) = form.lay().let { form.findViewById<View>(id)?.isShown == true }
        awaitThat { shown(R.id.sActivityStatus) }
        // The status is picked first, since the reason spinner only shows after it.
        pick(form.findViewById(R.id.sActivityStatus), "Not Completed")
        awaitThat { shown(R.id.sActivityStatusReason) }
        pick(form.findViewById(R.id.sActivityStatusReason), "Breakdown")
        // Breakdown leaves the note field hidden; Other, picked next, shows it.
        awaitThat { !shown(R.id.etOtherReason) }
        pick(form.findViewById(R.id.sActivityStatusReason), "Other")
        awaitThat { shown(R.id.etOtherReason) }
        val save = update.requireView().findViewById<View>(R.id.btnSave)
        awaitThat { !save.isEnabled } // Save waits for the note
        form.lay()
        form.findViewById<EditText>(R.id.etOtherReason).apply { setText("Loose rock at the brow"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        awaitThat { save.isEnabled }
        tap(save)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }

        // end.apply changes end itself: its seconds and milliseconds become 0 before it is
        // formatted in the server's format. For example, a planned start of 08:00:37 gives an end
        // of 09:00:37, and the query looks for 09:00:00. single requires exactly one task with
        // that plannedStartDate.
        val split = docs("_gh_task", CbTask::class.java, "plannedStartDate", getTimeInServerFormat(end.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time)).single()
        // The split task keeps the original task's operation and location.
        assertEquals(listOf("MUCKING", "loc_1040_n"), listOf(split.operation, split.location?.id))
        val ended = docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", TASK).single { it.action == "SAVE" && it.data?.type == "END" }
        // The reason Other is stored as OTHER, with the typed text in notes.
        assertEquals("OTHER" to "Loose rock at the brow", ended.data?.locationCurrentStatus to ended.data?.notes)
    }

    /** Test config: Update applies to [operation] ([op] is saved if given), and [taskId] is a started task of it, made from the seed's task [from]. */
    private fun startedTask(taskId: String, operation: String, op: CbOperations? = null, from: String = TASK, edit: CbTask.() -> Unit = {}) {
        // The supervisor app's capability configuration lists the operations Update is offered
        // for. The new operation is appended to that list, or to an empty one when none is set.
        val caps = docs("_gh_company_capability_configuration", CbCompanyCapabilityConfiguration::class.java, "applicationType", "SUPERVISOR").single()
        caps.data!!.taskManagement!!["updateTask"]!!.apply { operations = operations.orEmpty() + operation }
        save(caps._id!!, caps)
        // When given, the operation document is stored under op_ plus the lowercased name, for
        // example op_adv_mucking.
        op?.let { save("op_" + operation.lowercase(), it) }
        // The actual start is taken from the seed's task, also when from names another task.
        val started = docs("_gh_task", CbTask::class.java).single { it._id == TASK }.actualStartDate
        // The source task is read, changed and saved under taskId. When from equals taskId, as in
        // the bolting test, the seeded task itself is overwritten.
        save(taskId, docs("_gh_task", CbTask::class.java).single { it._id == from }.apply { this.operation = operation; status = "START"; actualStartDate = started; edit() })
        // A SAVE progress row of type START for the new task, stored under taskId plus _start.
        save(taskId + "_start", CbTaskProgress(action = "SAVE", data = CbTaskProgressDataDefinition(type = "START"), task = CbTaskDefinition(id = taskId)))
    }

    /** A stored dumping row of [taskId], half an hour old. */
    private fun storedDump(taskId: String, quantity: String, destination: String, material: String) {
        // Half an hour before now, used for both time arguments of the row below.
        val earlier = getTimeInServerFormat(Calendar.getInstance().apply { add(Calendar.MINUTE, -30) }.time)
        // Stored under taskId plus _dump as a SAVE row of the task, with the given quantity,
        // destination and material.
        save(taskId + "_dump", CbTaskProgress(taskId + "_dump", CbTaskProgressDataDefinition(quantity, "DUMPING", "DUMPING", "DUMPING_MATERIAL"), earlier, earlier).apply {
            action = "SAVE"; task = CbTaskDefinition(id = taskId); this.destination = CbLocationDefinition(destination); this.material = CbMaterialDefinition(material) })
    }

    private fun form(update: UpdateTaskV2Fragment) = update.requireView().findViewById<RecyclerView>(R.id.rvUpdateTask)

    /** The view [id] in row [pos] of the form's list [list], looked up again once it shows: each report rebuilds the form. */
    private fun <T : View> RecyclerView.inRow(list: Int, pos: Int, id: Int): T {
        var v: T? = null
        // Each check lays the form out and looks the row up again, since a rebuild replaces the
        // holders and views found before. The wait ends only once the view is shown, so v is not
        // null on return.
        awaitThat { lay(); v = findViewById<RecyclerView>(list)?.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById(id); v?.isShown == true }
        return v!!
    }

    /** Fills row [pos] of the form's list [list]: each spinner of [picks] gets its item, then the count [count] (with Done, or if not [done] only typed: the field keeps the focus). */
    private fun RecyclerView.fill(list: Int, pos: Int, count: String, vararg picks: Pair<Int, String>, done: Boolean = true) {
        // Spinners are picked in the order given, each looked up afresh through inRow.
        picks.forEach { (id, title) -> pick(inRow(list, pos, id), title) }
        var field: EditText? = null
        // The count field is looked up again on every check, and typing starts only once it is
        // enabled.
        awaitThat { field = inRow(list, pos, R.id.etCount); field!!.isEnabled }
        // With done, the text is set and committed with Done. Otherwise focus is taken first and
        // the text is typed into the focused field, with nothing committing it.
        field!!.apply { if (done) { setText(count); onEditorAction(EditorInfo.IME_ACTION_DONE) } else { requestFocus(); setText(count) } }
    }

    /** Row [pos] of the form's list [list] shows its DELETE button and no bin icon beside it (nothing wires one). */
    private fun RecyclerView.assertNoBin(list: Int, pos: Int) =
        assertFalse(inRow<View>(list, pos, R.id.btnDelete).let { findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.ivDelete).isShown })

    /** Lets the form settle: each report rebuilds it in the background. */
    private fun settle() = repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    /** Taps the card's Add button [add] once the form has settled. */
    private fun RecyclerView.tapAdd(add: Int) {
        // Settling first lets a pending rebuild finish, so the tap reaches the current Add button
        // and not one about to be replaced.
        settle()
        lay()
        tap(findViewById(add))
    }

    /** Taps [field] and picks [minutes] after the planned start in the picker it opens; returns the picked time. */
    private fun pickTime(update: UpdateTaskV2Fragment, field: View, minutes: Int): Calendar {
        tap(field)
        awaitThat { update.childFragmentManager.fragments.any { it is DateAndTimePickerDialogFragment } }
        val picker = update.childFragmentManager.fragments.filterIsInstance<DateAndTimePickerDialogFragment>().single().requireView()
        // The time starts at the planned start and is moved by minutes, so -5 gives five minutes
        // before it. The planned start's seconds stay in the returned value.
        val time = Calendar.getInstance().apply { time = update.mViewModel.obsTask.value!!.plannedStartDate!!.toDate()!!; add(Calendar.MINUTE, minutes) }
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(time[Calendar.YEAR], time[Calendar.MONTH], time[Calendar.DAY_OF_MONTH])
        // Only the date, hour and minute reach the pickers.
        picker.findViewById<TimePicker>(R.id.timePicker).apply { hour = time[Calendar.HOUR_OF_DAY]; minute = time[Calendar.MINUTE] }
        tap(picker.findViewById<View>(R.id.btnOkay))
        return time
    }

    /** Moves the actual start to five minutes before the planned start with its picker, and lets the form rebuilt with it settle. */
    private fun moveStart(update: UpdateTaskV2Fragment) {
        val start = pickTime(update, form(update).apply { lay() }.findViewById(R.id.tvActualStartTimeValue), -5)
        // Both times are compared as whole minutes since the epoch: dividing milliseconds by 60000
        // drops the seconds, so 10:55:40 and 10:55:00 count as the same minute.
        awaitThat { update.mViewModel.obsTask.value!!.actualStartDate!!.toDate()!!.time / 60_000 == start.timeInMillis / 60_000 }
        // The new actual start rebuilds the form, and the next step must find the rebuilt rows.
        settle()
    }

    /** Picks [minutes] after the planned start as the time of the state card's row [pos], and waits for the row to show it; returns it as stored. */
    private fun pickRowTime(update: UpdateTaskV2Fragment, pos: Int, minutes: Int): String {
        val time = pickTime(update, form(update).inRow(R.id.rvStateBasedAdapter, pos, R.id.tvCreatedAt), minutes)
        // Seconds and milliseconds are zeroed before formatting, so the returned value can equal a
        // stored createdAt and its displayed form.
        val picked = getTimeInServerFormat(time.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time)
        awaitThat { form(update).inRow<TextView>(R.id.rvStateBasedAdapter, pos, R.id.tvCreatedAt).text.toString() == DateUtils.getDateAndTimeToDisplay(picked) }
        return picked
    }

    /** Saves once Save is enabled; the task's details show again. */
    private fun tapSave(dashboard: DashboardActivity, update: UpdateTaskV2Fragment) {
        val save = update.requireView().findViewById<View>(R.id.btnSave)
        awaitThat { save.isEnabled }
        tap(save)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }
    }

    /** The supervisor's saved production rows of [taskId] as [fields] of each. */
    private fun saved(taskId: String, fields: (CbTaskProgress) -> List<String?>) =
        docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", taskId)
            .filter { it.owner?.id == "usr_sup_anna" && it.action == "SAVE" && it.data?.type != "START" }.map(fields).sortedBy { it.toString() }

    private fun advanceMucking(taskId: String, edit: CbTask.() -> Unit = {}) {
        // ADV_MUCKING uses the ADVANCE_MUCKING capture type, counts in Buckets and is copied from
        // the seed's task.
        startedTask(taskId, "ADV_MUCKING", CbOperations(name = "ADV_MUCKING", productionCaptureType = "ADVANCE_MUCKING", unit = "Buckets"), edit = edit)
        // One stored dumping row of 2.0 ore to loc_orepass_3 is already there when the form opens.
        storedDump(taskId, "2.0", "loc_orepass_3", "mat_ore")
    }

    @Test
    fun advanceMuckingRowsAddedBesideAStoredOneSaveOnAStartedTaskWithPlanningNotesWithoutEndingIt() {
        val dashboard = AppDriver.logIn().get()
        advanceMucking("task_adv_1040n") { notes = "Leave the brow pillar" }
        val update = openUpdate(dashboard, "task_adv_1040n")
        val form = form(update)
        // The offered loading row, one added before it is filled, and two dumping rows added after the stored one (the last before a new actual start).
        form.inRow<View>(R.id.rvSourceMaterialCount, 0, R.id.sMaterial)
        form.tapAdd(R.id.btnAddSource)
        form.fill(R.id.rvSourceMaterialCount, 0, "5", R.id.sMaterial to "Ore (ORE)")
        form.fill(R.id.rvSourceMaterialCount, 1, "6", R.id.sMaterial to "Waste (WASTE)")
        form.tapAdd(R.id.btnAddDestination)
        form.fill(R.id.rvDestinationMaterialCount, 1, "3", R.id.sDestination to "Waste Stockpile", R.id.sMaterial to "Waste (WASTE)")
        form.tapAdd(R.id.btnAddDestination)
        // The actual start moves before the last dumping row is filled, so that row was added
        // before the new start.
        moveStart(update)
        form.fill(R.id.rvDestinationMaterialCount, 2, "4", R.id.sDestination to "1040 South Stope", R.id.sMaterial to "Ore (ORE)")
        // The last added dumping row shows DELETE without a bin icon.
        form.assertNoBin(R.id.rvDestinationMaterialCount, 2)
        tapSave(dashboard, update)

        // The card's rows as they stand: the stored one and the four entered.
        assertEquals(listOf(listOf("DUMPING", "2.0", "loc_orepass_3", "mat_ore"), listOf("DUMPING", "3.0", "loc_waste_dump", "mat_waste"),
            listOf("DUMPING", "4.0", "loc_1040_s", "mat_ore"), listOf("LOADING", "5.0", "loc_orepass_3", "mat_ore"), listOf("LOADING", "6.0", "loc_orepass_3", "mat_waste")),
            saved("task_adv_1040n") { listOf(it.data?.type, it.data?.quantity, it.destination?.id, it.material?.id) })
    }

    @Test
    fun advanceMuckingKeepsTheStoredDumpingRowsWhenOnlyTheLoadingRowIsFilled() {
        val dashboard = AppDriver.logIn().get()
        advanceMucking("task_adv_1040s")
        val update = openUpdate(dashboard, "task_adv_1040s")
        // Only the offered loading row is filled; the stored dumping row is left as it is.
        form(update).fill(R.id.rvSourceMaterialCount, 0, "4", R.id.sMaterial to "Ore (ORE)")
        tapSave(dashboard, update)

        assertEquals(listOf(listOf("DUMPING", "2.0"), listOf("LOADING", "4.0")), saved("task_adv_1040s") { listOf(it.data?.type, it.data?.quantity) })
        // The op task total adds both rows: 2.0 stored plus 4.0 loaded gives 6.
        assertEquals(6f, docs("_gh_op_task", CbOpTask::class.java, "owner._id", "usr_sup_anna").single { it.parentId == "task_adv_1040s" }.actualQuantity)
    }

    @Test
    fun twoLoadsAddedOnTheHaulingTaskAreSaved() {
        val dashboard = AppDriver.logIn().get()
        // The seeded hauling task is used as it is and started from its details first.
        val update = openUpdate(dashboard, "task_haul_1040n", start = true)
        val form = form(update)
        // The first truck row is filled; the second is added and then filled after the actual
        // start moves.
        form.fill(R.id.rvTruckMaterialCount, 0, "2.5", R.id.sTruck to "TR-07", R.id.sMaterial to "Ore (ORE)")
        form.tapAdd(R.id.btnAddTruck)
        moveStart(update)
        form.fill(R.id.rvTruckMaterialCount, 1, "3", R.id.sTruck to "TR-07", R.id.sMaterial to "Waste (WASTE)")
        form.assertNoBin(R.id.rvTruckMaterialCount, 1)
        tapSave(dashboard, update)

        assertEquals(listOf(listOf("2.5", "eq_tr07", "mat_ore"), listOf("3.0", "eq_tr07", "mat_waste")),
            saved("task_haul_1040n") { listOf(it.data?.quantity, it.data?.supportingEquipment?.id, it.material?.id) })
        // The loads are totalled with their fractions.
        assertEquals(5.5f, docs("_gh_op_task", CbOpTask::class.java, "owner._id", "usr_sup_anna").single { it._id!!.startsWith("task_haul_1040n") }.actualQuantity)
    }

    @Test
    fun aStateBasedCardOpensWithSaveDisabledAndSavesAnAddedCycle() {
        val dashboard = AppDriver.logIn().get()
        // The HAULING operation's activity data supplies the states of the new STATE operation.
        val states = docs("_gh_operations", CbOperations::class.java).single { it.name == "HAULING" }.activityData
        startedTask("task_state_1040n", "STATE_MUCKING", CbOperations(name = "STATE_MUCKING", productionCaptureType = "STATE", unit = "Buckets", consumablesApplicable = true, activityData = states))
        // A stored dumping row of 4.0 ore gives the state card its first row.
        storedDump("task_state_1040n", "4.0", "loc_orepass_3", "mat_ore")
        // The seed's consumables of the mucking task (Diesel "120"), for this one.
        save("consumables_state_mucking", docs("_gh_consumable_configuration", CBConsumableConfiguration::class.java, "operation", "MUCKING").single().apply { operation = "STATE_MUCKING" })
        save("consumables_state_1040n", docs("_gh_consumables", CbConsumable::class.java).single { it._id == "consumables_muck_1040n" }.apply { task = CbTaskDefinition(id = "task_state_1040n") })
        val update = openUpdate(dashboard, "task_state_1040n")
        val form = form(update)
        // The first row showing its material spinner marks the card as drawn.
        form.inRow<View>(R.id.rvStateBasedAdapter, 0, R.id.sMaterial)
        val save = update.requireView().findViewById<View>(R.id.btnSave)
        settle()
        // After settling, Save is still disabled: drawing the stored row enables nothing.
        assertFalse(save.isEnabled)
        // A time picked on the stored row shows on it and enables Save; one picked on the added row while its typed count has the focus is kept with the count.
        val storedAt = pickRowTime(update, 0, 20)
        awaitThat { save.isEnabled }
        form.tapAdd(R.id.btnAdd)
        moveStart(update)
        // The added row's location and material are picked before its count.
        pick(form.inRow(R.id.rvStateBasedAdapter, 1, R.id.sLocation), "Waste Stockpile")
        pick(form.inRow(R.id.rvStateBasedAdapter, 1, R.id.sMaterial), "Waste (WASTE)")
        // done = false leaves the count typed and focused, so the time picked next must not lose
        // it.
        form.fill(R.id.rvStateBasedAdapter, 1, "3", done = false)
        val addedAt = pickRowTime(update, 1, 40)
        form.assertNoBin(R.id.rvStateBasedAdapter, 1)
        tapSave(dashboard, update)

        // A cycle for each row at its picked time, the stored one and the added one; the consumables, not edited, are not saved again.
        assertEquals(listOf(listOf("3.0", "loc_waste_dump", "mat_waste", addedAt), listOf("4.0", "loc_orepass_3", "mat_ore", storedAt)),
            saved("task_state_1040n") { listOf(it.data?.quantity, it.destination?.id, it.material?.id, it.createdAt) }.filter { it[0] != null })
        // The supervisor owns no consumables document of the task.
        assertTrue(docs("_gh_consumables", CbConsumable::class.java, "task._id", "task_state_1040n").none { it.owner?.id == "usr_sup_anna" })
    }

    @Test
    fun aConsumableTypePickedWithoutANewCountIsSaved() {
        val dashboard = AppDriver.logIn().get()
        startedTask("task_cons_1040n", "MUCKING")
        // The seed's consumables of the mucking task are copied to the new task.
        save("consumables_cons_1040n", docs("_gh_consumables", CbConsumable::class.java).single { it._id == "consumables_muck_1040n" }.apply { task = CbTaskDefinition(id = "task_cons_1040n") })
        val update = openUpdate(dashboard, "task_cons_1040n")
        val form = form(update)
        awaitThat { (form.adapter?.itemCount ?: 0) > 0 }
        form.lay()
        val count = form.findViewById<com.tortalix.ghrffwrapper.common.DecimalEditText>(R.id.etCount)
        count.setText("15")
        count.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        // The second consumables row gets Diesel (L), with no count typed in it.
        pick(form.inRow(R.id.rvConsumables, 1, R.id.sConsumablesName), "Diesel (L)")
        tapSave(dashboard, update)
        val mine = docs("_gh_consumables", CbConsumable::class.java, "task._id", "task_cons_1040n").single { it.owner?.id == "usr_sup_anna" }
        // The saved document holds two entries, both of type DIESEL.
        assertEquals(listOf("DIESEL", "DIESEL"), mine.data?.map { it.type })
    }

    @Test
    fun twoBoltRowsOnTheBoltingTaskAreSaved() {
        val dashboard = AppDriver.logIn().get()
        // from equals the task id, so the seeded bolting task itself becomes a started task.
        startedTask("task_bolt_1065", "BOLTING", from = "task_bolt_1065")
        val update = openUpdate(dashboard, "task_bolt_1065")
        val form = form(update)
        form.fill(R.id.rvBoltTypeAndSizeList, 0, "12", R.id.sBoltType to "Split set", R.id.sBoltSize to "1.8 m")
        form.tapAdd(R.id.btnAddBolt)
        moveStart(update)
        form.fill(R.id.rvBoltTypeAndSizeList, 1, "8", R.id.sBoltType to "Resin rebar", R.id.sBoltSize to "2.4 m")
        tapSave(dashboard, update)

        // Types are stored as codes such as SPLIT_SET, sizes without the unit and counts with one
        // decimal.
        assertEquals(listOf(listOf("RESIN_REBAR", "2.4", "8.0"), listOf("SPLIT_SET", "1.8", "12.0")),
            saved("task_bolt_1065") { listOf(it.data?.type, it.data?.size, it.data?.quantity) })
    }

    @Test
    fun aDrillHoleRowAddedBeforeTheActualStartMovesIsSaved() {
        val dashboard = AppDriver.logIn().get()
        // A NUMERIC-INPUT operation counted in Holes, with changeType set and two round depths,
        // 3.0 m and 4.2 m.
        startedTask("task_holes_1040n", "DRILL_HOLES", CbOperations(name = "DRILL_HOLES", productionCaptureType = "NUMERIC-INPUT", unit = "Holes",
            activityData = CBActivityData(changeType = true, roundDepth = listOf(CBRoundDepth("3.0 m", 3.0f), CBRoundDepth("4.2 m", 4.2f)))))
        val earlier = getTimeInServerFormat(Calendar.getInstance().apply { add(Calendar.MINUTE, -30) }.time)
        // A stored row of 10.0 holes of type 3.0 m, half an hour old.
        save("task_holes_1040n_stored", CbTaskProgress("task_holes_1040n_stored", CbTaskProgressDataDefinition("10.0", holeType = "3.0 m", size = "3.0"), earlier, earlier)
            .apply { action = "SAVE"; task = CbTaskDefinition(id = "task_holes_1040n") })
        val update = openUpdate(dashboard, "task_holes_1040n")
        val form = form(update)
        // Waits for the stored row's count field before settling.
        form.inRow<View>(R.id.rvHolesList, 0, R.id.etCount)
        settle()
        assertFalse(update.requireView().findViewById<View>(R.id.btnSave).isEnabled) // drawing the stored row is no pick
        form.tapAdd(R.id.btnAdd)
        // The added row gets 6 holes at a depth of 4.2 m.
        form.fill(R.id.rvHolesList, 1, "6", R.id.sDepthOfTheRound to "4.2 m")
        form.fill(R.id.rvHolesList, 0, "12") // the stored row edited last
        moveStart(update)
        // A row added after a new actual start goes under the others, which are in the order of their last edit (as a reopen shows them).
        form.tapAdd(R.id.btnAdd)
        // Waits for the third row before reading all three counts.
        form.inRow<View>(R.id.rvHolesList, 2, R.id.etCount)
        // Counts in row order: the added 6, then the stored row now at 12, then the empty new row.
        assertEquals(listOf("6", "12", ""), (0..2).map { form.inRow<TextView>(R.id.rvHolesList, it, R.id.etCount).text.toString() })
        // The empty row is deleted, so only the two filled rows are saved.
        tap(form.inRow(R.id.rvHolesList, 2, R.id.btnDelete))
        tapSave(dashboard, update)

        // The stored row is saved with its new count, 12.0, not 10.0.
        assertEquals(listOf(listOf("3.0 m", "12.0"), listOf("4.2 m", "6.0")), saved("task_holes_1040n") { listOf(it.data?.holeType, it.data?.quantity) })
    }

    @Test
    fun aPhotoPickedAndDeletedStaysGoneAfterTheScreenIsOpenedAgain() {
        val dashboard = AppDriver.logIn().get()
        val update = openUpdate(dashboard, TASK)
        // The form is laid out before each lookup of the photo list.
        fun photos(update: UpdateTaskV2Fragment): RecyclerView? = form(update).apply { lay() }.findViewById(R.id.rvImages)
        // Each photo is identified by its adapter item's docId.
        fun photoIds(update: UpdateTaskV2Fragment) = (photos(update)?.adapter as? ImagesAdapter)?.currentList?.map { it.docId }
        // Two camera pictures through the card's picker: each is stored and shows.
        repeat(2) { n ->
            var add: View? = null
            // The add icon is looked up again on each check, since the form may have been rebuilt.
            awaitThat { add = form(update).apply { lay() }.findViewById(R.id.ivAddImage); add?.isShown == true }
            tap(add!!)
            awaitThat { update.childFragmentManager.fragments.any { it is ImagePickDialogFragment } }
            tap(update.childFragmentManager.fragments.filterIsInstance<ImagePickDialogFragment>().single().requireView().findViewById(com.tortalix.ghrffwrapper.R.id.btPickCamera))
            // The started camera intent is answered with RESULT_OK and a 320 by 240 bitmap under
            // the "data" extra.
            shadowOf(dashboard).receiveResult(shadowOf(dashboard).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)))
            // After round n the list holds n + 1 photos: one after the first round, two after the
            // second.
            awaitThat { photoIds(update)?.size == n + 1 }
        }
        // Destructuring takes the first two ids; the first, at position 0, is the one deleted
        // next.
        val (deleted, kept) = photoIds(update)!!
        tap(photos(update)!!.apply { lay() }.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivImage))
        awaitThat { update.childFragmentManager.fragments.any { it is ImageSaveDialogFragment } }
        tap(update.childFragmentManager.fragments.filterIsInstance<ImageSaveDialogFragment>().single().requireView().findViewById(com.tortalix.ghrffwrapper.R.id.btFileDelete))
        awaitThat { photoIds(update) == listOf(kept) }
        // The form is left by Back with no Save, and Update is opened again, so the reopened form
        // shows what it loads afresh.
        tap(update.requireView().findViewById(R.id.ivBack))
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }
        tap((AppDriver.shown(dashboard) as TaskDetailsFragment).requireView().findViewById(R.id.btnUpdateTask))
        awaitThat { AppDriver.shown(dashboard) is UpdateTaskV2Fragment }

        AppDriver.awaitEquals(listOf(kept)) { photoIds(AppDriver.shown(dashboard) as UpdateTaskV2Fragment) }
        // The deleted photo's document is gone from the local database, and the kept one's is
        // still there.
        AppDriver.awaitEquals(listOf(kept)) { listOf(deleted, kept).filter { DatabaseManager.cbHelper.database.getDocument(it) != null } }
        // The kept photo is the supervisor's own: it still offers Delete, and Delete removes it.
        val reopened = AppDriver.shown(dashboard) as UpdateTaskV2Fragment
        tap(photos(reopened)!!.apply { lay() }.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivImage))
        awaitThat { reopened.childFragmentManager.fragments.any { it is ImageSaveDialogFragment } }
        tap(reopened.childFragmentManager.fragments.filterIsInstance<ImageSaveDialogFragment>().single().requireView().findViewById(com.tortalix.ghrffwrapper.R.id.btFileDelete))
        AppDriver.awaitEquals(emptyList<String?>()) { photoIds(reopened) }
        // Deleting the kept photo removes its document as well.
        AppDriver.awaitEquals(null) { DatabaseManager.cbHelper.database.getDocument(kept) }
    }
}
