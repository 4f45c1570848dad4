/*
 * Loads all locations and their last known task progress and material history, joins them into one
 * row per location, and publishes both a full list and a search-filtered list as LiveData. Both
 * loads start from init, and each repository callback calls bakeData. The join therefore reruns
 * whenever either result arrives and uses whatever the other has stored so far.
 */
package com.torrivo.ghsupervisor.features.locations.locationList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch

class LocationListViewModel(mContext: Application) : BaseViewModel(mContext) {
    val obsFilteredLocationDataList = MutableLiveData<List<LocationListData>>()
    val obsIsDataLoading = MutableLiveData(true)
    val obsSearchText = MutableLiveData<String>()
    private var locMaterialHistList: List<CbLocationMaterialHistory>? = null
    private var taskProgressList: List<CbTaskProgress>? = null
    private val obsLocationList = MutableLiveData<List<CbLocation>>()
    private val obsLocationDataList = MutableLiveData<List<LocationListData>>()

    /** The sorted locations, readable at once (obsLocationList's value arrives later, on the main thread). */
    private var allLocations: List<CbLocation>? = null

    init {
        ioScope.launch {
            getAllLocations()
            getLocationLastKnownData()
        }
    }

    private fun getAllLocations() {
        // A null result posts an empty list but leaves allLocations null and skips bakeData.
        repoLocation.getAllLocationsList(true) { locations ->
            if (locations != null) {
                // Locations with a priority come first, sorted by it; the rest keep their order
                val locationList: MutableList<CbLocation> = mutableListOf()
                // For priorities "b", "A", null and "", the order becomes "A", "b", then the null
                // and empty ones in their original order.
                locationList.addAll(locations.filter { it.priority.isNullOrEmpty().not() }
                    .sortedBy { it.priority?.lowercase() })
                locationList.addAll(locations.filter { it.priority.isNullOrEmpty() })
                obsLocationList.postValue(locationList)
                allLocations = locationList
                bakeData()
            } else obsLocationList.postValue(emptyList())
        }
    }

    private fun getLocationLastKnownData() {
        repoTask.getLastKnownDetails {
            taskProgressList = it?.first
            locMaterialHistList = it?.second
            bakeData()
            obsIsDataLoading.postValue(false)
        }
    }

    private fun bakeData() {
        // The lock keeps the two bakes, one from each callback, from building and posting rows at
        // the same time.
        ioScope.launch { synchronized(this@LocationListViewModel) {
            // allLocations comes first because postValue sets obsLocationList's value only later.
            // With no locations, the last built rows are reused, and with none at all the bake
            // stops.
            val dataList = (allLocations ?: obsLocationList.value)?.map { LocationListData(it) }?.toMutableList()
                ?: obsLocationDataList.value?.toMutableList() ?: return@launch
            dataList.forEach { data ->
                data.lastKnownActivity = taskProgressList?.find { it.location?.id == data.location._id }?.task?.operation
                data.lastKnownMaterial = locMaterialHistList?.find { it.location?.id == data.location._id }?.material?.materialName
            }
            obsLocationDataList.postValue(dataList)
            // Shows all entries, or only those matching the current search text.
            val search = obsSearchText.value
            obsFilteredLocationDataList.postValue(
                if (search.isNullOrEmpty()) dataList
                else dataList.filter { it.location.locationName?.contains(search, true) == true })
        } }
    }

    fun filterData() {
        if (obsSearchText.value.isNullOrEmpty().not()) {
            // Reads the last full list that postValue has applied and matches the search text as a
            // case-insensitive substring.
            val filteredList = obsLocationDataList.value?.filter {
                it.location.locationName?.contains(obsSearchText.value!!, true) == true
            }
            obsFilteredLocationDataList.postValue(filteredList)
        } else obsFilteredLocationDataList.postValue(obsLocationDataList.value)
    }
}
