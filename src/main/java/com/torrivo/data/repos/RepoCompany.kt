/*
 * Serves company details, dashboard data, server pings, equipment locations and map-tile downloads
 * through one RfDataSource that the repository builds itself from the application context instead
 * of receiving it. Each method forwards its arguments and callbacks unchanged, and the suspend
 * method returns the source's result directly.
 */
package com.torrivo.data.repos

import android.content.Context
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.torrivo.data.datasources.DataSourceRetrofit
import com.torrivo.data.datasources.impl.remote.RfDataSource
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.RemoteCompany

class RepoCompany(
        private val appContext: Context
) : DataSourceRetrofit {

    /**
     * Built on first use, so constructing the repository sets nothing up; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one instance.
     */
    private val rfDataSourceCompany: RfDataSource by lazy {
        RfDataSource(appContext)
    }

    override fun fetchDetailsUsingCompanyCode(companyCode: String, res: (RemoteCompany?) -> Unit) {
        rfDataSourceCompany.fetchDetailsUsingCompanyCode(companyCode, res)
    }

    override fun fetchCompanyDashboardData(baseUrl: String, res: (Dashboard?) -> Unit) {
        rfDataSourceCompany.fetchCompanyDashboardData(baseUrl, res)
    }

    override fun pingServer(deviceId: String) {
        rfDataSourceCompany.pingServer(deviceId)
    }

    override suspend fun getEquipmentsLastKnownLocations(): EquipmentLastKnownDataList? {
        return rfDataSourceCompany.getEquipmentsLastKnownLocations()
    }
    override fun downLoadTileFiles(level: Int, result: (String?) -> Unit, progress: (String?) -> Unit) {
        rfDataSourceCompany.downLoadTileFiles(level, result, progress)
    }
}
