/*
 * A view model that starts two-way database replication when it is created, as long as company
 * details and a company configuration are both stored, and mirrors sync progress into two boolean
 * LiveData values. Screens call the fetch methods, and repository callbacks post task and
 * equipment lists into LiveData with postValue, since those callbacks may run off the main thread.
 * A non-null menu configuration is kept in memory, so later requests skip the repository.
 */
package com.torrivo.ghsupervisor.features.base

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torrivo.data.DatabaseManager
import com.torrivo.data.SyncCallback
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicationType

import kotlinx.coroutines.launch

class DataViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    val obsTasks: MutableLiveData<List<CbTask>> = MutableLiveData()

    val obsEquipStates: MutableLiveData<List<CbEquipmentState>> = MutableLiveData()


    private val _obsEquipmentStateData: MutableLiveData<List<EquipmentStateData>> =
        MutableLiveData()
    val obsEquipmentStateData: LiveData<List<EquipmentStateData>> = _obsEquipmentStateData

    val obsIsDataSyncing = MutableLiveData<Boolean>()
    val obsIsConnected = MutableLiveData<Boolean>()

    /**
     * Stays null until the repository returns a non-null configuration, so a null result leads to
     * another fetch on the next call.
     */
    private var mMenuConfiguration: CbCompanyCapabilityConfiguration? = null

    init {
        // Runs at construction. If either stored value is missing, no replication starts and the
        // sync LiveData values stay unset.
        startReplication()
    }

    fun getMenuCapabilities(res: (CbCompanyCapabilityConfiguration?) -> Unit) {
        if (mMenuConfiguration != null) {
            res.invoke(mMenuConfiguration!!)
        } else {
            repoConfig.getMenuCapabilities { config ->
                mMenuConfiguration = config
                res.invoke(config)
            }
        }
    }

    fun getEquipments() {
        ioScope.launch {
            // Refreshes the unfiltered equipment-state list before the filtered, sorted query
            // below.
            getEquipmentStateData()
            repoEquipment.getEquipmentListWithLatestEquipmentState {
                // Only entries whose state is exactly "INACTIVE" are dropped, and entries with a
                // null state are kept. For example, ACTIVE, INACTIVE and null leave two entries.
                val filteredData = it?.filter { data ->
                    data.state?.state != "INACTIVE"
                }
                // The sort ignores case, so "Pump" and "boiler" become "boiler", "Pump". Entries
                // with a null name sort first. A null list from the repository is posted as null.
                obsEquipStates.postValue(filteredData?.sortedBy { it.equipment?.equipment?.lowercase() })
            }
        }
    }

    fun getEquipmentStateData() {
        repoEquipment.getAllEquipmentWithEquipmentState {
            _obsEquipmentStateData.postValue(it)
        }
    }

    fun getShiftTasks() {
        ioScope.launch {
            repoConsolidatedTask.getConsolidatedTasksForShiftLive {
                obsTasks.postValue(it)
            }

        }
    }

    private fun startReplication() {
        val companyDetails = repoSharedPreferences.getCompanyDetails()
        companyDetails?.let {
            val companyConfiguration = repoSharedPreferences.getCompanyConfiguration()

            companyConfiguration?.let {
                ioScope.launch {
                    DatabaseManager.startReplication(
                        companyDetails,
                        companyConfiguration,
                        CbReplicationType.PUSH_AND_PULL,
                        object : SyncCallback {
                            // In progress means syncing and connected. Completed means connected
                            // and idle. Failed and offline both set syncing and connected to
                            // false.
                            override fun syncInProgress() {
                                obsIsDataSyncing.postValue(true)
                                obsIsConnected.postValue(true)
                            }

                            override fun syncCompleted() {
                                obsIsDataSyncing.postValue(false)
                                obsIsConnected.postValue(true)
                            }

                            override fun syncFailed() {
                                obsIsDataSyncing.postValue(false)
                                obsIsConnected.postValue(false)
                            }

                            override fun syncInOffline() {
                                obsIsDataSyncing.postValue(false)
                                obsIsConnected.postValue(false)
                            }
                        },
                        true,
                        DatabaseManager.PULL_TYPE.DATE,
                        DatabaseManager.PULL_TYPE.DEFAULT
                    )
                    // Starts on the same coroutine, right after the primary replication call
                    // returns.
                    DatabaseManager.startSecondaryReplicator(companyDetails)
                }
            }

        }
    }
}
