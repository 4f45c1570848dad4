/*
 * Turns task, equipment-state and dumped-material data into counts and tonnage totals for a
 * dashboard, published through LiveData. On creation it posts empty and loading defaults, starts
 * background loads of the company configuration, the operation configuration and the material
 * stats, and feeds three progress flags into a MediatorLiveData that posts false once all three
 * are false. Task and equipment data are passed in through setupTaskStats and setupEquipmentStats,
 * while material data comes from a live repository callback. Equipment configuration and the
 * operation list are cached in fields after the first fetch and reused by the tonnage
 * calculations. Crash flags, stack traces and logout are handled through shared preferences.
 */
package com.torrivo.ghsupervisor.features.dashboard

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.getDecimalNumber
import com.torrivo.ghsupervisor.common.getShiftDetails
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEventGenerator
import com.garvorio.rapidlogger.logger.RLog
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class DashboardViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        /**
         * Shared-preference key for the stack trace written by saveThrowable; unlike CRASH it is
         * public.
         */
        const val THROWABLE = "THROWABLE"
        private const val CRASH = "crash"
        private const val EQUIPMENT_TYPE_HAULER = "HAULER"

        // Status Based Values
        private const val DEFAULT = "DEFAULT"
        /**
         * Display labels for TaskStats entries; the raw task statuses matched against them are
         * different strings such as "START", "END" and "NOT ASSIGNED".
         */
        const val STATUS_START = "In progress"
        const val STATUS_COMPLETED = "Completed"
        const val STATUS_REJECTED = "Rejected"
        const val STATUS_ACCEPTED = "Accepted"
        const val STATUS_UNASSIGNED = "Not Assigned"
        private const val TAG = "DashboardViewModel"
        const val STATUS_NULL_OR_EMPTY = "Yet to begin"
        const val STATUS_NULL_OR_EMPTY_AND_ACCEPTED = "Accepted and Yet to Begin"
        const val TOTAL = "Total"
    }

    val obsLastSyncTime = MutableLiveData<String>()
    val dashboard = MutableLiveData<Dashboard?>()
    val isDashboardApiDataLoading = MutableLiveData<Boolean?>()
    val startP2pReplication = MutableLiveData<Boolean?>()
    /**
     * Keys are state categories from the operation configuration, and values are how many tasks
     * are in each category.
     */
    val obsHaulerStats = MutableLiveData<MutableMap<String, Int>>()
    val obsTaskStatusStats = MutableLiveData<List<TaskStats>>()
    val obsEquipmentStats = MutableLiveData<Map<String, Int>?>()
    val obsMaterialStats = MutableLiveData<List<MaterialStat>>()
    val obsPlannedTons = MutableLiveData<String>()
    val obsActualTons = MutableLiveData<String>()
    /**
     * The three progress flags start true in init and are each posted false when their data source
     * first reports.
     */
    private val obsTaskProgress = MutableLiveData<Boolean>()
    private val obsEquipmentProgress = MutableLiveData<Boolean>()
    private val obsMaterialProgress = MutableLiveData<Boolean>()
    /**
     * True while the dashboard is loading; it is posted false only when updateLoader sees all
     * three progress flags false.
     */
    val obsMediatorLiveData = MediatorLiveData<Boolean>()
    /**
     * Filled by getEquipmentConfiguration on first use, then shared by planned and actual tonnage
     * calculations.
     */
    private var equipmentConfig: CbEquipmentConfigurations? = null
    /**
     * Filled by setupTaskStats from the repository when still null, then reused by later calls.
     */
    private var operationList: List<CbOperations>? = null

    init {
        obsHaulerStats.postValue(mutableMapOf())
        obsEquipmentStats.postValue(mutableMapOf())
        obsTaskProgress.postValue(true)
        obsEquipmentProgress.postValue(true)
        obsMaterialProgress.postValue(true)
        obsMediatorLiveData.postValue(true)
        getCompanyConfiguration()
        setSchedulerEventGenerator()
        repoSharedPreferences.saveSelectedMenu(0)
        getMaterialStats()
        // Example: material and task flags are false but equipment is still true, so nothing is
        // posted; when equipment turns false, all are false and the loader is hidden.
        val updateLoader = {
            if (obsTaskProgress.value == false &&
                obsEquipmentProgress.value == false &&
                obsTaskProgress.value == false && obsMaterialProgress.value == false
            ) {
                obsMediatorLiveData.postValue(false)
            }
        }
        // Each source re-runs updateLoader on change, but a MediatorLiveData only dispatches
        // sources while it has an active observer.
        obsMediatorLiveData.addSource(obsMaterialProgress) {
            updateLoader()
        }
        obsMediatorLiveData.addSource(obsTaskProgress) {
            updateLoader()
        }
        obsMediatorLiveData.addSource(obsEquipmentProgress) {
            updateLoader()
        }
    }

    val localCompanyConfig: CbCompanyConfiguration? get() = repoSharedPreferences.getCompanyConfiguration()
    val localShiftDetails get() = repoSharedPreferences.getShiftDetails()

    /**
     * Recomputes the current shift from the company configuration and compares its end with the
     * stored shift; a stored shift with a different end means the shift changed, giving false. If
     * no company configuration is stored, res is never called.
     */
    fun isValidShift(res: (isValid: Boolean) -> Unit) {
        localCompanyConfig?.let { companyConfiguration ->
            val shiftDetails = getShiftDetails(companyConfiguration)
            val preFetchSshiftDetails = repoSharedPreferences.getShiftDetails()
            if (!preFetchSshiftDetails?.shiftStartDate.isNullOrEmpty() && preFetchSshiftDetails?.shiftEndDate != shiftDetails?.shiftEndDate) {
                Log.d(TAG, "shiftDetails : Shift change on background")
                res(false)
            } else {
                res(true)
                Log.d(TAG, "shiftDetails Existing:$shiftDetails")
            }
        }
    }

    /**
     * Throws AssertionError when no user id is stored, so callers must only use it after login.
     */
    fun getCurrentUserId(): String = repoSharedPreferences.getUserId()
        ?: throw AssertionError("User Id cannot be null at this point")

    /**
     * Writes the flag read back by isAppCrashedBefore, which defaults to false when it was never
     * set.
     */
    fun setAppCrash(isCrashed: Boolean) {
        val shared =
            PreferenceManager.getDefaultSharedPreferences(getApplication())
        val editor: SharedPreferences.Editor = shared.edit()
        editor.putBoolean(CRASH, isCrashed)
        editor.apply()
        editor.commit()
    }

    fun isAppCrashedBefore() =
        PreferenceManager.getDefaultSharedPreferences(getApplication()).getBoolean(
            CRASH,
            false
        )

    /**
     * Renders the full stack trace into text through printStackTrace and stores it under
     * THROWABLE, replacing any earlier trace.
     */
    fun saveThrowable(e: Throwable) {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        val shared =
            PreferenceManager.getDefaultSharedPreferences(getApplication())
        val editor: SharedPreferences.Editor = shared.edit()
        editor.putString(THROWABLE, sw.toString())
        editor.apply()
        editor.commit()
    }

    /**
     * Stamps the logout time on the stored user session before clearing preferences. If there is
     * no session id or no session is found, it clears at once. res receives true on every path.
     */
    fun logoutFromApp(res: (isLogout: Boolean) -> Unit) {
        // Company details are read before clearPrefs wipes them, then written back, along with the
        // initial sync flag, only when they existed.
        fun clearPrefExceptCompany() {
            val companyDetails = repoSharedPreferences.getCompanyDetails()
            repoSharedPreferences.clearPrefs()
            companyDetails?.let {
                repoSharedPreferences.saveCompanyDetails(it)
                repoSharedPreferences.saveIsInitialSyncCompleted(true)
            }
            res(true)
        }
        // Mark Logout time in user session and clear preferences
        repoSharedPreferences.getUserSessionId()?.let { id ->
            repoSession.getUserSession(id) { currentSession ->
                currentSession?.let {
                    it.logoutTime = getCurrentDateInServerFormat()
                    repoSession.saveUserSession(it) {
                        clearPrefExceptCompany()
                    }
                } ?: clearPrefExceptCompany()
            }
        } ?: clearPrefExceptCompany()
    }

    /**
     * Fetches operations directly rather than through the operationList cache, and initialises the
     * scheduler generator only when the result is non-null.
     */
    private fun setSchedulerEventGenerator() {
        ioScope.launch {
            getOperationsConfiguration()?.let { operations ->
                SchedulerEventGenerator.init(operations)
            }
        }
    }

    /**
     * Computes and stores the current shift and initialises DateUtils from the stored company
     * configuration. The peerService.android value takes precedence over peerServiceEnabled, and
     * false is posted when both are null or no configuration exists.
     */
    private fun getCompanyConfiguration() {
        ioScope.launch {
            val companyConfig = localCompanyConfig
            companyConfig?.let { configuration ->
                val shiftDetails = getShiftDetails(configuration)
                shiftDetails?.let {
                    Log.d(this::class.java.simpleName, "shift name : ${it.shiftName}")
                    Log.d(this::class.java.simpleName, "Start Time : ${it.shiftStartDate}")
                    Log.d(this::class.java.simpleName, "end Time : ${it.shiftEndDate}")
                    repoSharedPreferences.saveShiftDetails(it)
                }
                DateUtils.init(configuration)
            }
            startP2pReplication.postValue(companyConfig?.peerService?.android ?: companyConfig?.peerServiceEnabled ?: false)
        }
    }

    /**
     * With null tasks this posts zero stats and clears the task progress flag. Otherwise it makes
     * sure operationList is loaded, then builds hauler, status and planned-tonnage stats.
     */
    fun setupTaskStats(tasks: List<CbTask>?) {
        // Posts every status with a zero count
        fun emptyTaskStats() {
            val list = mutableListOf<TaskStats>()
            list.add(TaskStats(STATUS_ACCEPTED, 0))
            list.add(TaskStats(STATUS_NULL_OR_EMPTY_AND_ACCEPTED, 0))
            list.add(TaskStats(STATUS_COMPLETED, 0))
            list.add(TaskStats(STATUS_START, 0))
            list.add(TaskStats(STATUS_UNASSIGNED, 0))
            list.add(TaskStats(STATUS_REJECTED, 0))
            list.add(TaskStats(TOTAL, 0))
            list.add(TaskStats(STATUS_NULL_OR_EMPTY, 0))
            obsTaskStatusStats.postValue(list)
        }

        if (tasks == null) {
            obsTaskProgress.postValue(false)
            emptyTaskStats()
            return
        }

        // Looks up the state list keyed by the task's supportingOperation and falls back to the
        // DEFAULT list. Returns the category of the entry whose stateValue equals supportingStage,
        // or null if neither list matches or the operation is null.
        fun CbTask.getCategory(operation: CbOperations?): String? {
            var value: String? = null
            value = operation?.activityData?.states?.get(supportingOperation)?.find {
                it.stateValue == supportingStage
            }?.stateCategory
            if (value == null) {
                value = operation?.activityData?.states?.get(DEFAULT)?.find {
                    it.stateValue == supportingStage
                }?.stateCategory
            }
            return value
        }

        fun callStats() {
            obsTaskProgress.postValue(false)

            fun haulerStates() {
                val map = mutableMapOf<String, Int>()
                // Tasks with no supportingStage, or whose stage maps to no category, are not
                // counted at all.
                tasks?.filter { !it.supportingStage.isNullOrEmpty() }?.forEach { task ->
                    val operation = operationList?.find { it.name == task.operation }
                    task.getCategory(operation)?.let { category ->
                        map[category] = map[category]?.plus(1) ?: 1
                    }
                }
                // WAITING_TO_LOAD absorbs the other two waiting states while those keys stay in
                // the map: 2 loading, 1 no-inspection and 3 to-dump give 6. The key is always
                // present, even at 0.
                map["WAITING_TO_LOAD"] = (map["WAITING_TO_LOAD"] ?: 0) + (map["WAITING_NOINSPECTION"] ?: 0)
                map["WAITING_TO_LOAD"] = (map["WAITING_TO_LOAD"] ?: 0) + (map["WAITING_TO_DUMP"] ?: 0)
                obsHaulerStats.postValue(map)
            }

            fun taskStatusMetrics() {
                val list = mutableListOf<TaskStats>()
                list.add(
                    TaskStats(
                        STATUS_ACCEPTED,
                        tasks.orEmpty().count { it.status == "ACCEPTED" }
                    )
                )
                // Entries overlap rather than partition the tasks. For example, 3 tasks with no
                // status and 2 ACCEPTED give 5 here, while those same 2 tasks also count under
                // STATUS_ACCEPTED.
                list.add(
                    TaskStats(
                        STATUS_NULL_OR_EMPTY_AND_ACCEPTED,
                        tasks.orEmpty().count { it.status.isNullOrEmpty() } + tasks.orEmpty()
                            .count { it.status == "ACCEPTED" })
                )
                list.add(
                    TaskStats(
                        STATUS_COMPLETED,
                        tasks.orEmpty().count { it.status == "END" })
                )
                list.add(
                    TaskStats(
                        STATUS_START,
                        tasks.orEmpty().count { it.status == "START" })
                )
                list.add(
                    TaskStats(
                        STATUS_UNASSIGNED,
                        tasks.orEmpty().count { it.status == "NOT ASSIGNED" })
                )
                list.add(
                    TaskStats(
                        STATUS_REJECTED,
                        tasks.orEmpty().count { it.status == "REJECTED" })
                )
                // Counts every task, including statuses no other entry matches. List order matches
                // emptyTaskStats.
                list.add(TaskStats(TOTAL, tasks.orEmpty().size))
                list.add(
                    TaskStats(
                        STATUS_NULL_OR_EMPTY,
                        tasks.orEmpty().count { it.status.isNullOrEmpty() })
                )
                obsTaskStatusStats.postValue(list)
            }

            fun plannedTons() {
                // Without a planned operation list in the company configuration, obsPlannedTons is
                // never posted.
                localCompanyConfig?.reports?.planVsActual?.planned?.let {
                    repoTask.getPlannedTasksWithoutSplitTasks(it) { planned ->
                        ioScope.launch {
                            val equipmentConfig = getEquipmentConfiguration()
                            var tons = 0F
                            planned?.forEach {
                                // Tons per unit comes from the equipment's own capacity first.
                                // Otherwise it comes from the configured equipment type, or, when
                                // no type is set, from the first type supporting the task's
                                // operation. tonsPerBucket wins over tonsPerTruck.
                                var tonsPerUnit = it.equipment?.capacity
                                if (tonsPerUnit == null) {
                                    if (it.equipment?.equipmentType != null) {
                                        equipmentConfig?.equipmentTypes?.find { list ->
                                            list.equipmentType == it.equipment?.equipmentType
                                        }?.equipmentData?.let { data ->
                                            tonsPerUnit = data.tonsPerBucket ?: data.tonsPerTruck
                                        }
                                    } else {
                                        equipmentConfig?.equipmentTypes?.find { list ->
                                            list.supportingOperations?.contains(it.operation) == true
                                        }?.equipmentData?.let { data ->
                                            tonsPerUnit = data.tonsPerBucket ?: data.tonsPerTruck
                                        }
                                    }
                                }
                                val operation = operationList?.find { o -> o.name == it.operation }
                                // Material-bound operations already carry tons in quantity.
                                // Otherwise plannedQuantity is scaled, so 4 units at 25 tons give
                                // 100, and a missing rate counts as 1.
                                tons += if (operation?.materialRequired == true) it.quantity
                                    ?: 0F else (it.plannedQuantity ?: 0F) * (tonsPerUnit ?: 1F)
                            }
                            // Posted as a string formatted to two decimals by getDecimalNumber.
                            obsPlannedTons.postValue(tons.getDecimalNumber(2))
                        }
                    }
                }
            }
            haulerStates()
            taskStatusMetrics()
            plannedTons()
        }

        // A null repository result leaves operationList null, so the next call fetches again.
        operationList?.let {
            callStats()
        } ?: repoConfig.getAllOperationsConfigurations {
            operationList = it
            callStats()
        }

    }

    /**
     * A null list only clears the progress flag and leaves the previous stats. Equipment whose
     * category is none of the three counts only toward TOTAL.
     */
    fun setupEquipmentStats(equipmentStates: List<CbEquipmentState>?) {
        equipmentStates ?: obsEquipmentProgress.postValue(false)
        equipmentStates?.let { equipments ->
            mutableMapOf<String, Int>().let {
                it["AVAILABILITY"] =
                    equipments.filter { e -> e.state?.stateCategory == "AVAILABILITY" }.size
                it["UTILIZATION"] =
                    equipments.filter { e -> e.state?.stateCategory == "UTILIZATION" }.size
                it["DOWN"] =
                    equipments.filter { e -> e.state?.stateCategory == "DOWN" }.size
                it[TOTAL] = equipments.size
                obsEquipmentStats.postValue(it)
            }
            obsEquipmentProgress.postValue(false)
        }
    }

    /**
     * Waits for equipment configuration and then materials, then subscribes to consolidated
     * dumping progress. Each callback rebuilds the totals from scratch and clears the material
     * progress flag.
     */
    private fun getMaterialStats() {
        ioScope.launch {
            val equipmentConfig = getEquipmentConfiguration()
            val materials = getAllMaterials()
            repoConsolidatedTask.getConsolidatedDumpingTaskProgressesLive { dumpedTasks ->
                val mutableMap = mutableMapOf<String, Float>()
                val actual = localCompanyConfig?.reports?.planVsActual?.actual
                obsMaterialProgress.postValue(false)
                // Only progress for operations listed in the actual report passes. A null list
                // lets nothing through, giving an empty list and 0 tons.
                dumpedTasks?.filter { actual?.contains(it.task?.operation) == true }
                    ?.sortedBy { it.material?.materialName?.lowercase() }
                    ?.map { progress ->
                        progress.material?.materialName?.let { materialName ->
                            val tonsPerTruck = progress.equipment?.capacity
                                ?: equipmentConfig?.equipmentTypes?.find {
                                    it.equipmentType == progress.equipment?.equipmentType
                                }?.equipmentData?.tonsPerTruck
                            val density = progress.material?.factors?.density
                                ?: materials?.find { m -> m._id == progress.material?.id }?.factors?.density
                            // Example: 10 loads × 20 tons per truck × density 1.5 give 300 tons,
                            // and any missing factor counts as 1. Entries without a material name
                            // are skipped.
                            val tons = (progress.data?.quantity?.toFloat() ?: 0F) * (tonsPerTruck ?: 1F) * (density ?: 1F)
                            mutableMap[materialName] = (mutableMap[materialName] ?: 0F) + tons
                        }
                    }
                RLog.d(this::class.java, mutableMap.toString())
                // mutableMapOf keeps insertion order, so the list follows the lowercase name sort
                // applied above.
                val list = mutableListOf<MaterialStat>()
                var actualTons = 0F
                mutableMap.forEach {
                    actualTons += it.value
                    list.add(MaterialStat(it.key, it.value))
                }
                obsMaterialStats.postValue(list)
                obsActualTons.postValue(actualTons.getDecimalNumber(2))
            }
        }
    }

    /**
     * suspendCoroutine turns the callback into a suspending call. The coroutine waits until the
     * callback fires, and a second resume on the same continuation throws IllegalStateException.
     */
    private suspend fun getAllMaterials(): List<CbMaterial>? =
        suspendCoroutine { continuation ->
            repoProduction.getAllMaterials { continuation.resume(it) }
        }

    /**
     * Serves the cached configuration when present; otherwise it fetches and caches it, including
     * a null result, which does not stop later fetches.
     */
    private suspend fun getEquipmentConfiguration(): CbEquipmentConfigurations? =
        suspendCoroutine { continuation ->
            equipmentConfig?.let {
                continuation.resume(it)
            } ?: repoEquipment.getEquipmentConfiguration { res ->
                equipmentConfig = res
                continuation.resume(res)
            }
        }

    /**
     * Unlike operationList, this result is not cached, so each call queries the repository.
     */
    private suspend fun getOperationsConfiguration(): List<CbOperations>? =
        suspendCoroutine { continuation ->
            repoConfig.getAllOperationsConfigurations { continuation.resume(it) }
        }

}
