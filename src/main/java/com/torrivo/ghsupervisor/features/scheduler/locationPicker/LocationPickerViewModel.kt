/*
 * Loads every location name once when created, sorts them by name ignoring case, and turns them
 * into picker models. The full list stays private in obsLocationList, while obsFilterLocationList
 * holds what the screen shows. filterData narrows that shown list using the text already set in
 * obsSearchText.
 */
package com.torrivo.ghsupervisor.features.scheduler.locationPicker

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.torrivo.ghsupervisor.features.base.BaseViewModel

class LocationPickerViewModel(context: Application) :  BaseViewModel(context) {

    private val obsLocationList = MediatorLiveData<List<LocationPickerModel>>()

    val obsFilterLocationList = MediatorLiveData<List<LocationPickerModel>>()

    val obsSearchText               = MutableLiveData<String>()

    init {
        getLocationList()
    }

    private fun getLocationList(){
        repoLocation
            .getAllLocationNames(true, { list -> getLocationListData(list) })
    }

    /**
     * Null input posts null to both lists. Sorting ignores case, so "bay" and "Apron" come out as
     * "Apron", "bay".
     */
    private fun getLocationListData(locationData: List<Pair<String, String>>?) {
        val locationCollection = locationData
            ?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.second })
            ?.map { LocationPickerModel(locationId = it.first, locationName = it.second) }


        obsLocationList.postValue(locationCollection)
        obsFilterLocationList.postValue(locationCollection)
    }

    fun filterData() {
        // This reads obsLocationList.value, which postValue sets later on the main thread, so a
        // call made before the load lands sees null and posts null.
        val characterSearched = obsSearchText.value
        if (!characterSearched.isNullOrEmpty()) {
            // Matching ignores case, so "ap" keeps "Apron". filter returns the same model objects,
            // so isSelected flags are shared with the full list.
            obsLocationList.value
                ?.filter { it.locationName.contains(characterSearched, true) }
                .let { obsFilterLocationList.postValue(it) }

        } else {
            obsFilterLocationList.postValue(obsLocationList.value)
        }
    }
}
