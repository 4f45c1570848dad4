/*
 * Builds the rows for the equipment list screen. It filters the given equipment by the search
 * text, attaches each item's last known user name, sorts the result by name and posts it. User
 * sessions are fetched once at creation and cached in userSessionList. filterEquipmentList awaits
 * the same loader, so if it runs before that cache is filled it starts its own fetch. All of this
 * work runs on ioScope.
 */
package com.torrivo.ghsupervisor.features.equipment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EquipmentListViewModel(app: Application) : BaseViewModel(app) {
    private var userSessionList: List<CbUserSession>? = null
    val obsProgress = MutableLiveData<Boolean>()
    val obsSearchText = MutableLiveData<String>()
    private val _obsEquipmentStateData = MutableLiveData<List<EquipmentStateDataWithUser>>()
    val obsEquipmentStateData: LiveData<List<EquipmentStateDataWithUser>> = _obsEquipmentStateData


    init {
        ioScope.launch {
            getEquipmentLastKnowUser()
        }
    }
    /**
     * Returns the cache when it is filled. Otherwise it suspends until the callback delivers
     * sessions. A null result leaves the cache empty, so the next call fetches again.
     */
    private suspend fun getEquipmentLastKnowUser(): List<CbUserSession>? = if (userSessionList != null) userSessionList else suspendCoroutine { continuation ->
        repoSession.getUsersForEquipments { sessions: List<CbUserSession>? ->
            userSessionList = sessions
            continuation.resume(userSessionList)
        }
    }
    suspend fun getEquipmentState(equipmentStateId: String): CbEquipmentState? = repoEquipment.getEquipmentState(equipmentStateId)

    fun filterEquipmentList(equipmentList: List<EquipmentStateData>) {
        // This is the fallback text for equipment with no matching session or no session owner.
        val naText = getApplication<GHSupervisorApp>().getString(R.string.na)
        ioScope.launch {
            val usersList = getEquipmentLastKnowUser()
            // The first session whose equipment id matches wins. An owner with firstName "Ana" and
            // lastName "Lee" gives "Ana Lee".
            fun findLastKnownUser(equipmentId: String) =
                usersList?.find { it.equipment?.id == equipmentId }?.owner?.let { "${it.firstName} ${it.lastName}" } ?: naText

            // A null or blank search text turns filtering off.
            val searchToken = obsSearchText.value?.takeIf { it.isNotBlank() }
            // Matches case-insensitive substrings in the name or the type, so "tug" matches both
            // "Tug 4" and the type "TUG".
            val filteredEquipmentList =  searchToken?.let {  equipmentList.filter { eq -> eq.equipmentName.contains(it, true) || eq.equipmentType.contains(it, true) } } ?: equipmentList
            val finalList = filteredEquipmentList.map { EquipmentStateDataWithUser(equipmentStateData = it, lastKnownUser = findLastKnownUser(it.equipmentId)) }
                .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.equipmentStateData.equipmentName })
            // postValue is used because this runs off the main thread. Rapid calls may deliver
            // only the latest list.
            _obsEquipmentStateData.postValue(finalList)
        }
    }
}
