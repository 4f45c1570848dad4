/*
 * Plain JUnit tests of TaskDataMerger. They cover how op tasks overlay their parent task, which
 * task progresses survive consolidation, and which item getPriorityData picks. All inputs are
 * built in memory, and their updatedAt and createdAt strings set the order the merger works from.
 */
package com.torrivo.data

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbTaskDefinition
import com.torrivo.data.models.hogModels.CbUserDefinition
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskDataMergerTest {
    private val merger = TaskDataMerger()
    private fun user(id: String) = CbUserDefinition(id = id)

    /**
     * Links the op task to its task through parentId and gives each op task its own owner, which
     * the merge must not take over.
     */
    private fun opTask(task: CbTask, at: String, edit: CbOpTask.() -> Unit) =
        CbOpTask().apply { parentId = task._id; owner = user("op-$at"); updatedAt = at; edit() }

    @Test
    fun opTasksOverlayTheirTaskNewestLast() {
        val task = CbTask(status = "NOT ASSIGNED", notes = "task", owner = user("creator"), parentId = "split-parent")
            .apply { _id = "t1"; updatedAt = "2024-05-01T06:00:00.000Z" }
        val older = opTask(task, "2024-05-01T07:00:00.000Z") { status = "ACCEPTED"; notes = "older" }
        val newer = opTask(task, "2024-05-01T08:00:00.000Z") { notes = "newer" }
        val other = opTask(CbTask().apply { _id = "t2" }, "2024-05-01T09:00:00.000Z") { status = "REJECTED" }

        // The op tasks are passed out of order, and one of them belongs to t2. The merge keeps the
        // task's id, creator, parentId and type. It takes ACCEPTED from the older op task, since
        // the newer one sets no status, and takes notes and updatedAt from the newer one. The
        // input task's notes stay untouched.
        val merged = merger.getConsolidatedTasks(listOf(task), listOf(newer, other, older)).single()

        assertEquals(listOf("t1", "ACCEPTED", "newer", "creator", "split-parent", "_gh_task", "2024-05-01T08:00:00.000Z"),
            listOf(merged._id, merged.status, merged.notes, merged.owner?.id, merged.parentId, merged.type, merged.updatedAt))
        assertEquals("task", task.notes)
    }

    private fun progress(task: String, owner: String, at: String, data: CbTaskProgressDataDefinition = CbTaskProgressDataDefinition(quantity = "1.0")) =
        CbTaskProgress(task = CbTaskDefinition(id = task), owner = user(owner), data = data).apply { updatedAt = at }

    @Test
    fun eachTaskKeepsTheProgressesOfItsLastRecordingUserWithoutSupervisorEdits() {
        // On A the last recorder is the supervisor at 07:00, so only supervisorA is kept. On B the
        // later supervisor entry carries only supervisorNotes and is dropped as an edit, leaving
        // operatorB.
        val operatorA1 = progress("A", "operator", "2024-05-01T06:00:00.000Z")
        val supervisorA = progress("A", "supervisor", "2024-05-01T07:00:00.000Z")
        val operatorA2 = progress("A", "operator", "2024-05-01T05:00:00.000Z")
        val operatorB = progress("B", "operator", "2024-05-01T05:00:00.000Z")
        val edit = progress("B", "supervisor", "2024-05-01T09:00:00.000Z", CbTaskProgressDataDefinition(supervisorNotes = "moved"))

        assertEquals(listOf(supervisorA, operatorB),
            merger.getConsolidatedTaskProgresses(listOf(operatorA1, supervisorA, operatorA2, operatorB, edit)))
        // For progresses, getPriorityData returns the given list unchanged and in the same order.
        assertEquals(listOf(operatorA1, operatorA2, operatorB), merger.getPriorityData(listOf(operatorA1, operatorA2, operatorB)))
    }

    @Test
    fun theConsumablesRecordedLastHavePriority() {
        val first = CbConsumable(status = "DONE").apply { updatedAt = "2024-05-01T06:00:00.000Z" }
        // last has only createdAt, later than first's updatedAt, and it is the one picked; an
        // empty list gives null.
        val last = CbConsumable(status = "PENDING").apply { createdAt = "2024-05-01T07:00:00.000Z" }
        assertEquals(last, merger.getPriorityData(listOf(first, last)))
        assertEquals(null, merger.getPriorityData(emptyList<CbConsumable>()))
    }
}
