/*
 * Serves the task reads and writes of the data layer by building DeQuery queries on the Couchbase
 * helper and turning each outcome into a nullable callback result. One-shot lookups use run or get
 * and report once, while watched lookups are handed to LiveQueryManager under this instance's
 * instanceGuid, which onCleared later passes back to drop them. Shift-scoped queries either take a
 * ShiftDetails argument or read the shift date and name lazily from RepoSharedPreferences. Saves
 * of op tasks and task progresses first stamp the current app and user session ids onto the model
 * through attachSessions. Query errors reach the caller as null, and some are also logged.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceTask
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.ShiftDetails
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbRequestSuppliesUpdates
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.DbQuery.ORDER
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery.CbModelCallback
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery.CbQueryCallback

// Task data source backed by Couchbase; live queries are registered under instanceGuid
// and cleared in onCleared
class CbDataSourceTask(private val cbHelper: CbHelper) : DataSourceTask {

    companion object{
        /**
         * Built from the class's simple name through toTAG; it tags every log line here and also
         * prefixes instanceGuid.
         */
        internal val TAG = CbDataSourceTask::class.java.simpleName.toTAG()
        /**
         * Value compared with data.stateCategory in getDumpTaskProgresses to pick out dumping
         * progresses.
         */
        const val CATEGORY_DUMPING_MATERIAL = "DUMPING_MATERIAL"
    }

    /**
     * Key that every live query of this instance is registered under. The random UDID part gives
     * each instance its own key, so onCleared on one instance names only the queries that instance
     * registered.
     */
    private val instanceGuid: String = "$TAG ${getRandomUDID()}"

    /**
     * Lazy, so the preferences repo is created on the first call that needs the shift or a session
     * id, not at construction.
     */
    private val mRepoSharedPreferences by lazy { RepoSharedPreferences() }

    /**
     * Read once, on first access, and then kept for the life of this instance, so a later change
     * to the stored shift is not seen here. Throws NullPointerException when no shift details are
     * stored or their date is null.
     */
    private val mShiftDate: String
            by lazy{mRepoSharedPreferences.getShiftDetails()?.shiftDate!!}

    /**
     * Same rule as mShiftDate, but read on its own, so the date and the name each come from the
     * shift details stored at their own first access.
     */
    private val mShiftName: String
            by lazy{mRepoSharedPreferences.getShiftDetails()?.shiftName!!}

    override fun getUserLastTask(userId: String, res: (CbTask?) -> Unit) {
        // The newest task operated by the user, by updatedAt, cut to one result. Unlike
        // getEquipmentLastTask there is no INVALID filter, so an INVALID task can be returned.
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("operator._id", DbQuery.WHERE.EQUALS, userId)
            .orderBy("updatedAt", ORDER.DSC)
            .limit(1)
            .run(CbTask::class.java, object : CbQueryCallback<CbTask> {
                override fun onResponse(responseList: List<CbTask>) {
                    // An empty result reports null, the same as a query error.
                    return if (responseList.isNotEmpty()) res(responseList.first()) else res(null)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // The error code and message are dropped, so a caller cannot tell a failed
                    // query from a user with no task.
                    return res(null)
                }
            })
    }

    override fun getEquipmentLastTask(equipmentId: String, res: (CbTask?) -> Unit) {
        // No limit, because the INVALID filter runs after the query; with limit(1), a newest
        // INVALID task would hide older valid ones. Only the four selected properties are
        // requested.
        DeQuery.from(cbHelper)
            .select("operation", "operator", "location", "status")
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("equipment._id", DbQuery.WHERE.EQUALS, equipmentId)
            .orderBy("updatedAt", ORDER.DSC)
            .run(CbTask::class.java, object : CbQueryCallback<CbTask> {
                override fun onResponse(responseList: List<CbTask>) {
                    // Results come newest first. Example: newest task INVALID, the next one OPEN,
                    // so the OPEN task is reported; when every task is INVALID, or none exists,
                    // null is reported.
                    res(responseList.filter { t -> t.status != "INVALID" }.firstOrNull())
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    override fun getTenMinuteNotificationTasks(shiftDetails: ShiftDetails, res: (List<CbTask>?) -> Unit) {

        // Live query: res fires again whenever matching tasks change, until onCleared. The task
        // must have started and ended within the shift bounds.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and(
                "actualStartDate",
                DbQuery.WHERE.GREATER_THAN_OR_EQUALS,
                shiftDetails.shiftStartDate
            )
            .and("actualEndDate", DbQuery.WHERE.LESS_THAN_OR_EQUALS, shiftDetails.shiftEndDate)
            .and("notification", DbQuery.WHERE.EQUALS, true)
            .orderBy("updatedAt", ORDER.DSC)
            , CbTask::class.java
            , instanceGuid
            , object : CbQueryCallback<CbTask> {
                // The list is passed as it is, so no matching tasks gives an empty list, not null,
                // unlike getTaskHistory.
                override fun onResponse(responseList: List<CbTask>) {
                    res(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            })
    }

    override fun getCurrentShiftTasks(shiftDetails: ShiftDetails, res: (List<CbTask>?) -> Unit) {

        // Selects tasks by the shift name and date from the argument, not from the stored
        // preferences, so any shift can be watched.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("shift", DbQuery.WHERE.EQUALS, shiftDetails.shiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, shiftDetails.shiftDate)
            .orderBy("updatedAt", ORDER.DSC)
            , CbTask::class.java
            , instanceGuid
            , object : CbQueryCallback<CbTask> {
                override fun onResponse(responseList: List<CbTask>) {
                    res(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            })
    }

    override fun getCurrentShiftOpTasks(shiftDetails: ShiftDetails, res: (List<CbOpTask>?) -> Unit) {

        // Same filter as getCurrentShiftTasks, but on op-task documents and mapped to CbOpTask.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_op_task")
            .and("shift", DbQuery.WHERE.EQUALS, shiftDetails.shiftName)
            .and("shiftDate", DbQuery.WHERE.EQUALS, shiftDetails.shiftDate)
            .orderBy("updatedAt", ORDER.DSC)
            , CbOpTask::class.java
            , instanceGuid
            , object : CbQueryCallback<CbOpTask> {
                override fun onResponse(responseList: List<CbOpTask>) {
                    res(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            })
    }

    override fun getTaskById(taskId: String, res: (CbTask?) -> Unit) {

        // Fetches one document by its id instead of running a where query.
        DeQuery.from(cbHelper).get(
            CbTask::class.java,
            taskId,
            object : CbModelCallback<CbTask> {
                override fun onResponse(model: CbTask) {
                    res(model)
                }

                // Id-only responses are ignored, so res is not called on this path.
                override fun onResponseId(id: String) {
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            }
        )

    }

    override fun getOpTaskById(opTaskId: String, res: (CbOpTask?) -> Unit) {

        // Same by-id fetch as getTaskById, for an op-task document.
        DeQuery.from(cbHelper).get(
            CbOpTask::class.java,
            opTaskId,
            object : CbModelCallback<CbOpTask> {
                override fun onResponse(model: CbOpTask) {
                    res(model)
                }

                override fun onResponseId(id: String) {
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            }
        )

    }

    override fun getTaskHistory(
        taskId: String,
        runAsLiveQuery: Boolean,
        res: (List<CbTaskProgress?>?) -> Unit
    ) {
        // Every progress entry of the task, newest createdAt first; the same query object serves
        // both the one-shot and the live path.
        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
            .and("task._id", DbQuery.WHERE.EQUALS, taskId)
            .orderBy("createdAt", ORDER.DSC)

        // One callback is shared by both paths, so empty results and errors are reported the same
        // way whether or not the query is live.
        val cbQueryCallback = object : CbQueryCallback<CbTaskProgress> {
            override fun onResponse(responseList: List<CbTaskProgress>) {
                // An empty history reports null, so "no progress yet" and a failed query look the
                // same to the caller.
                if (responseList.isNotEmpty()) res(responseList) else res(null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        }

        // When false, the query runs once and nothing is registered under instanceGuid, so
        // onCleared has nothing to drop for it.
        if (runAsLiveQuery)
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                query,
                CbTaskProgress::class.java,
                instanceGuid,
                cbQueryCallback
            )
        else
            query.run(CbTaskProgress::class.java, cbQueryCallback)
    }

    override fun getRequestSupplies(res: (List<CbRequestSuppliesUpdates?>?) -> Unit) {
        // Touching mShiftDate and mShiftName here reads the stored shift and can throw if none is
        // stored.
        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_util_supplies")
            .orderBy("updatedAt", ORDER.ASC)
            .and("shiftDate", DbQuery.WHERE.EQUALS, mShiftDate)
            .and("shift", DbQuery.WHERE.EQUALS, mShiftName)

        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            query
            , CbRequestSuppliesUpdates::class.java
            , instanceGuid
            , object : CbQueryCallback<CbRequestSuppliesUpdates> {
                override fun onResponse(responseList: List<CbRequestSuppliesUpdates>) {
                    // No supply requests for the shift reports null rather than an empty list.
                    return if (responseList.isNotEmpty())
                        res(responseList)
                    else
                        res(null)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    // saves the task document
    override fun saveTask(task: CbTask, res: (CbTask?) -> Unit) {
        // Unlike saveOpTask and saveTaskProgress, no session ids are attached before saving.
        DeQuery.from(cbHelper).save(CbTask::class.java,
            task,
            object : CbModelCallback<CbTask> {
                override fun onResponse(model: CbTask) {
                    res(model)
                }

                override fun onResponseId(id: String) {
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // The caller gets null first, and the failed document and the error are logged
                    // after that.
                    res(null)
                    // Logging errors
                    Log.e(
                        TAG,
                        "Failed to save Task Document $task. errorCode:$errorCode, errorMessage:$errorMessage."
                    )
                }
            })

    }

    // attaches the current sessions and saves the op task document
    override fun saveOpTask(opTask: CbOpTask, res: (CbOpTask?) -> Unit) {
        // Runs before the save so the stored document carries the session ids; it changes the
        // caller's opTask object.
        attachSessions(opTask)
        DeQuery.from(cbHelper).save(CbOpTask::class.java,
            opTask,
            object : CbModelCallback<CbOpTask> {
                override fun onResponse(model: CbOpTask) {
                    res(model)
                }

                override fun onResponseId(id: String) {
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                    // Logging errors
                    Log.e(
                        TAG,
                        "Failed to save Task Document $opTask. errorCode:$errorCode, errorMessage:$errorMessage."
                    )
                }
            })
    }

    // attaches the current sessions and saves the task progress document
    override fun saveTaskProgress(taskProgress: CbTaskProgress, res: (CbTaskProgress?) -> Unit) {
        // Same as in saveOpTask: the caller's taskProgress gets the session ids before it is
        // written.
        attachSessions(taskProgress)
        DeQuery.from(cbHelper)
            .save(CbTaskProgress::class.java, taskProgress,
                object : CbModelCallback<CbTaskProgress> {
                    override fun onResponse(model: CbTaskProgress) {
                        res(model)
                    }

                    override fun onResponseId(id: String) {
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                        // Logging errors
                        Log.e(
                            TAG,
                            "Failed to save CbTaskProgress Document $taskProgress. errorCode:$errorCode, errorMessage:$errorMessage."
                        )
                    }
                })
    }

    override fun getDumpTaskProgresses(res: (List<CbTaskProgress>?) -> Unit) {
        // Live query for dumping progresses with a quantity above 0 and action SAVE, in the shift
        // stored in preferences.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
                .and("data.stateCategory", DbQuery.WHERE.EQUALS, CATEGORY_DUMPING_MATERIAL)
                .and("data.quantity", DbQuery.WHERE.GREATER_THAN, 0)
                .and("action", DbQuery.WHERE.EQUALS, "SAVE")
                .and("shiftDate", DbQuery.WHERE.EQUALS, mShiftDate)
                .and("shift", DbQuery.WHERE.EQUALS, mShiftName)
            , CbTaskProgress::class.java
            , instanceGuid
            , object : CbQueryCallback<CbTaskProgress> {
                override fun onResponse(responseList: List<CbTaskProgress>) {
                    // No matching progress reports null, not an empty list.
                    res(if (responseList.isEmpty()) null else responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            })
    }

    override fun getAllTaskProgressesForTask(
        taskId: String
        , userId: String
        , res: (List<CbTaskProgress>?) -> Unit
    ) {
        // Saved progresses of one task owned by one user. There is no orderBy, so this query sets
        // no order on the list.
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
            .and("action", DbQuery.WHERE.EQUALS, "SAVE")
            .and("task._id", DbQuery.WHERE.EQUALS, taskId)
            .and("owner._id", DbQuery.WHERE.EQUALS, userId)
            .run(CbTaskProgress::class.java, object : CbQueryCallback<CbTaskProgress> {
                override fun onResponse(responseList: List<CbTaskProgress>) {
                    if (responseList.isEmpty())
                        res(null)
                    else
                        res(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                    // Logging errors
                    Log.e(
                        TAG,
                        "Failed to fetch all TaskProgresses fot $taskId and $userId. errorCode:$errorCode, errorMessage:$errorMessage."
                    )
                }
            })
    }

    // adds the current app and user session ids to the model
    private fun attachSessions(model: CbBaseModel) {

        // attach sessions to the data
        mRepoSharedPreferences.getAppSessionId()?.let {
            // MutableSet.add returns a non-null Boolean, so the elvis branch runs only when
            // appSessions is null. Example: set {s1} and id s1 gives add false and the set stays
            // {s1}; a null set becomes {s1}. A null session id leaves the field untouched.
            model.appSessions?.add(it) ?: run {
                model.appSessions = mutableSetOf(it)
            }
        }

        mRepoSharedPreferences.getUserSessionId()?.let {
            // Same rule for the user session id, handled apart from the app session, so one can be
            // set while the other stays absent.
            model.userSessions?.add(it) ?: run {
                model.userSessions = mutableSetOf(it)
            }
        }
    }

    override fun getSupportingTasks(taskId: String, res: (List<CbTask?>?) -> Unit) {
        // Tasks whose supportingTask field points at taskId; none found reports null.
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("supportingTask._id", DbQuery.WHERE.EQUALS, taskId)
            .run(CbTask::class.java, object : CbQueryCallback<CbTask> {
                override fun onResponse(responseList: List<CbTask>) {
                    if (responseList.isEmpty())
                        res(null)
                    else
                        res(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                    // Logging errors
                    Log.e(
                        TAG,
                        "Failed to fetch Supporting CbTasks for $taskId. errorCode:$errorCode, errorMessage:$errorMessage."
                    )
                }
            })
    }

    // reports the number of task progresses of the task as a live query
    override fun getFakeTaskProgressCount(
        taskId: String
        , res: (Int?) -> Unit
    ) {
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
                .and("task._id", DbQuery.WHERE.EQUALS, taskId)
            , CbTaskProgress::class.java
            , instanceGuid
            , object : CbQueryCallback<CbTaskProgress> {
                override fun onResponse(responseList: List<CbTaskProgress>) {
                    // Counts every progress of the task, whatever its action or data type,
                    // DELIVERED included.
                    res(responseList.size)
                }

                // An error reports null, so callers can tell it apart from a task with no
                // progresses. A live query, so the count is reported again whenever matching
                // progresses change.
                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                    Log.e(
                        TAG,
                        "Failed to fetch list of CbTaskProgress for taskId : " + taskId + ", errorCode:" + errorCode + " errorMessage:" + errorMessage + "."
                    )
                }

            })
    }

    override fun getLatestTaskProgressForEquipment(eqId: String, res: (CbTaskProgress?) -> Unit) {
        // Progresses of the equipment owned by a user with the Operator role, newest updatedAt
        // first; no limit, because the DELIVERED filter runs afterwards.
        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
            .and("equipment._id", DbQuery.WHERE.EQUALS, eqId)
            .and("owner.role", DbQuery.WHERE.EQUALS, "Operator")
            .orderBy("updatedAt", ORDER.DSC)

        query.run(CbTaskProgress::class.java, object : CbQueryCallback<CbTaskProgress> {
            // The newest progress that is not DELIVERED, or null when there is none. A null data
            // also counts as not DELIVERED.
            override fun onResponse(responseList: List<CbTaskProgress>) {
                if (responseList.isNotEmpty()) {
                    res(responseList.firstOrNull {
                        it.data?.type != "DELIVERED"
                    })

                    // Return stops the second res call below, so one response reports once.
                    return
                }

                // Reached only for an empty result.
                res(null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        })
    }

    override fun getLatestTaskProgressForLocation(location: String, res: (CbTaskProgress?) -> Unit) {
        // Same query shape as the equipment lookup, keyed on location._id instead.
        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
            .and("location._id", DbQuery.WHERE.EQUALS, location)
            .and("owner.role", DbQuery.WHERE.EQUALS, "Operator")
            .orderBy("updatedAt", ORDER.DSC)

        query.run(CbTaskProgress::class.java, object : CbQueryCallback<CbTaskProgress> {
            // Same rule as the equipment lookup: the newest non-DELIVERED progress, otherwise
            // null.
            override fun onResponse(responseList: List<CbTaskProgress>) {
                if (responseList.isNotEmpty()) {

                    res(responseList.firstOrNull {
                        it.data?.type != "DELIVERED"
                    })

                    return
                }

                res(null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        })
    }

    override fun getLatestTaskProgressForUser(userId: String, res: (CbTaskProgress?) -> Unit) {
        // Same query shape as the equipment lookup, keyed on the owner's id, which must also have
        // the Operator role.
        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
            .and("owner._id", DbQuery.WHERE.EQUALS, userId)
            .and("owner.role", DbQuery.WHERE.EQUALS, "Operator")
            .orderBy("updatedAt", ORDER.DSC)

        query.run(CbTaskProgress::class.java, object : CbQueryCallback<CbTaskProgress> {
            // Same rule as the equipment lookup: the newest non-DELIVERED progress, otherwise
            // null.
            override fun onResponse(responseList: List<CbTaskProgress>) {
                if (responseList.isNotEmpty()) {
                    res(responseList.firstOrNull { it.data?.type != "DELIVERED" })
                    return
                }
                res(null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        })
    }

    override fun getLastKnownDetails(res: (Pair<List<CbTaskProgress>?, List<CbLocationMaterialHistory>?>?) -> Unit) {
        // Both lists are captured by the two callbacks below. Each callback replaces only its own
        // list and reports the pair, so the pair always holds the latest answer of each query.
        var listTaskProgress = mutableListOf<CbTaskProgress>()
        var listCbLocationMaterialHistory = mutableListOf<CbLocationMaterialHistory>()

        // First of two live queries under the same instanceGuid, so onCleared drops both together.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
                .and("owner.role", DbQuery.WHERE.EQUALS, "Operator")
                .orderBy("updatedAt", ORDER.DSC)
            , CbTaskProgress::class.java
            , instanceGuid
            , object : CbQueryCallback<CbTaskProgress> {
                override fun onResponse(responseList: List<CbTaskProgress>) {
                    // Operator progresses with DELIVERED data dropped; a null data is kept.
                    listTaskProgress = responseList.filter { it.data?.type != "DELIVERED" } as MutableList<CbTaskProgress>
                    // Example: when this query answers before the history query, the pair is
                    // (progresses, empty list), and a later history answer reports again with both
                    // filled.
                    res(listTaskProgress to listCbLocationMaterialHistory)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // An error in either query reports null for the whole pair, while the other
                    // query's callback can still report pairs afterwards.
                    res(null)
                }
            })

        // Every location material history document, newest first, with no location filter.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_location_material_history")
                .orderBy("updatedAt", ORDER.DSC)
            , CbLocationMaterialHistory::class.java
            , instanceGuid
            , object : CbQueryCallback<CbLocationMaterialHistory> {
                override fun onResponse(responseList: List<CbLocationMaterialHistory>) {
                    listCbLocationMaterialHistory = responseList as MutableList<CbLocationMaterialHistory>
                    res(listTaskProgress to listCbLocationMaterialHistory)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    override fun getLocationMaterialHistory(id: String, res: (CbLocationMaterialHistory?) -> Unit) {
        // limit(1) keeps at most the newest history entry of the location.
        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_location_material_history")
            .and("location._id", DbQuery.WHERE.EQUALS, id)
            .orderBy("updatedAt", ORDER.DSC)
            .limit(1)

        query.run(CbLocationMaterialHistory::class.java, object : CbQueryCallback<CbLocationMaterialHistory> {
            override fun onResponse(responseList: List<CbLocationMaterialHistory>) {
                if (responseList.isNotEmpty()) {
                    // The list is non-empty here, so firstOrNull always gives its first element.
                    res(responseList.firstOrNull())
                    return
                }
                // Reached only when the location has no history entry.
                res(null)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        })
    }

    override fun getPlannedTasksWithoutSplitTasks(operations: List<String>, res: (List<CbTask>?) -> Unit) {
        // Live query for tasks of the listed operations in the stored shift; reads mShiftDate and
        // mShiftName, which can throw when no shift is stored.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
                .and("operation", DbQuery.WHERE.IN, operations)
                .and("shiftDate", DbQuery.WHERE.EQUALS, mShiftDate)
                .and("shift", DbQuery.WHERE.EQUALS, mShiftName)
                .orderBy("updatedAt", ORDER.DSC)
            , CbTask::class.java
            , instanceGuid
            , object : CbQueryCallback<CbTask> {
                // The parent lookup searches the valid tasks of the response, so a task is dropped
                // only when its parent is listed too.
                override fun onResponse(responseList: List<CbTask>) {
                    // Example: A (no parent), B (parent A), C (parent X, not in the list). A and C
                    // are kept and B is dropped; if A were INVALID, A would be dropped and B kept.
                    val list = mutableListOf<CbTask>()

                    // keeps tasks whose parent task is not in the result
                    responseList.filter { it.status != "INVALID" }.forEach { task ->
                        val parentTask = responseList.firstOrNull { task.parentId == it._id && it.status != "INVALID" }
                        // A task with no parentId is always kept; a child is kept only when no
                        // valid task in this same response has its parent's _id.
                        if (task.parentId == null || parentTask == null) list.add(task)
                    }

                    // The filtered list is reported even when empty, never null on success.
                    res(list)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            })
    }

    override fun getBlastingTaskForLocation(locationId: String, res: (CbTask?) -> Unit) {
        // Blasting tasks at the location in the stored shift, newest first; no limit, because
        // INVALID ones are filtered after the query.
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
            .and("operation", DbQuery.WHERE.EQUALS, "BLASTING")
            .and("location._id", DbQuery.WHERE.EQUALS, locationId)
            .and("shiftDate", DbQuery.WHERE.EQUALS, mShiftDate)
            .and("shift", DbQuery.WHERE.EQUALS, mShiftName)
            .orderBy("updatedAt", ORDER.DSC)
            .run(CbTask::class.java, object : CbQueryCallback<CbTask> {
                override fun onResponse(responseList: List<CbTask>) {

                    // Drops INVALID tasks, so the newest valid blasting task is reported, or null
                    // when none is left.
                    val list = responseList.filter { it.status != "INVALID" }

                    if (list.isEmpty())
                        res(null)
                    else
                        res(list.first())

                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    /**
     * One-shot run and get calls are not registered under instanceGuid, so this affects only the
     * live queries.
     */
    override fun onCleared() {
        // clears the live queries registered by this instance
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }

}
