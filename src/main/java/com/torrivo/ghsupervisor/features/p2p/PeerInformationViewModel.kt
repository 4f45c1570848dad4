/*
 * Keeps a per-peer table of connection and replication state for the peer-to-peer screen and
 * publishes it through LiveData, along with the local total document count. Each peer callback
 * (connect, extra info, replication change, disconnect) edits the map keyed by peer id and then
 * calls reloadData, which posts a fresh list built from the map values. Updates for a peer id not
 * already in the map are dropped, so a peer must first arrive through onPeerConnected or
 * initPeerData. A test-only path counts and creates progress documents for one fixed task.
 */
package com.torrivo.ghsupervisor.features.p2p

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbTaskDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch

class PeerInformationViewModel(mContext: Application) : BaseViewModel(mContext) {

    private val _obsTotalDocumentCount = MutableLiveData<String>()
    val obsTotalDocumentCount: LiveData<String> = _obsTotalDocumentCount

    val obsPeerInformationList = MutableLiveData<List<PeerInformation>>()

    /**
     * Keyed by peer id; mutableMapOf keeps insertion order, so the order in which peers were added
     * sets the row order of the posted list.
     */
    private var mMapOfPeerInformation = mutableMapOf<String, PeerInformation>()

    //------------------------
    val obsCountOfFakeDocs = MutableLiveData<Int>()

    init {
        listenForFakeDocs()

        // The map is still empty here, so the first post is an empty list plus the current
        // document count.
        reloadData()
    }

    private fun reloadData() {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, observers get only the last one.
        _obsTotalDocumentCount.postValue(DatabaseManager.cbHelper.totalNumberOfDocs.toString())
        // toList builds a new list on every call, so a list observer receives a new instance for
        // each change.
        obsPeerInformationList.postValue(mMapOfPeerInformation.values.toList())
    }

    fun initPeerData(data: Map<String, PeerInformation>) {
        // Replaces rather than merges: any peer not in data is dropped from the table.
        mMapOfPeerInformation = data.toMutableMap()
        reloadData()
    }

    fun onPeerConnected(peerId: String, peerName: String) {
        // Replaces any existing entry for this id with a new object, so an earlier operator name
        // and progress are not carried over.
        mMapOfPeerInformation[peerId] = PeerInformation(peerId = peerId, peerName = peerName, replicationStatus = STATUS_CONNECTING)
        reloadData()
    }

    fun onExtraInfoReceived(peerId: String, extraInfo: HashMap<String, String>) {
        mMapOfPeerInformation[peerId]?.let {
            // Stores a clone instead of editing the object already posted in the current list.
            val updatedData = PeerInformation.clone(it)
            // A missing key leaves operatorName null.
            updatedData.operatorName = extraInfo["PEER_INFO_USER_NAME"]
            mMapOfPeerInformation[peerId] = updatedData
            reloadData()
        }
    }

    fun onReplicationChanged(peerId: String, peerName: String, replicationStatus: String, completedRC: Long, totalRC: Long) {
        // Progress for a peer that never connected, or was already removed, is ignored.
        mMapOfPeerInformation[peerId]?.let {
            val updatedData = PeerInformation.clone(it)
            updatedData.replicationStatus = replicationStatus
            updatedData.completedRC = completedRC
            updatedData.totalRC = totalRC
            mMapOfPeerInformation[peerId] = updatedData
            reloadData()
        }
    }

    fun onPeerDisconnected(peerId: String) {
        mMapOfPeerInformation.remove(peerId)
        reloadData()
    }

    //----------------------------------------------
    companion object {
        private const val STATUS_CONNECTING = "CONNECTING"
        private const val TASK_ID = "5c9f635b-44fe-4aa8-9d1a-51d9342ab5e7"
    }

    //----------------------------------------------
    // Only for testing
    private fun listenForFakeDocs() {
        // The count arrives in a callback and is posted, so it may come from a background thread.
        repoTask.getFakeTaskProgressCount(TASK_ID) { count ->
            obsCountOfFakeDocs.postValue(count)
        }
    }

    fun createNewFakeDoc() {
        // Building and saving run inside ioScope, off the caller's thread.
        ioScope.launch {
            val progress = bakeFakeTaskProgress()
            progress.save()
        }
    }

    /**
     * Builds a progress entity with fixed equipment, location and shift values, tied to TASK_ID so
     * the counter started in listenForFakeDocs includes it.
     */
    private suspend fun bakeFakeTaskProgress(): CbTaskProgress {
        val taskEntity = CbTaskProgress()
        taskEntity.action = "SAVE"
        taskEntity.createdAt = getCurrentDateInServerFormat()
        taskEntity.data = CbTaskProgressDataDefinition("1.0", "", "0.0")
        val equipmentEntity = CbEquipmentDefinition()
        equipmentEntity.id = "equipment:DRILLER_2035"
        equipmentEntity.equipment = "DRILLER_2035"
        taskEntity.type = "DRILLER"
        taskEntity.equipment = equipmentEntity
        val location = CbLocationDefinition()
        location.id = "location:LOC_898"
        location.alwaysAvailable = false
        location.locationName = "LOC_898"
        location.locationType = "Underground Face"
        location.status = "ACTIVE"
        taskEntity.location = location
        taskEntity.type = "_gh_task_progress"
        taskEntity.owner = getCurrentUser()
        taskEntity.shift = "NS"
        taskEntity.shiftDate = "2020-04-16"
        val task = CbTaskDefinition()
        task.id = TASK_ID
        task.operation = "DRILLING"
        taskEntity.task = task
        // Read separately from createdAt, so the two timestamps can differ.
        taskEntity.updatedAt = getCurrentDateInServerFormat()
        return taskEntity
    }
}
