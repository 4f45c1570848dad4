package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.ghsupervisor.features.base.BaseViewModel

class UpdateConsumablesViewModel(
    private val operation: String,
    private val initialConsumableData: CbConsumable = CbConsumable(),
    mApplication: Application
) : BaseViewModel(mApplication) {

    /** Consumables list data */
    val obsConsumablesListData = MutableLiveData<List<ConsumablesData>>()

    init {
        // fetch the consumables configuration here
        fetchConsumablesConfiguration()
    }


    /**
     * Fetches the consumables configuration from the repository
     */
    private fun fetchConsumablesConfiguration()  {
        repoConfig.getConsumablesConfiguration(operation) {
            // if there is no data, nothing to do here
            it?.let { bakeDataForAdapter(it) }
        }
    }

    /**
     * Bakes the data into a data that adapter expects: keeps only active items, sorted by order
     */
    private fun bakeDataForAdapter(consumablesConfiguration: CBConsumableConfiguration) {
        val results = consumablesConfiguration.data
            ?.filter { it.status == "ACTIVE" }?.sortedBy { it.order }
            ?.map {
                // Every ACTIVE entry must carry a consumableKey, otherwise this throws.
                ConsumablesData(it, getValueFor(it.consumableKey!!))
            }
        // postValue can be called from whichever thread the repository callback runs on. A null
        // result is ignored by the dialog.
        obsConsumablesListData.postValue(results)
    }

    /**
     * Takes an consumable key and fetches its value from the already selected consumables
     */
    private fun getValueFor(type: String) = initialConsumableData.data?.firstOrNull{
        // Returns 0 when the key has no saved entry or quantity, e.g. a saved "3" prefills 3.0.
        it.type == type}?.quantity?.toFloat()?: 0.0f

}
