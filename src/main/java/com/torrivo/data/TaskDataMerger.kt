package com.torrivo.data

import com.torrivo.data.datasources.impl.local.SupervisorEditFilter
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.mergeFields

/**
 * Puts together what several users recorded on the same tasks.
 *
 * A task is stored once, and every user who changes it keeps an op task of their own (parentId =
 * the task's id). The consolidated task is the task with the fields that are set on its op tasks
 * laid over it, oldest op task first, so the newest value of each field wins. It keeps the task's
 * own _id, type, createdAt, parentId and owner.
 *
 * Progresses and consumables are recorded per user as whole sets: of the sets recorded on one task,
 * the one of the user who recorded last has priority and stands for the task.
 */
class TaskDataMerger {

    /**
     * task merged with those of opTasks whose parentId is task's _id.
     */
    fun getConsolidatedTask(task: CbTask, opTasks: List<CbTask>): CbTask {
        val own = opTasks.filter { it.parentId == task._id }.sortedBy { it.updatedAt.orEmpty() }
        if (own.isEmpty()) return task
        return mergeFields(task, own, KEPT_FIELDS).also { merged ->
            merged.updatedAt = (own.map { it.updatedAt } + task.updatedAt).maxByOrNull { it.orEmpty() }
        }
    }

    /**
     * Each of tasks merged with its op tasks, in the order of tasks. Op tasks of no task in tasks
     * are left out, and so are the tasks whose merged status is INVALID.
     */
    fun getConsolidatedTasks(tasks: List<CbTask>, opTasks: List<CbTask>): MutableList<CbTask> {
        val opTasksByTask = opTasks.groupBy { it.parentId }
        return tasks.map { getConsolidatedTask(it, opTasksByTask[it._id].orEmpty()) }.filter { it.status != "INVALID" }.toMutableList()
    }

    fun mergeData(task: CbTask, opTasks: List<CbTask>): CbTask = getConsolidatedTask(task, opTasks)

    fun mergeData(tasks: List<CbTask>, opTasks: List<CbTask>): List<CbTask> = getConsolidatedTasks(tasks, opTasks)

    /**
     * The progresses that stand for their tasks: the supervisors' edits of the tasks left out,
     * then the priority set of each task.
     */
    fun getConsolidatedTaskProgresses(taskProgresses: List<CbTaskProgress>): List<CbTaskProgress> =
        getPriorityData(taskProgresses.filterNot(SupervisorEditFilter::invoke))

    /**
     * For each task, the progresses of the user who recorded last on it, in their given order.
     */
    @JvmName("getPriorityTaskProgresses")
    fun getPriorityData(taskProgresses: List<CbTaskProgress>): List<CbTaskProgress> {
        val latestOwner = taskProgresses.groupBy { it.task?.id }.mapValues { (_, ofTask) ->
            ofTask.maxByOrNull(::lastChange)?.owner?.id
        }
        return taskProgresses.filter { it.owner?.id == latestOwner[it.task?.id] }
    }

    /**
     * The consumables recorded last, or null when there are none.
     */
    fun getPriorityData(consumables: List<CbConsumable>): CbConsumable? = consumables.maxByOrNull(::lastChange)

    private fun lastChange(model: CbBaseModel): String = model.updatedAt ?: model.createdAt.orEmpty()

    companion object {
        private val KEPT_FIELDS = CbTask.DOCUMENT_FIELDS + setOf(CbTask.PARENT_ID, CbTask.OWNER)
    }
}
