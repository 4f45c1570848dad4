package com.torrivo.data.models.hogModels

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A user's own copy of a task (an op task): what that user changed on the task, stored apart under
 * the id getOptTaskId(taskId, user) with parentId = the task's id. cycles holds the ids of the
 * cycles recorded for it.
 */
class CbOpTask(
    @SerializedName(CYCLES) var cycles: MutableSet<String>? = null
) : CbTask() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_op_task"
        const val CYCLES = "cycles"

        /**
         * Fields a merge leaves as they are on the document merged into: its identity, its link to
         * the task and its owner.
         */
        private val KEPT_FIELDS = CbTask.DOCUMENT_FIELDS + setOf(CbTask.PARENT_ID, CbTask.OWNER)

        /**
         * A new op task holding a copy of every field of task, linked to it by parentId. Its _id,
         * owner and dates are the task's until the caller sets them.
         */
        fun convertToOpTask(task: CbTask): CbOpTask {
            val gson = Gson()
            return gson.fromJson(gson.toJson(task), CbOpTask::class.java).also {
                it.type = TYPE
                it.parentId = task._id
            }
        }

        /**
         * Copies every field that is set on task onto op. The op task keeps its
         * own _id, type, dates, parentId and owner, and its fields that task leaves null. A new
         * object is returned; op itself is left unchanged.
         */
        fun mergeTaskInto(op: CbOpTask, task: CbTask): CbOpTask = mergeFields(op, listOf(task), KEPT_FIELDS)
    }
}

/**
 * base with the fields that are set on each of overlays, in order, copied over it; the fields in
 * kept stay as they are on base. base is left unchanged: a new object of its class is returned.
 */
internal fun <T : CbTask> mergeFields(base: T, overlays: List<CbTask>, kept: Set<String>): T {
    val gson = Gson()
    val merged = gson.toJsonTree(base).asJsonObject
    overlays.forEach { overlay ->
        gson.toJsonTree(overlay).asJsonObject.entrySet()
            .filter { it.key !in kept }
            .forEach { merged.add(it.key, it.value) }
    }
    @Suppress("UNCHECKED_CAST")
    return gson.fromJson(merged, base.javaClass) as T
}

/**
 * The id of user's op task of the task taskId: the task id, ":o:" and the user id.
 */
fun getOptTaskId(taskId: String, user: CbUserDefinition?): String = "$taskId:o:${user?.id}"

/**
 * The id of the task this id belongs to: an op task id gives its task's id (see [taskId]).
 */
fun String.getTaskId(): String = taskId
