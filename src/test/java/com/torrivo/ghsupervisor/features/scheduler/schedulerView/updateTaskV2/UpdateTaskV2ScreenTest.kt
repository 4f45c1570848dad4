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
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity
import com.torrivo.ghsupervisor.features.tasks.TaskListAdapter
import com.torrivo.ghsupervisor.features.tasks.TasksByLocationsFragment
import com.torrivo.ghsupervisor.features.tasks.TasksFragment
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DateAndTimePickerDialogFragment
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Job 13 from the dashboard: Tasks -> a started task's details -> Update -> Save (the tests share one database). */
@RunWith(RobolectricTestRunner::class)
class UpdateTaskV2ScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppDriver.startServers()
        @AfterClass @JvmStatic fun stop() = AppDriver.stopServers()
        const val TASK = "task_muck_1040n" // the seed's task in progress (MUCKING, SD-INCREMENT)
    }

    @After
    fun endProcess() = AppDriver.endProcess()

    private fun RecyclerView.lay() { measure(0, 0); layout(0, 0, 1000, 4000) }

    /** Tasks menu -> expand the location holding [taskId] -> its row -> details -> Update. */
    private fun openUpdate(dashboard: DashboardActivity, taskId: String): UpdateTaskV2Fragment {
        AppDriver.openMenu(dashboard, "tasks") as TasksFragment
        val byLocation = dashboard.supportFragmentManager.fragments.filterIsInstance<TasksByLocationsFragment>().single()
        val list = byLocation.requireView().findViewById<RecyclerView>(R.id.rvTasks)
        fun rows() = (list.adapter as? TaskListAdapter)?.currentList.orEmpty()
        awaitThat { rows().any { row -> row.childrens?.any { it.taskId == taskId } == true } }
        list.lay()
        tap(list.findViewHolderForAdapterPosition(rows().indexOfFirst { row -> row.childrens?.any { it.taskId == taskId } == true })!!.itemView)
        awaitThat { rows().any { it.viewType != 1 && it.taskId == taskId } }
        list.lay()
        tap(list.findViewHolderForAdapterPosition(rows().indexOfFirst { it.viewType != 1 && it.taskId == taskId })!!.itemView)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }
        val updateButton = (AppDriver.shown(dashboard) as TaskDetailsFragment).requireView().findViewById<View>(R.id.btnUpdateTask)
        awaitThat { updateButton.isShown } // once the task's config is read
        tap(updateButton)
        awaitThat { AppDriver.shown(dashboard) is UpdateTaskV2Fragment }
        return AppDriver.shown(dashboard) as UpdateTaskV2Fragment
    }

    /** Opens the spinner's popup and taps its item [title]. */
    private fun pick(spinner: View, title: String) {
        tap(spinner)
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
        count.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val save = update.requireView().findViewById<View>(R.id.btnSave)
        awaitThat { save.isEnabled }
        tap(save)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }

        val mine = docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", TASK)
            .filter { it.owner?.id == "usr_sup_anna" && it.action == "SAVE" }
        assertTrue(mine.map { it.data?.type to it.data?.quantity?.takeIf { _ -> it.data?.type != "START" } }
            .containsAll(listOf("START" to null, "LOADING" to "0.0", "DUMPING" to "15.0")))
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
        tap(form.findViewById<View>(R.id.tvActualEndTimeValue))
        awaitThat { update.childFragmentManager.fragments.any { it is DateAndTimePickerDialogFragment } }
        val picker = update.childFragmentManager.fragments.filterIsInstance<DateAndTimePickerDialogFragment>().single().requireView()
        // An hour after the planned start: after the actual start and within the shift.
        val end = Calendar.getInstance().apply { time = update.mViewModel.obsTask.value!!.plannedStartDate!!.toDate()!!; add(Calendar.HOUR_OF_DAY, 1) }
        picker.findViewById<DatePicker>(R.id.datePicker).updateDate(end[Calendar.YEAR], end[Calendar.MONTH], end[Calendar.DAY_OF_MONTH])
        picker.findViewById<TimePicker>(R.id.timePicker).apply { hour = end[Calendar.HOUR_OF_DAY]; minute = end[Calendar.MINUTE] }
        tap(picker.findViewById<View>(R.id.btnOkay))
        // The status shows once an end time is entered; the note field follows the reason's notesRequired.
        fun shown(id: Int) = form.lay().let { form.findViewById<View>(id)?.isShown == true }
        awaitThat { shown(R.id.sActivityStatus) }
        pick(form.findViewById(R.id.sActivityStatus), "Not Completed")
        awaitThat { shown(R.id.sActivityStatusReason) }
        pick(form.findViewById(R.id.sActivityStatusReason), "Breakdown")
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

        val split = docs("_gh_task", CbTask::class.java, "plannedStartDate", getTimeInServerFormat(end.apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time)).single()
        assertEquals(listOf("MUCKING", "loc_1040_n"), listOf(split.operation, split.location?.id))
        val ended = docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", TASK).single { it.action == "SAVE" && it.data?.type == "END" }
        assertEquals("OTHER" to "Loose rock at the brow", ended.data?.locationCurrentStatus to ended.data?.notes)
    }

    @Test
    fun anAdvanceMuckingRowAddedBesideAStoredOneSavesOnAStartedTaskWithPlanningNotesWithoutEndingIt() {
        val dashboard = AppDriver.logIn().get()
        // Test config: an ADVANCE_MUCKING operation that Update applies to, and a started task of it with planning notes.
        val caps = docs("_gh_company_capability_configuration", CbCompanyCapabilityConfiguration::class.java, "applicationType", "SUPERVISOR").single()
        caps.data!!.taskManagement!!["updateTask"]!!.apply { operations = operations.orEmpty() + "ADV_MUCKING" }
        save(caps._id!!, caps)
        save("op_adv_mucking", CbOperations(name = "ADV_MUCKING", productionCaptureType = "ADVANCE_MUCKING", unit = "Buckets"))
        save("task_adv_1040n", docs("_gh_task", CbTask::class.java).single { it._id == TASK }.apply { operation = "ADV_MUCKING"; notes = "Leave the brow pillar" })
        save("task_adv_start", CbTaskProgress(action = "SAVE", data = CbTaskProgressDataDefinition(type = "START"), task = CbTaskDefinition(id = "task_adv_1040n")))
        val earlier = getTimeInServerFormat(Calendar.getInstance().apply { add(Calendar.MINUTE, -30) }.time)
        save("task_adv_dump", CbTaskProgress("task_adv_dump", CbTaskProgressDataDefinition("2.0", "DUMPING", "DUMPING", "DUMPING_MATERIAL"), earlier, earlier).apply {
            action = "SAVE"; task = CbTaskDefinition(id = "task_adv_1040n"); destination = CbLocationDefinition("loc_orepass_3"); material = CbMaterialDefinition("mat_ore") })
        val update = openUpdate(dashboard, "task_adv_1040n")
        val form = update.requireView().findViewById<RecyclerView>(R.id.rvUpdateTask)
        awaitThat { form.lay(); form.findViewById<View>(R.id.btnAddDestination) != null }
        tap(form.findViewById(R.id.btnAddDestination))
        // Each pick rebuilds the form, so the new row's view [id] (after the stored one) is looked up again once it shows.
        fun <T : View> inRow(id: Int): T {
            var v: T? = null
            awaitThat { form.lay(); v = form.findViewById<RecyclerView>(R.id.rvDestinationMaterialCount).findViewHolderForAdapterPosition(1)?.itemView?.findViewById(id); v?.isShown == true }
            return v!!
        }
        pick(inRow(R.id.sDestination), "Waste Stockpile")
        pick(inRow(R.id.sMaterial), "Waste (WASTE)")
        inRow<EditText>(R.id.etCount).apply { awaitThat { isEnabled }; setText("3"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val save = update.requireView().findViewById<View>(R.id.btnSave)
        awaitThat { save.isEnabled }
        tap(save)
        awaitThat { AppDriver.shown(dashboard) is TaskDetailsFragment }

        // The supervisor's progresses: the card's rows as they stand, the stored one and the new one.
        val saved = docs("_gh_task_progress", CbTaskProgress::class.java, "task._id", "task_adv_1040n").filter { it.owner?.id == "usr_sup_anna" && it.data?.type != "START" }
        assertEquals(listOf(listOf("DUMPING", "2.0", "loc_orepass_3", "mat_ore"), listOf("DUMPING", "3.0", "loc_waste_dump", "mat_waste")),
            saved.map { listOf(it.data?.type, it.data?.quantity, it.destination?.id, it.material?.id) }.sortedBy { it[1] })
    }
}
