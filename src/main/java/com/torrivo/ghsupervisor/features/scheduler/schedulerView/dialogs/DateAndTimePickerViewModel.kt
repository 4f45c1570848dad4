/*
 * Loads, once when created, what the date-and-time picker shows: whether blasting is flexi-blast,
 * the blast timings, and the selected location's name. Each value is posted to LiveData from a
 * repository callback.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.BlastTimingDef
import com.torrivo.ghsupervisor.features.base.BaseViewModel

class DateAndTimePickerViewModel(application: Application) : BaseViewModel(application) {

    val obsBlastTimings = MutableLiveData<ArrayList<BlastTimingDef>>()
    val isFlexiBlast = MutableLiveData<Boolean>()
    val obsLocationName = MutableLiveData<String>()

    init {
        repoConfig.getAllOperationsConfigurations {
            // Flexi-blast mode and blast timings come from the first blasting operation
            val blastTimingDef = it?.find { operation ->
                operation.name == "BLASTING"
            }
            // With no BLASTING operation or a null config, false and null timings are posted.
            isFlexiBlast.postValue(blastTimingDef?.productionCaptureType == "FLEXI-BLAST")
            obsBlastTimings.postValue(blastTimingDef?.blastTimings)
        }
        repoLocation.getLocation(selectedLocationId) {
            obsLocationName.postValue(it?.locationName)
        }
    }
}
