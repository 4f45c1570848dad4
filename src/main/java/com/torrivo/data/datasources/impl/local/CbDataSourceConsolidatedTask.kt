package com.torrivo.data.datasources.impl.local

import android.util.Log

import com.torrivo.data.LiveQueryManager
import com.torrivo.data.TaskDataMerger
import com.torrivo.data.datasources.defination.DataSourceConsolidatedTask
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.data.randomUDID
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery.ORDER
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.data_engine.sources.databases.couchbase.expression.NestedExpression

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CbDataSourceConsolidatedTask(internal val cbHelper: CbHelper) :
  DataSourceConsolidatedTask {
  /**
   * Groups every live query started by this instance so onCleared stops only these.
   */
  internal val instanceGuid: String = "$TAG $randomUDID"

  private val mRepoSharedPreferences: RepoSharedPreferences by lazy { RepoSharedPreferences() }
  /**
   * Read once on first use and kept for the life of this instance, so a later shift change is not
   * seen here. Throws if no shift details are stored at that moment.
   */
  internal val mShiftDate: String by lazy { mRepoSharedPreferences.getShiftDetails()?.shiftDate!! }
  internal val mShiftName: String by lazy { mRepoSharedPreferences.getShiftDetails()?.shiftName!! }

  internal val mTaskMerger: TaskDataMerger by lazy { TaskDataMerger() }

  override fun getConsolidatedTask(taskId: String, res: (CbTask?) -> Unit) {
    val fetchOpTasks = { task: CbTask ->
      DeQuery.from(cbHelper).where(
        "type",
        WHERE.EQUALS,
        "_gh_op_task"
      ).and("parentId", WHERE.EQUALS, taskId).run(
        CbTask::class.java,
        object : DeQuery.CbQueryCallback<CbTask> {
          override fun onResponse(responseList: List<CbTask>) {
            // Op tasks are linked to the task by parentId. If that query fails, the task is
            // reported without merging.
            res.invoke(mTaskMerger.getConsolidatedTask(task, responseList))
          }

          override fun onError(errorCode: Int, errorMessage: String) {
            res.invoke(task)
          }
        }
      )
    }
    val fetchTask = {
      DeQuery.from(cbHelper).where(
        "type",
        WHERE.EQUALS,
        "_gh_task"
      ).and("_id", WHERE.EQUALS, taskId).filterInvalidTasks().run(
        CbTask::class.java,
        object : DeQuery.CbQueryCallback<CbTask> {
          override fun onResponse(responseList: List<CbTask>) {
            if (responseList.isNotEmpty()) {
              fetchOpTasks(responseList[0])
            } else {
              res.invoke(null)
            }
          }

          override fun onError(errorCode: Int, errorMessage: String) {
            res.invoke(null)
          }
        }
      )
    }
    // Op tasks are fetched only after the task is found. A missing task or a query error gives
    // null.
    fetchTask()
  }

  override fun getConsolidatedTaskLive(taskId: String, res: (CbTask?) -> Unit) {
    var consolidatedTask: CbTask? = null
    var opTasks: List<CbTask>? = null
    // Each live query fires on its own, so both sides are cached here and every update re-merges.
    // A task is reported as soon as it is known, with an empty op-task list until op tasks arrive.
    // Op tasks that arrive first are held until the task exists.
    val onConsolidatedTaskUpdated = { task: CbTask?, retOpTasks: List<CbTask>? ->
      if (task != null) consolidatedTask = task
      if (retOpTasks != null) opTasks = retOpTasks
      val currentTask = consolidatedTask
      if (currentTask != null) {
        res.invoke(mTaskMerger.getConsolidatedTask(currentTask, opTasks ?: emptyList()))
      }
    }
    // Both live queries are registered under instanceGuid and keep firing until onCleared.
    LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
      DeQuery.from(cbHelper).where(
        "type",
        WHERE.EQUALS,
        "_gh_task"
      ).and("_id", WHERE.EQUALS, taskId).filterInvalidTasks(),
      CbTask::class.java,
      instanceGuid,
      object : DeQuery.CbQueryCallback<CbTask> {
        override fun onResponse(responseList: List<CbTask>) {
          if (responseList.isNotEmpty()) {
            onConsolidatedTaskUpdated(responseList[0], null)
          } else {
            // consolidatedTask is not cleared here, so a later op-task update still merges and
            // reports the last task seen.
            res.invoke(null)
          }
        }

        override fun onError(errorCode: Int, errorMessage: String) {
          res.invoke(null)
          Log.e(
            TAG,
            "Failed to fetch CbTask for $taskId. errorCode:$errorCode errorMessage:$errorMessage."
          )
        }
      }
    )
    LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
      DeQuery.from(cbHelper).where(
        "type",
        WHERE.EQUALS,
        "_gh_op_task"
      ).and("parentId", WHERE.EQUALS, taskId),
      CbTask::class.java,
      instanceGuid,
      object : DeQuery.CbQueryCallback<CbTask> {
        override fun onResponse(responseList: List<CbTask>) {
          onConsolidatedTaskUpdated(null, responseList)
        }

        override fun onError(errorCode: Int, errorMessage: String) {
          Log.e(
            TAG,
            "Failed to fetch op tasks for $taskId. errorCode:$errorCode errorMessage:$errorMessage."
          )
        }
      }
    )
  }

  override fun getConsolidatedTasksForShift(res: (List<CbTask>?) -> Unit) {
    var allTasks: List<CbTask> = arrayListOf()
    var allOpTasks: List<CbTask> = arrayListOf()
    // Both queries run without waiting for each other, so res is called twice, once per reply,
    // each time with whatever is known so far. The first call may merge tasks with no op tasks, or
    // op tasks with no tasks. An error keeps the current lists and reports them again.
    val onAllTasksFetched = { tasks: List<CbTask>?, opTasks: List<CbTask>? ->
      if (tasks != null) allTasks = tasks
      if (opTasks != null) allOpTasks = opTasks
      res.invoke(mTaskMerger.getConsolidatedTasks(allTasks, allOpTasks))
    }
    val fetchAllTasks = {
      DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_task")
        .and("shiftDate", WHERE.EQUALS, mShiftDate)
        .and("shift", WHERE.EQUALS, mShiftName)
        .filterInvalidTasks().run(
          CbTask::class.java,
          object : DeQuery.CbQueryCallback<CbTask> {
            override fun onResponse(responseList: List<CbTask>) {
              onAllTasksFetched(responseList, null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
              onAllTasksFetched(null, null)
            }
          }
        )
    }
    val fetchAllOpTasks = {
      DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_op_task")
        .and("shiftDate", WHERE.EQUALS, mShiftDate)
        .and("shift", WHERE.EQUALS, mShiftName).run(
          CbTask::class.java,
          object : DeQuery.CbQueryCallback<CbTask> {
            override fun onResponse(responseList: List<CbTask>) {
              onAllTasksFetched(null, responseList)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
              onAllTasksFetched(null, null)
            }
          }
        )
    }
    fetchAllTasks()
    fetchAllOpTasks()
  }

  override fun getConsolidatedTasksForShiftLive(res: (List<CbTask>?) -> Unit) {
    var allTasks: List<CbTask>? = null
    var allOpTasks: List<CbTask>? = null
    // Both lists start as null, so nothing is reported until each live query has answered at least
    // once. After that, every change on either side re-merges and reports the whole shift.
    val onAllDataFetched = { tasks: List<CbTask>?, opTasks: List<CbTask>? ->
      if (tasks != null) allTasks = tasks
      if (opTasks != null) allOpTasks = opTasks
      val fetchedTasks = allTasks
      val fetchedOpTasks = allOpTasks
      // Only report once both the tasks and the op tasks are known
      if (fetchedTasks != null && fetchedOpTasks != null) {
        res.invoke(mTaskMerger.getConsolidatedTasks(fetchedTasks, fetchedOpTasks))
      }
    }
    val fetchAllTasks = {
      LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
        DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_task")
          .and("shiftDate", WHERE.EQUALS, mShiftDate)
          .and("shift", WHERE.EQUALS, mShiftName)
          .filterInvalidTasks(),
        CbTask::class.java,
        instanceGuid,
        object : DeQuery.CbQueryCallback<CbTask> {
          override fun onResponse(responseList: List<CbTask>) {
            onAllDataFetched(responseList, null)
          }

          // Reports an empty list directly and leaves allTasks null, so op-task updates alone
          // report nothing until tasks arrive.
          override fun onError(errorCode: Int, errorMessage: String) {
            res.invoke(arrayListOf())
          }
        }
      )
    }
    val fetchAllOpTasks = {
      LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
        DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_op_task")
          .and("shiftDate", WHERE.EQUALS, mShiftDate)
          .and("shift", WHERE.EQUALS, mShiftName),
        CbTask::class.java,
        instanceGuid,
        object : DeQuery.CbQueryCallback<CbTask> {
          override fun onResponse(responseList: List<CbTask>) {
            onAllDataFetched(null, responseList)
          }

          override fun onError(errorCode: Int, errorMessage: String) {
            // An op-task error counts as "no op tasks", so tasks can still be reported.
            onAllDataFetched(null, emptyList())
          }
        }
      )
    }
    fetchAllTasks()
    fetchAllOpTasks()
  }

  /**
   * Finds tasks and op tasks that point to taskId through supportingTask._id. The tasks come back
   * newest updatedAt first.
   */
  override fun getConsolidatedSupportingTasksForTask(
    taskId: String,
    res: (List<CbTask>?) -> Unit
  ) {
    val onSuccess = { tasks: List<CbTask>, opTasks: List<CbTask> ->
      res.invoke(mTaskMerger.getConsolidatedTasks(tasks, opTasks))
    }
    val fetchOpTask = { tasks: List<CbTask> ->
      DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_op_task")
        .and("supportingTask._id", WHERE.EQUALS, taskId).run(
          CbTask::class.java,
          object : DeQuery.CbQueryCallback<CbTask> {
            override fun onResponse(responseList: List<CbTask>) {
              onSuccess(tasks, responseList)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
              // If the op-task query fails, the tasks are reported unmerged.
              res.invoke(tasks)
              Log.e(
                TAG,
                "Failed to fetch supporting op tasks for $taskId. errorCode:$errorCode errorMessage:$errorMessage."
              )
            }
          }
        )
    }
    DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_task")
      .and("supportingTask._id", WHERE.EQUALS, taskId)
      .orderBy("updatedAt", ORDER.DSC).filterInvalidTasks().run(
        CbTask::class.java,
        object : DeQuery.CbQueryCallback<CbTask> {
          override fun onResponse(responseList: List<CbTask>) {
            if (responseList.isNotEmpty()) {
              fetchOpTask(responseList)
            } else {
              // No supporting tasks gives null, not an empty list.
              res.invoke(null)
            }
          }

          override fun onError(errorCode: Int, errorMessage: String) {
            res.invoke(null)
            Log.e(
              TAG,
              "Failed to fetch supporting tasks for $taskId. errorCode:$errorCode errorMessage:$errorMessage."
            )
          }
        }
      )
  }

  override fun getConsolidatedTaskProgresses(
    taskId: String,
    res: (List<CbTaskProgress>?) -> Unit
  ) {
    val onCompletion = { _: List<CbTaskProgress> -> }
    val getLocalTaskProgresses = { taskProgresses: List<CbTaskProgress> ->
      res.invoke(mTaskMerger.getConsolidatedTaskProgresses(taskProgresses))
    }
    // Only SAVE actions count, newest first. No matching progress gives null.
    DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_task_progress").and(
      "task._id",
      WHERE.EQUALS,
      taskId
    ).and("action", WHERE.EQUALS, "SAVE").orderBy("updatedAt", ORDER.DSC).run(
      CbTaskProgress::class.java,
      object : DeQuery.CbQueryCallback<CbTaskProgress> {
        override fun onResponse(responseList: List<CbTaskProgress>) {
          if (responseList.isNotEmpty()) {
            getLocalTaskProgresses(responseList)
          } else {
            res.invoke(null)
          }
        }

        override fun onError(errorCode: Int, errorMessage: String) {
          res.invoke(null)
          Log.e(
            TAG,
            "Failed to fetch CbTaskProgress for $taskId. errorCode:$errorCode errorMessage:$errorMessage."
          )
        }
      }
    )
  }

  override fun getConsolidatedDumpingTaskProgressesLive(
    res: (List<CbTaskProgress>?) -> Unit
  ) {
    val onAllDataFetched = { taskProgresses: List<CbTaskProgress> ->
      res.invoke(mTaskMerger.getConsolidatedTaskProgresses(taskProgresses))
    }
    // Live query over the stored shift's dumping progress. Every change re-reports the merged
    // list, and an error reports an empty one.
    LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
      DeQuery.from(cbHelper).where(
        "type",
        WHERE.EQUALS,
        "_gh_task_progress"
      ).and("action", WHERE.EQUALS, "SAVE").and(
        "data.stateCategory",
        WHERE.EQUALS,
        "DUMPING_MATERIAL"
      ).and("shiftDate", WHERE.EQUALS, mShiftDate).and(
        "shift",
        WHERE.EQUALS,
        mShiftName
      ), CbTaskProgress::class.java, instanceGuid,
      object : DeQuery.CbQueryCallback<CbTaskProgress> {
        override fun onResponse(responseList: List<CbTaskProgress>) {
          onAllDataFetched(responseList)
        }

        override fun onError(errorCode: Int, errorMessage: String) {
          onAllDataFetched(emptyList())
        }
      }
    )
  }

  override fun getConsolidatedConsumables(
    taskId: String,
    res: (CbConsumable?) -> Unit
  ) {
    DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_consumables").and(
      "task._id",
      WHERE.EQUALS,
      taskId
    ).run(
      CbConsumable::class.java,
      object : DeQuery.CbQueryCallback<CbConsumable> {
        override fun onResponse(responseList: List<CbConsumable>) {
          if (responseList.isNotEmpty()) {
            // Several consumable documents can match one task. The merger reduces them to one.
            res.invoke(mTaskMerger.getPriorityData(responseList))
          } else {
            res.invoke(null)
          }
        }

        override fun onError(errorCode: Int, errorMessage: String) {
          res.invoke(null)
          Log.e(
            TAG,
            "Failed to fetch CbConsumable for $taskId. errorCode:$errorCode errorMessage:$errorMessage."
          )
        }
      }
    )
  }

  override suspend fun getConsolidatedProductionImages(
    taskId: String,
    currentUserId: String?
  ): List<ImageThumbnailData> {
    // Each callback branch must resume exactly once. An error gives an empty list, not an
    // exception.
    return suspendCoroutine<List<ImageThumbnailData>> { continuation ->
      DeQuery.from(cbHelper).select("thumbnail", "_id", "owner").where(
        "type",
        WHERE.EQUALS,
        "_gh_data_image"
      ).and("parentId", WHERE.EQUALS, taskId).and("category", WHERE.EQUALS, "TASK").run(
        CbDataImage::class.java,
        object : DeQuery.CbQueryCallback<CbDataImage> {
          override fun onResponse(responseList: List<CbDataImage?>) {
            val imageThumbnailDataList = mutableListOf<ImageThumbnailData>()
            for (cbCategory in responseList) {
              // Skips null entries and images without a thumbnail. The owner flag is true when
              // owner equals currentUserId, which includes both being null.
              if (cbCategory?.thumbnail == null) {
                continue
              }
              imageThumbnailDataList.add(
                ImageThumbnailData(
                  cbCategory._id!!,
                  cbCategory.thumbnail!!,
                  cbCategory.owner?.id == currentUserId
                )
              )
            }
            continuation.resume(imageThumbnailDataList)
          }

          override fun onError(errorCode: Int, errorMessage: String) {
            continuation.resume(ArrayList())
          }
        }
      )
    }
  }

  override suspend fun getConsolidatedReferenceImageIds(taskId: String): Set<String>? {
    val getTaskReferenceImages: suspend () -> Set<String>? = {
      suspendCoroutine<Set<String>?> { continuation ->
        DeQuery.from(cbHelper).select("referenceImages")
          .get(
            CbTask::class.java,
            taskId,
            object : DeQuery.CbModelCallback<CbTask> {
              override fun onResponse(response: CbTask?) {
                continuation.resume(response?.referenceImages?.mapNotNull { it.docId }?.toSet())
              }

              override fun onError(errorCode: Int, errorMessage: String) {
                continuation.resume(null)
              }
            }
          )
      }
    }
    val getOpTaskReferenceImages: suspend () -> Set<String>? = {
      suspendCoroutine<Set<String>?> { continuation ->
        DeQuery.from(cbHelper).select("referenceImages").where(
          "type",
          WHERE.EQUALS,
          "_gh_op_task"
        ).and("parentId", WHERE.EQUALS, taskId).run(
          CbOpTask::class.java,
          object : DeQuery.CbQueryCallback<CbOpTask> {
            override fun onResponse(responseList: List<CbOpTask?>) {
              val referenceImageIds: HashSet<String> = hashSetOf()
              for (cbOpTask in responseList) {
                if (cbOpTask?.referenceImages != null) {
                  // Ids shared by several op tasks appear only once because they go into a set.
                  referenceImageIds.addAll(cbOpTask.referenceImages!!.mapNotNull { it.docId })
                }
              }
              continuation.resume(referenceImageIds)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
              continuation.resume(null)
            }
          }
        )
      }
    }
    val referenceImages: MutableSet<String> = mutableSetOf()
    // The two lookups run one after the other. The result is the union of ids from the task and
    // from all of its op tasks.
    getTaskReferenceImages()?.let { referenceImages.addAll(it) }
    getOpTaskReferenceImages()?.let { referenceImages.addAll(it) }
    // Returns null both when there are no ids and when both lookups failed. Callers cannot tell
    // these apart.
    return if (referenceImages.isNotEmpty()) referenceImages else null
  }

  override fun getConsolidatedTasksForGivenShift(
    shiftDate: String,
    shiftName: String,
    res: (List<CbTask>?) -> Unit
  ) {
    // Uses the given shift instead of the stored one. Like the live variant, it reports only once
    // both lists are known.
    var tasks: List<CbTask>? = null
    var opTasks: List<CbTask>? = null
    val onConsolidatedTasksFetched = { retTasks: List<CbTask>?, retOpTasks: List<CbTask>? ->
      if (retTasks != null) tasks = retTasks
      if (retOpTasks != null) opTasks = retOpTasks
      val fetchedTasks = tasks
      val fetchedOpTasks = opTasks
      // Only report once both the tasks and the op tasks are known
      if (fetchedTasks != null && fetchedOpTasks != null) {
        res.invoke(mTaskMerger.getConsolidatedTasks(fetchedTasks, fetchedOpTasks))
      }
    }
    val fetchTasks = {
      DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_task")
        .and("shiftDate", WHERE.EQUALS, shiftDate)
        .and("shift", WHERE.EQUALS, shiftName)
        .filterInvalidTasks().run(
          CbTask::class.java,
          object : DeQuery.CbQueryCallback<CbTask> {
            override fun onResponse(responseList: List<CbTask>) {
              onConsolidatedTasksFetched(responseList, null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
              // Reports an empty list and leaves tasks null, so the later op-task reply reports
              // nothing. res is then called only once.
              res.invoke(arrayListOf())
            }
          }
        )
    }
    val fetchOpTasks = {
      DeQuery.from(cbHelper).where("type", WHERE.EQUALS, "_gh_op_task")
        .and("shiftDate", WHERE.EQUALS, shiftDate)
        .and("shift", WHERE.EQUALS, shiftName).run(
          CbTask::class.java,
          object : DeQuery.CbQueryCallback<CbTask> {
            override fun onResponse(responseList: List<CbTask>) {
              onConsolidatedTasksFetched(null, responseList)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
              onConsolidatedTasksFetched(null, emptyList())
            }
          }
        )
    }
    fetchTasks.invoke()
    fetchOpTasks.invoke()
  }

  /**
   * Restricts the query to documents whose status is not INVALID or is missing.
   */
  private fun DeQuery.filterInvalidTasks(): DeQuery {
    // and() changes this query in place and returns it. The null-or-missing branch is needed
    // because a plain not-equals does not match documents that have no status field.
    this.and(
      NestedExpression.create("status", WHERE.NOT_EQUALS, "INVALID")
        .or("status", WHERE.IS_NULL_OR_MISSING, null)
    )
    return this
  }

  internal fun filterInvalidTasks(query: DeQuery): DeQuery = query.filterInvalidTasks()

  override fun onCleared() {
    // Stops the live queries from every live method on this instance, not just one.
    LiveQueryManager.clearLiveQueriesOf(instanceGuid)
  }

  companion object {
    internal val TAG: String = CbDataSourceConsolidatedTask::class.java.simpleName.toTAG()
  }
}
