/*
 * Forwards location queries and material history reads and writes to a DataSourceLocation, keeping
 * its interface so callers depend on the repository rather than the source. Two styles sit side by
 * side. Callback methods, some taking runAsLiveQuery, hand the caller's callback to the source
 * unchanged. Suspend methods return the source's result directly and must be called from a
 * coroutine.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceLocation
import com.torrivo.data.models.hogModels.CbEquipmentLastLocation
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory

class RepoLocation(private val cbDs: DataSourceLocation) : DataSourceLocation {


    override fun getLocation(locationId: String, res: (CbLocation?) -> Unit) {
        cbDs.getLocation(locationId, res)
    }


    /**
     * runAsLiveQuery is passed through untouched, so any difference in how often res is invoked is
     * decided by the source.
     */
    override fun getAllLocationsList(runAsLiveQuery: Boolean, res: (List<CbLocation>?) -> Unit) {
        cbDs.getAllLocationsList(runAsLiveQuery, res)
    }

    override fun getAllLocationNames(
        runAsLiveQuery: Boolean,
        res: (List<Pair<String, String>>?) -> Unit
    ) {
        cbDs.getAllLocationNames(runAsLiveQuery, res)
    }

    override fun getAllLocationNamesIncludeInActive(
        runAsLiveQuery: Boolean,
        res: (List<Pair<String, String>>?) -> Unit
    ) {
        cbDs.getAllLocationNamesIncludeInActive(runAsLiveQuery, res)
    }


    /**
     * locationId may be null and is passed on as is, and the nullable Triple comes back without
     * any inspection here.
     */
    override suspend fun getLocationLastKnownDetails(locationId: String?): Triple<String?, String?, String?>? {
        return cbDs.getLocationLastKnownDetails(locationId)
    }

    override fun getAllLocationsLastKnownData(
        runAsLiveQuery: Boolean,
        res: (Map<String, Pair<String?, String?>>?) -> Unit
    ) {
        cbDs.getAllLocationsLastKnownData(runAsLiveQuery, res)
    }

    override fun getLastKnownLocationOfEquipment(
        equipId: String,
        res: (CbEquipmentLastLocation?) -> Unit
    ) {
        cbDs.getLastKnownLocationOfEquipment(equipId,res)
    }

    override suspend fun getLastKnownMaterialHistoryFor(
        locationId: String?,
        time: String?
    ): CbLocationMaterialHistory? {
        return cbDs.getLastKnownMaterialHistoryFor(locationId, time)
    }

    override suspend fun saveLocationMaterialHistory(locationMaterialHistory: CbLocationMaterialHistory): Boolean {
        return cbDs.saveLocationMaterialHistory(locationMaterialHistory)
    }

    override fun onCleared() {
        cbDs.onCleared()
    }
}
