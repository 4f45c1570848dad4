/*
 * Loads the details of one piece of equipment in the background and publishes them through
 * LiveData for a details screen. Loading starts once, from init: the equipment is fetched first,
 * and if it is missing nothing is published at all. The repository callbacks are wrapped in
 * suspendCoroutine, so each lookup finishes before the next one starts. The latest state, latest
 * task progress, operations config, last user session and last known location are combined into
 * one FragmentContentDetailsModel of name/value pairs, and the equipment's inspections are
 * published separately.
 */
package com.torrivo.ghsupervisor.features.equipment.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentLastLocation
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getFormattedDate
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EquipmentInfoViewModel(
    private val app: Application,
    private val equipmentId: String
) : BaseViewModel(app) {

    /**
     * The backing fields are written with postValue because every write happens inside ioScope
     * coroutines, not on the main thread.
     */
    private val _obsContentDetails = MutableLiveData<FragmentContentDetailsModel>()
    private val _obsInspections = MutableLiveData<List<CbForm>>()
    private val _obsEquipmentState = MutableLiveData<CbEquipmentState>()
    private val _obsStateColor = MutableLiveData<String>()

    val obsContentDetails: LiveData<FragmentContentDetailsModel> = _obsContentDetails
    val obsInspections: LiveData<List<CbForm>> = _obsInspections
    val obsEquipmentState: LiveData<CbEquipmentState> = _obsEquipmentState
    val obsStateColor: LiveData<String> = _obsStateColor

    init {
        loadData()
    }

    private fun loadData() {
        ioScope.launch {
            // A null equipment ends the coroutine here, so observers never receive any of the four
            // values.
            val equipment = retrieveEquipment(equipmentId) ?: return@launch
            // The state callback starts its own coroutine, so building the details does not hold
            // up the inspections fetch below, and the two results may be posted in either order.
            repoEquipment.getLatestEquipmentState(equipmentId, true) {
                ioScope.launch {
                    loadEquipmentInfoData(equipment, it)
                }
            }
            val inspections = getEquipmentInspection(equipmentId)
            _obsInspections.postValue(inspections)
        }
    }

    /**
     * The lookups run one after another, each suspending until its repository callback delivers a
     * result. The state and its color are posted before those lookups begin.
     */
    private suspend fun loadEquipmentInfoData(equipment: CbEquipment, equipmentState: CbEquipmentState?) {
        _obsEquipmentState.postValue(equipmentState)
        _obsStateColor.postValue(equipmentState?.state?.color)
        val latestTaskProgress = getLatestTaskProgressForEquipment(equipmentId)
        val latestOperation = latestTaskProgress?.task?.operation
        // The config is fetched only for a non-empty operation. Otherwise it stays null, so
        // isStateBased receives null and no unit is added to the capacity.
        val operationsConfig = if (latestOperation.isNullOrEmpty()) null
        else retrieveOperationsConfig(latestOperation)
        val latestUserSession = getLastKnownUserForEquipment(equipmentId)
        val NA = app.getString(R.string.na)
        // The operator is shown as first name, a space, then last name. A null session leaves the
        // field as NA.
        val lastOperator = latestUserSession?.let {
            "${it?.owner?.firstName} ${it?.owner?.lastName}"
        }
        //Equipment capacity
        val capacity = equipment.capacity
        val lastLocationObj = getEquipmentLastKnownLocation(equipmentId)
        val lastlastLocation = lastLocationObj?.locationName
        // For state-based capture, a task in the DUMPING_MATERIAL category reports its own
        // location and any other category reports its destination. Without state-based capture,
        // the task location is always used.
        val currentLocation =
            if (isStateBased(operationsConfig?.productionCaptureType)){
                if (latestTaskProgress?.data?.stateCategory == "DUMPING_MATERIAL") {
                    latestTaskProgress?.location?.locationName
                } else {
                    latestTaskProgress?.destination?.locationName

                }
            } else {
                latestTaskProgress?.location?.locationName
            }
        //Location Information
        val location = if (currentLocation.isNullOrEmpty()) {
            if (lastlastLocation.isNullOrEmpty()) null else lastlastLocation
        } else (
            if (lastlastLocation.isNullOrEmpty()) currentLocation
            else {
                val currentLocationDate = getFormattedDate(latestTaskProgress?.createdAt)
                val lastLocationDate = getFormattedDate(lastLocationObj?.createdAt)
                // Equal timestamps, or a task date that cannot be formatted (a null result), fall
                // to the else branch and keep the last-known location.
                when (currentLocationDate?.after(lastLocationDate)) {
                    true -> currentLocation
                    else -> lastlastLocation
                }
            }
        )
        // The fields are filled in a fixed display order. Field three always shows NA.
        val model = FragmentContentDetailsModel()
        model.fieldOneName = app.getString(R.string.equipment_name)
        model.fieldOneValue = equipment.equipment ?: NA
        model.fieldTwoName = app.getString(R.string.equipment_state)
        model.fieldTwoValue = equipmentState?.state?.state ?: NA
        model.fieldThreeName = app.getString(R.string.last_known_activity)
        model.fieldThreeValue = NA
        model.fieldFourName = app.getString(R.string.last_known_operator)
        model.fieldFourValue = lastOperator ?: NA
        model.fieldFiveName = app.getString(R.string.last_known_location)
        model.fieldFiveValue = location ?: NA
        model.fieldSixName = app.getString(R.string.state_reason)
        model.fieldSixValue = equipmentState?.reason?.reasonCategory ?: NA
        model.fieldSevenName = app.getString(R.string.last_sync_time)
        // Unlike the other fields, the sync time has no NA fallback and is passed through as
        // stored.
        model.fieldSevenValue = equipment.updatedAt
        // The capacity row is added only when a capacity exists. The unit is appended after a
        // space, so capacity 40 with unit "t" becomes "40 t".
        if (capacity != null) {
            model.fieldEightName = app.getString(R.string.capacity)
            val unit = operationsConfig?.unit
            model.fieldEightValue = if (unit != null)"$capacity $unit" else capacity.toString()
        }
        _obsContentDetails.postValue(model)
    }

    /**
     * Each suspendCoroutine wrapper here and below resumes with whatever the callback delivers,
     * including null. If the callback never fires, the caller stays suspended, and a second
     * callback would throw IllegalStateException.
     */
    private suspend fun getEquipmentInspection(equipmentId: String): List<CbForm>? {
        return suspendCoroutine {
            repoInspection.getEquipmentInspections(equipmentId) { inspections ->
                it.resume(inspections)
            }
        }
    }

    private suspend fun retrieveEquipment(equipmentId: String): CbEquipment? {
        return suspendCoroutine {
            repoEquipment.getEquipment(equipmentId) { equipment ->
                it.resume(equipment)
            }
        }
    }

    private suspend fun retrieveOperationsConfig(operation: String): CbOperations? {
        return suspendCoroutine {
            repoConfig.getOperationsConfiguration(operation) { operations ->
                it.resume(operations)
            }
        }
    }

    private suspend fun getLatestTaskProgressForEquipment(equipmentId: String): CbTaskProgress? {
        return suspendCoroutine {
            repoTask.getLatestTaskProgressForEquipment(equipmentId) { taskProgress ->
                it.resume(taskProgress)
            }
        }
    }

    private suspend fun getLastKnownUserForEquipment(equipmentId: String): CbUserSession? {
        return suspendCoroutine {
            repoSession.getLastKnownUserForEquipment(equipmentId) { session ->
                it.resume(session)
            }
        }
    }

    private suspend fun getEquipmentLastKnownLocation(equipmentId: String): CbEquipmentLastLocation? {
        return suspendCoroutine {
            repoLocation.getLastKnownLocationOfEquipment(equipmentId) { lastLocation ->
                it.resume(lastLocation)
            }
        }
    }
}
