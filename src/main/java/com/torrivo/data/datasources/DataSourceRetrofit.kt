/*
 * Declares remote operations: dashboard and company-code lookups, tile downloads at a given level
 * with separate result and progress callbacks, a ping with no reply callback, and a suspending
 * equipment-location fetch.
 */
package com.torrivo.data.datasources

import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.RemoteCompany

interface DataSourceRetrofit {
    fun fetchCompanyDashboardData(baseUrl: String, res: (Dashboard?) -> Unit)
    fun fetchDetailsUsingCompanyCode(companyCode: String, res: (RemoteCompany?) -> Unit)
    fun downLoadTileFiles(level: Int, result: (String?) -> Unit, progress: (String?) -> Unit)
    fun pingServer(deviceName: String)
    suspend fun getEquipmentsLastKnownLocations(): EquipmentLastKnownDataList?
}
