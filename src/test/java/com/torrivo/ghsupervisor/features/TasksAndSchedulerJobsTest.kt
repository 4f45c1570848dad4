/*
 * Exercises the edit, assign and add-task view models under Robolectric, against documents saved
 * straight into the app's database. Before each test, seed empties the database, configures one
 * 06:00 to 18:00 UTC Day shift with auto-accept, and records the supervisor's login in
 * preferences. It also saves the user, the MUCKING and HAULING operations, the SUPERVISOR
 * capabilities and location L1. Each test hands a task from the task helper to a view model, calls
 * createTask and waits on the model's live data flag. It then reads the resulting _gh_task,
 * _gh_op_task or _gh_task_progress documents back.
 */
package com.torrivo.ghsupervisor.features

import androidx.lifecycle.LiveData
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.*
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.AppDriver.awaitThat
import com.torrivo.ghsupervisor.AppDriver.docs
import com.torrivo.ghsupervisor.AppDriver.save
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.addTask.AddTaskViewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.assignTask.AssignTaskVIewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask.EditTaskViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The task and scheduler jobs through their view models, over documents saved in the app's database
 * and preferences set as login sets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GHSupervisorApp::class)
class TasksAndSchedulerJobsTest {
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GHSupervisorApp
    /**
     * The ids sup, e1 and L1 match the documents seed saves and the ids the assertions compare.
     */
    private val supervisor = CbUserDefinition(id = "sup", firstName = "Sam", lastName = "Super")
    private val lhd = CbEquipmentDefinition(id = "e1", equipment = "LHD 1", equipmentType = "Loader")
    private val stope = CbLocationDefinition(id = "L1", locationName = "Stope A")

    @Before
    fun seed() {
        // The database outlives a test (DatabaseManager is a singleton), so each test starts empty.
        DatabaseManager.cbHelper.database.let { db -> db.documents.forEach { db.purge(it.id) } }
        // With auto-accept on, the assign and add tests expect ACCEPTED as the resulting status.
        val config = CbCompanyConfiguration(autoTaskAccept = true, timezone = "UTC",
            shifts = arrayListOf(ShiftsDef(shiftName = "Day", startTime = "06:00", endTime = "18:00")))
        DateUtils.init(config)
        RepoSharedPreferences().apply {
            saveUserId("sup")
            saveCompanyConfiguration(config)
            // The add test nulls shift and shiftDate on the task it hands over and expects these
            // two values back.
            saveShiftDetails(ShiftDetails(shiftDate = "2024-05-01", shiftName = "Day"))
        }
        save("sup", CbUser(username = "sam", firstName = "Sam", lastName = "Super", role = "Supervisor"))
        save("op_muck", CbOperations(name = "MUCKING", productionCaptureType = "COUNT", unit = "t",
            primaryLocation = "SOURCE", materialRequired = false))
        // HAULING lists MUCKING as an operation it supports, and the add test expects the
        // supporting task to be HAULING.
        save("op_haul", CbOperations(name = "HAULING", productionCaptureType = "COUNT", unit = "t",
            primaryLocation = "SOURCE", supportingOperations = listOf("MUCKING")))
        val all = CbTaskManagementItemDefinition(true, true, listOf("MUCKING", "HAULING"))
        // Grants the SUPERVISOR role, the role of user sup, all four task actions for both
        // operations.
        save("caps", CbCompanyCapabilityConfiguration("SUPERVISOR", CbCapabilities(taskManagement = hashMapOf(
            "addTask" to all, "assignTask" to all, "editTask" to all, "startTask" to all))))
        save("L1", CbLocation(locationName = "Stope A"))
    }

    /** Runs the main looper until the live data holds a value that passes [ok]. */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean = { true }): T {
        // value?.let(ok) == true is false while the value is null and while ok rejects it, so the
        // loop continues in both cases and value!! cannot fail afterwards.
        awaitThat { value?.let(ok) == true }
        return value!!
    }

    /**
     * Builds an unsaved task at stope with lhd, owned by the supervisor and planned 08:00 to 09:00
     * with quantity 10; the operator id is op- plus the name, e.g. op-Ann.
     */
    private fun task(id: String, status: String = "ACCEPTED", operator: String = "Ann") =
        CbTask(operation = "MUCKING", status = status, location = stope, equipment = lhd, shift = "Day", shiftDate = "2024-05-01",
            operator = CbUserDefinition(id = "op-$operator", firstName = operator, lastName = "Op"), owner = supervisor,
            plannedStartDate = "2024-05-01T08:00:00.000Z", plannedEndDate = "2024-05-01T09:00:00.000Z", plannedQuantity = 10f
        ).apply { _id = id; createdAt = "2024-05-01T07:00:00.000Z"; updatedAt = createdAt }

    /**
     * Waits for the model's loaded task, edits that object in place, then reassigns it so
     * observers see the change before saving.
     */
    private fun editedTask(vm: EditTaskViewModel, edit: CbTask.() -> Unit) {
        val task = vm.obsTask.await()
        vm.obsTask.value = task.apply(edit)
        vm.createTask()
    }

    @Test
    fun editOfTheOperatorInvalidatesTheTaskAndMakesANewOne() {
        save("t1", task("t1"))
        val vm = EditTaskViewModel("t1", app)
        // Only the operator changes, so the new task is expected to carry the rest over, such as
        // quantity 10.
        editedTask(vm) { operator = CbUserDefinition(id = "op-Dan", firstName = "Dan") }

        assertTrue(vm.obsIsTaskInvalidated.await())
        assertEquals("INVALID", docs("_gh_op_task", CbOpTask::class.java).single { it.parentId == "t1" }.status)
        // The replacement is the one task whose id is not t1; single also proves only one was
        // created.
        val created = docs("_gh_task", CbTask::class.java).single { it._id != "t1" }
        assertEquals(Triple("op-Dan", "ACCEPTED", 10f), Triple(created.operator?.id, created.status, created.plannedQuantity))
    }

    @Test
    fun assignSetsEquipmentAndOperatorAndAcceptsWithAutoAccept() {
        // Saved unassigned, with operator and equipment cleared, so the assignment must supply
        // both.
        save("t1", task("t1", status = "NOT ASSIGNED").apply { operator = null; equipment = null })
        val vm = AssignTaskVIewModel("t1", app)
        val task = vm.obsTask.await()
        vm.obsTask.value = task.apply { equipment = lhd; operator = CbUserDefinition(id = "op-Ann", firstName = "Ann") }
        vm.createTask()

        assertTrue(vm.obsIsTaskUpdated.await())
        val opTask = docs("_gh_op_task", CbOpTask::class.java).single()
        assertEquals(listOf("e1", "op-Ann", "ACCEPTED"), listOf(opTask.equipment?.id, opTask.operator?.id, opTask.status))
    }

    @Test
    fun assignFillsTheSupervisorsOpTaskThatHasNoUpdatedAt() {
        // Pre-saves the supervisor's op task for t1 under id t1:o:sup, converted from the same
        // unassigned task, with updatedAt cleared.
        save("t1:o:sup", CbOpTask.convertToOpTask(task("t1", status = "NOT ASSIGNED").apply { operator = null; equipment = null }).apply { updatedAt = null })
        // Reruns the assign test over that document; its single() holds only if the assignment
        // fills this op task instead of adding a second.
        assignSetsEquipmentAndOperatorAndAcceptsWithAutoAccept()
    }

    @Test
    fun addTaskCreatesTheTaskAndOneForEachSupportingEquipment() {
        val vm = AddTaskViewModel("L1", app)
        vm.obsTask.await()
        // Clears id, status, owner, shift and shift date so the assertions show the model filling
        // them from auto-accept and the preferences.
        vm.obsTask.value = task("new").apply { _id = null; status = null; owner = null; shift = null; shiftDate = null }
        vm.obsSupportingEquipmentList.value = listOf(CbEquipmentDefinition(id = "e2", equipment = "Truck 2"))
        vm.createTask()

        assertTrue(vm.obsIsTaskSaved.await())
        val saved = docs("_gh_task", CbTask::class.java)
        val main = saved.single { it.operation == "MUCKING" }
        assertEquals(listOf("ACCEPTED", "Day", "2024-05-01"), listOf(main.status, main.shift, main.shiftDate))
        val supporting = saved.single { it.operation == "HAULING" }
        // The supporting task must point at the main task's generated id and stay NOT ASSIGNED
        // despite auto-accept.
        assertEquals(listOf("e2", main._id, "NOT ASSIGNED"), listOf(supporting.equipment?.id, supporting.supportingTask?.id, supporting.status))
        // Exactly one progress record, of type ACCEPTED, is expected for the two saved tasks.
        assertEquals(listOf("ACCEPTED"), docs("_gh_task_progress", CbTaskProgress::class.java).map { it.data?.type })
    }
}
