/*
 * Declares location lookups: location records and names, last-known data per location and per
 * equipment, and CbLocationMaterialHistory entries that can be saved and queried. Callback members
 * pass nullable results to res, while the suspend members return them directly. Every member has a
 * default body.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.notImplementedException
import com.torrivo.data.throwNotImplementedException
import com.torrivo.data.models.hogModels.CbEquipmentLastLocation
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory

interface DataSourceLocation : BaseDataSource {
    /**
     * Each key maps to a pair whose two strings can each be null independently of the other.
     */
    fun getAllLocationsLastKnownData(
        runAsLiveQuery : Boolean = false,
        res: ((Map<String, Pair<String?, String?>>?) -> Unit)
    ): Unit = throw notImplementedException

    fun getAllLocationNames(
        runAsLiveQuery : Boolean = false,
        res: ((List<Pair<String, String>>?) -> Unit)
    ): Unit = throw notImplementedException

    fun getLastKnownLocationOfEquipment(
        equipId: String,
        res: ((CbEquipmentLastLocation?) -> Unit)
    ) { notImplementedException }

    fun getLocation(locationId : String, res: (CbLocation?) -> Unit): Unit = throw notImplementedException

    fun getAllLocationsList(runAsLiveQuery : Boolean = false, res: ((List<CbLocation>?) -> Unit)): Unit = throw notImplementedException

    /**
     * Delivers the same List<Pair<String, String>> shape as getAllLocationNames, so callers can
     * handle both results alike.
     */
    fun getAllLocationNamesIncludeInActive(runAsLiveQuery : Boolean = false, res: (List<Pair<String, String>>?) -> Unit): Unit = throw notImplementedException

    suspend fun getLocationLastKnownDetails(locationId: String?): Triple<String?, String?, String?>? = throw notImplementedException
    
    override fun onCleared(): Unit = throw notImplementedException

    suspend fun saveLocationMaterialHistory(locationMaterialHistory: CbLocationMaterialHistory): Boolean = throwNotImplementedException()

    suspend fun getLastKnownMaterialHistoryFor(locationId: String?, time: String?): CbLocationMaterialHistory? = throwNotImplementedException()
}
