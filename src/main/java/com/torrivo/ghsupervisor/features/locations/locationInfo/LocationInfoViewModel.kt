/*
 * Loads one location's details and its inspection history, and exposes them as two LiveData
 * streams. When the view model is created, it starts a coroutine on ioScope. That coroutine
 * suspends until the repository returns the location, then fills a six-field details model. Two
 * repository callbacks later set the operator, activity and material fields on that same model
 * instance, and each one posts it again. The inspection list is fetched separately and posted on
 * its own stream.
 */
package com.torrivo.ghsupervisor.features.locations.locationInfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationInfoViewModel(private val mContext: Application, private val locationId: String) : BaseViewModel(mContext) {

    val obsLocationDetails = MutableLiveData<FragmentContentDetailsModel>()
    val obsInspectionHistoryList = MutableLiveData<List<CbWorkplaceForm>>()

    init {
        getLocationData()
    }

    private fun getLocationData() {
        ioScope.launch {
            val model = FragmentContentDetailsModel()
            // If the repository delivers null, this call never resumes, so the coroutine stops
            // here and nothing is posted.
            val locationData = getLocation(locationId)
            val na = mContext.getString(R.string.na)
            model.fieldOneName = "Location Name"
            model.fieldOneValue = locationData.locationName ?: na

            model.fieldTwoName = "Location State"
            model.fieldTwoValue = locationData.state ?: na

            // The value for this field and for field four is set only by the task-progress
            // callback below.
            model.fieldThreeName = "Last Known Operator"

            model.fieldFourName = "Last Known Activity"

            model.fieldFiveName = "Last Known Material"
            // This value comes from the location record and is only a first guess; the
            // material-history callback overwrites it.
            model.fieldFiveValue = locationData.material?.materialName ?: na

            model.fieldSixName = "Location Type"
            model.fieldSixValue = locationData.locationType ?: na


            repoTask.getLatestTaskProgressForLocation(locationId) { progress ->
                val name = "${progress?.owner?.firstName ?: ""} ${progress?.owner?.lastName ?: ""}".trim()
                model.fieldThreeValue = name.ifEmpty { na }
                model.fieldFourValue = progress?.task?.operation ?: na
                obsLocationDetails.postValue(model)
            }

            repoTask.getLocationMaterialHistory(locationId) { data ->
                model.fieldFiveValue = data?.material?.materialName ?: na
                obsLocationDetails.postValue(model)
            }

            // This post shows the fields already filled, without waiting for either callback to
            // complete.
            obsLocationDetails.postValue(model)

            repoInspection.getAllInspectionsForLocation(locationId) {
                obsInspectionHistoryList.postValue(it)
            }

        }


    }

    // Suspends until the repository delivers a non-null location
    private suspend fun getLocation(locationId: String): CbLocation = suspendCoroutine { continuation ->
        repoLocation.getLocation(locationId) {
            // A null location is ignored rather than resumed, which leaves the caller suspended.
            if (it != null) {
                continuation.resume(it)
            }
        }
    }

    suspend fun getLocationLastKnownData(locationId: String) = repoLocation.getLocationLastKnownDetails(locationId)


}
