/*
 * Looks up a company by the entered code, saves its details and starts a pull replication,
 * reporting progress through LiveData fields that a screen can observe. fetchCompanyDetails drives
 * the flow: it checks connectivity, sets the loading and next-button flags, calls the remote
 * lookup, and then on a coroutine rewrites the sync URL and starts replication, whose callbacks
 * update syncStatus. The next button becomes clickable again only when the lookup finds no company
 * or when the sync completes. cacheConfigs runs separately and copies the company configuration
 * into shared preferences, also saving shift details when they can be derived.
 */
package com.torrivo.ghsupervisor.features.company

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.DatabaseManager
import com.torrivo.data.SyncCallback
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper.DESyncStatus
import com.torrivo.data_engine.sources.databases.couchbase.CbReplicationType
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getShiftDetails
import com.torrivo.ghsupervisor.common.isNetworkAvailable
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CompanyCodeViewModel(private val app: Application) : BaseViewModel(app){
    val isNextClickable = MutableLiveData<Boolean>()
    val isDataLoading = MutableLiveData<Boolean>()
    val companyCode = MutableLiveData<String>()
    val syncStatus = MutableLiveData<DESyncStatus>()
    val obsError = MutableLiveData<String>()

    init {
        // The screen starts out not loading, but isNextClickable gets no initial value and stays
        // null until a fetch runs.
        isDataLoading.postValue(false)
    }

    fun fetchCompanyDetails() {
        val showLoading = {
            isDataLoading.postValue(true)
            isNextClickable.postValue(false)
        }
        val dataIsNotLoading = {
            isDataLoading.postValue(false)
            isNextClickable.postValue(true)
        }
        if (!isNetworkAvailable(app.applicationContext)) {
            obsError.postValue(getApplication<GHSupervisorApp>().getString(R.string.no_internet))
        } else {
            val code = companyCode.value?.trim()
            // A blank or whitespace-only code returns silently, with no error posted and no flags
            // changed.
            if (code.isNullOrEmpty()) return
            showLoading()
            repoRetrofit.fetchDetailsUsingCompanyCode(code) { company ->
                if (company == null) {
                    dataIsNotLoading()
                    obsError.postValue(getApplication<GHSupervisorApp>().getString(R.string.company_doesnt_exist_msg))
                }else{
                    ioScope.launch {
                        // replication expects the WebSocket scheme
                        company.syncUrl = company.syncUrl.replace("http", "ws")
                        repoSharedPreferences.saveCompanyDetails(company)
                        DatabaseManager.startReplication(company, null, CbReplicationType.PULL, object: SyncCallback{
                            override fun syncInProgress() {
                                syncStatus.postValue(DESyncStatus.SYNCING)
                            }

                            override fun syncCompleted() {
                                syncStatus.postValue(DESyncStatus.IDLE)
                                repoSharedPreferences.saveIsInitialSyncCompleted(true)
                                dataIsNotLoading()
                            }
                            // The failure and offline callbacks never reset the loading flags, so
                            // the screen stays in its loading state until a later completion.
                            override fun syncFailed() {
                                syncStatus.postValue(DESyncStatus.OFFLINE)
                            }
                            override fun syncInOffline() {
                                syncStatus.postValue(DESyncStatus.OFFLINE)
                            }
                        }, false,DatabaseManager.PULL_TYPE.CONFIG,DatabaseManager.PULL_TYPE.DEFAULT,DatabaseManager.PULL_TYPE.FILE)
                    }
                }
            }
        }
    }

    suspend fun cacheConfigs() {
        // The callback-based getCompanyConfig is wrapped so the caller suspends until it delivers
        // a result, and if the callback never fires, this call never resumes.
        val config = suspendCoroutine<CbCompanyConfiguration?> { continuation ->
            repoConfig.getCompanyConfig {
                continuation.resume(it)
            }
        }

        if (config != null) {
            repoSharedPreferences.saveCompanyConfiguration(config)
            val shiftDetails = getShiftDetails(config)
            if (shiftDetails != null) {
                repoSharedPreferences.saveShiftDetails(shiftDetails)
            }
        }
    }
}
