/*
 * Base Android ViewModel that gives subclasses coroutine scopes, lazily built repositories sharing
 * one Couchbase data source, and suspend wrappers that turn the repositories' callback APIs into
 * plain return values. The Main and IO scopes share one job, so cancelling it in onCleared stops
 * work launched in either scope. The data source is created only when a repository is first
 * touched, and it is recorded in a nullable field so cleanup can run without forcing its creation.
 * Most wrappers force a non-null result, so a missing record ends in a NullPointerException rather
 * than a null return.
 */
package com.torrivo.ghsupervisor.features.base

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import com.torrivo.data.DatabaseManager
import com.torrivo.data.datasources.CouchbaseDataSource
import com.torrivo.data.datasources.defination.DataSourceLog
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.models.hogModels.CbOpTask
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserAcknowledgement
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data.models.hogModels.getOptTaskId
import com.torrivo.data.repos.RepoAdditionalForms
import com.torrivo.data.repos.RepoConfig
import com.torrivo.data.repos.RepoConsolidatedTask
import com.torrivo.data.repos.RepoDataImage
import com.torrivo.data.repos.RepoEquipment
import com.torrivo.data.repos.RepoInspection
import com.torrivo.data.repos.RepoLocation
import com.torrivo.data.repos.RepoLog
import com.torrivo.data.repos.RepoProduction
import com.torrivo.data.repos.RepoRetrofit
import com.torrivo.data.repos.RepoSession
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.repos.RepoTask
import com.torrivo.data.repos.RepoUser
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.common.DateUtils
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * This is a plain Job rather than a SupervisorJob, so an uncaught failure in a child launched
     * in either scope cancels this parent and every sibling.
     */
    private val job: CompletableJob by lazy { Job() }
    protected val uiScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + job) }
    val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + job) }


    /**
     * Set only by mCouchbaseDataSource's initializer. It stays null if no repository was ever
     * used, which lets onCleared skip cleanup.
     */
    private var mInitializedCouchBaseDataSource: CouchbaseDataSource? = null
    /**
     * Every Couchbase-backed repository below receives this same instance.
     */
    private val mCouchbaseDataSource: CouchbaseDataSource by lazy {
        val couchBaseDao = DatabaseManager.cbHelper
        CouchbaseDataSource(couchBaseDao).also {
            mInitializedCouchBaseDataSource = it
        }
    }

    val repoRetrofit: RepoRetrofit by lazy { RepoRetrofit(app.applicationContext) }
    val repoSharedPreferences: RepoSharedPreferences by lazy { RepoSharedPreferences() }
    val repoUser: RepoUser by lazy { RepoUser(mCouchbaseDataSource) }
    val repoConfig: RepoConfig by lazy { RepoConfig(mCouchbaseDataSource) }
    val repoTask: RepoTask by lazy { RepoTask(mCouchbaseDataSource) }
    val repoConsolidatedTask: RepoConsolidatedTask by lazy { RepoConsolidatedTask(mCouchbaseDataSource) }
    val repoEquipment: RepoEquipment by lazy { RepoEquipment(mCouchbaseDataSource) }
    val repoInspection: RepoInspection by lazy { RepoInspection(mCouchbaseDataSource) }
    val repoAdditionalForms: RepoAdditionalForms by lazy { RepoAdditionalForms(mCouchbaseDataSource) }
    val repoSession: RepoSession by lazy { RepoSession(mCouchbaseDataSource) }
    protected val repoProduction: RepoProduction by lazy { RepoProduction(mCouchbaseDataSource) }
    protected val repoLocation: RepoLocation by lazy { RepoLocation(mCouchbaseDataSource) }
    val repoDataImage: RepoDataImage by lazy { RepoDataImage(mCouchbaseDataSource) }
    protected val repoLog: DataSourceLog by lazy { RepoLog(mCouchbaseDataSource) }

    /**
     * Forwards the lookup with false as its second argument and passes the result, possibly null,
     * straight to the callback.
     */
    fun getUser(userId: String, res: (CbUser?) -> Unit) {
        repoUser.getUserByUserId(userId, false) {
            res(it)
        }
    }

    val companyDetails: RemoteCompany? get() = repoSharedPreferences.getCompanyDetails()

    /**
     * Needs a stored user id and an existing user whose definition is non-null, because each is
     * forced with !!.
     */
    suspend fun getCurrentUser(): CbUserDefinition {
        return suspendCoroutine { cs ->
            val userId = repoSharedPreferences.getUserId()!!
            getUser(userId, {
                cs.resume(it?.getDefinition()!!)
            })
        }
    }

    /**
     * Declared as a member extension, so it can be called only where this ViewModel is in scope.
     * It returns the task handed back by the repository after saving.
     */
    suspend fun CbTask.save(): CbTask {
        return suspendCoroutine { cs ->
            repoTask.saveTask(this) {
                cs.resume(it!!)
            }
        }

    }

    suspend fun CbOpTask.save(): CbOpTask {
        return suspendCoroutine { cs ->
            repoTask.saveOpTask(this) {
                cs.resume(it!!)
            }
        }

    }

    suspend fun getTask(taskId: String): CbTask {
        return suspendCoroutine { cs ->
            repoTask.getTaskById(taskId) {
                cs.resume(it!!)
            }
        }
    }

    /**
     * Unlike the other lookups, this one lets null through, so callers can tell when no op task
     * exists yet.
     */
    suspend fun getOpTask(opTaskId: String): CbOpTask? {
        return suspendCoroutine { cs ->
            repoTask.getOpTaskById(opTaskId) {
                cs.resume(it)
            }
        }
    }

    suspend fun getConsolidatedTask(taskId: String): CbTask {
        return suspendCoroutine { cs ->
            repoConsolidatedTask.getConsolidatedTask(taskId) {
                cs.resume(it!!)
            }
        }
    }

    /**
     * Builds the current user's op task for this task without saving it. An existing op task is
     * kept as-is unless overrideExisting is set, createdAt or updatedAt is blank, or this task's
     * updatedAt is strictly after the op task's updatedAt; in those cases the task is merged into
     * it. For example, task 10:05 against op task 10:00 merges, and 09:55 keeps the old one. A
     * missing op updatedAt counts as the epoch. An unparseable task updatedAt keeps the existing
     * op task.
     */
    suspend fun CbTask.getSupTask(overrideExisting: Boolean = false): CbOpTask {
        val user = getCurrentUser()
        val taskId = this._id!!
        val supTask =
                getOpTask(getOptTaskId(this._id!!, user))?.let {
                    // Keep the existing op task unless this task was updated after it
                    if (!overrideExisting && !createdAt.isNullOrBlank() && (!updatedAt.isNullOrBlank()
                                    && !(updatedAt?.toDate()?.after(it.updatedAt?.toDate() ?: Date(0))
                                    ?: false))) {
                        return@let it
                    }
                    CbOpTask.mergeTaskInto(it,
                            this)
                }

        // Reached when no op task is stored. The new op task gets the same derived id, the current
        // user as owner and the current time as createdAt. Callers must call save() on it to
        // persist it.
        return supTask ?: CbOpTask.convertToOpTask(this).also {
            val optId = getOptTaskId(taskId, user)
            it._id = optId
            it.owner = user
            it.createdAt = getCurrentDateInServerFormat()
        }
    }

    suspend fun CbTaskProgress.save(): CbTaskProgress {
        return suspendCoroutine { cs ->
            repoTask.saveTaskProgress(this) {
                cs.resume(it!!)
            }
        }

    }

    /**
     * If no user id is stored, the callback is never invoked, so callers waiting on res get no
     * answer.
     */
    fun createUserAckNowLedge(refId: String, ackType: String, res: (Boolean) -> Unit) {
        repoSharedPreferences.getUserId()?.let { userId ->
            repoUser.getUserByUserId(userId, false) { user ->
                val cbAcknowLedge = CbUserAcknowledgement()
                cbAcknowLedge.owner = user?.getDefinition()
                // The shift details are read from preferences twice, once for the name and once
                // for the date.
                cbAcknowLedge.shift = repoSharedPreferences.getShiftDetails()?.shiftName
                cbAcknowLedge.shiftDate = repoSharedPreferences.getShiftDetails()?.shiftDate
                cbAcknowLedge.acknowledgeType = ackType
                cbAcknowLedge.refId = refId
                // A missing session id becomes an empty-string entry, so both sets always contain
                // one element.
                cbAcknowLedge.userSessions = mutableSetOf(repoSharedPreferences.getUserSessionId() ?: "")
                cbAcknowLedge.appSessions = mutableSetOf(repoSharedPreferences.getAppSessionId() ?: "")
                cbAcknowLedge.createdAt = getCurrentDateInServerFormat()
                cbAcknowLedge.updatedAt = getCurrentDateInServerFormat()
                repoConfig.createAcknowledge(cbAcknowLedge) {
                    res(it)
                }
            }
        }
    }


    /**
     * Resumes with true when the selected range touches the location's blasting task window. That
     * covers an equal endpoint, a selection spanning the whole window, or a selected start or end
     * strictly inside it. For example, with a blast from 10:00 to 12:00 and a start of 11:00 with
     * no end, the third branch matches. Reading selectedLocationId throws before any lookup when
     * no location is stored.
     */
    suspend fun isInBetweenBlastingTaskWindow(selectedStartDate: Date, selectedEndDate: Date? = null): Boolean {
        return suspendCoroutine { cs ->
            repoTask.getBlastingTaskForLocation(selectedLocationId) { task ->
                task?.let {
                    // Planned dates are parsed in DateUtils.timeZone, so the selected dates must
                    // be in the same zone for the comparisons to line up.
                    val blastStartDate = it.plannedStartDate?.let { sd -> sd.toDate(DateUtils.timeZone) }
                    val blastEndDate = it.plannedEndDate?.let { ed -> ed.toDate(DateUtils.timeZone) }

                    // Date equality is exact to the millisecond, and the later before/after checks
                    // are strict, so boundary instants match only here.
                    if (selectedStartDate == blastStartDate || selectedStartDate == blastEndDate || selectedEndDate == blastStartDate || selectedEndDate == blastEndDate) {
                        Log.d(this::class.java.simpleName, "blastEquals")
                        cs.resume(true)
                    } else if (selectedEndDate != null && selectedStartDate.before(blastStartDate) && selectedEndDate.after(blastEndDate)) {
                        Log.d(this::class.java.simpleName, "blastBetween")
                        cs.resume(true)
                    } else if (selectedStartDate.after(blastStartDate) && selectedStartDate.before(blastEndDate)) {
                        Log.d(this::class.java.simpleName, "taskStartInBetweenBlast")
                        cs.resume(true)
                    } else if (selectedEndDate != null && selectedEndDate.after(blastStartDate) && selectedEndDate.before(blastEndDate)) {
                        Log.d(this::class.java.simpleName, "taskEndInBetweenBlast")
                        cs.resume(true)
                    } else {
                        cs.resume(false)
                    }
                } ?: cs.resume(false)
            }
        }
    }

    /**
     * This getter is evaluated on each access. It throws AssertionError instead of returning null,
     * so screens that use it require a selected location.
     */
    protected val selectedLocationId: String
        get() = repoSharedPreferences.getSelectedLocationId() ?: throw AssertionError("Cannot navigate to screen without locationId.")

    /**
     * Cancels the shared job first, then releases the data source only if a repository actually
     * created it.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
        mInitializedCouchBaseDataSource?.onCleared()
    }
}
