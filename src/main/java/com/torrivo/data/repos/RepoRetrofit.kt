/*
 * Exposes the remote network calls of RfDataSource behind the DataSourceRetrofit interface. It
 * builds that source from the application context and forwards each call and its callbacks
 * unchanged.
 */
package com.torrivo.data.repos

import android.content.Context
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.torrivo.data.datasources.DataSourceRetrofit
import com.torrivo.data.datasources.impl.remote.RfDataSource
import com.torrivo.data.models.Dashboard
import com.torrivo.data.models.RemoteCompany

class RepoRetrofit(private val appContext: Context) : DataSourceRetrofit {

    /**
     * Kotlin's lazy, in its default synchronized mode, builds RfDataSource once on the first call
     * to any method and reuses it afterwards.
     */
    private val rfDataSourceCompany by lazy {
        RfDataSource(appContext)
    }

    override fun fetchDetailsUsingCompanyCode(
        companyCode: String,
        res: ((RemoteCompany?) -> Unit)
    ) {
        rfDataSourceCompany.fetchDetailsUsingCompanyCode(companyCode, res)
    }

    override fun fetchCompanyDashboardData(baseUrl: String, res: ((Dashboard?) -> Unit)) {
        rfDataSourceCompany.fetchCompanyDashboardData(baseUrl, res)
    }

    override fun pingServer(deviceName: String) {
        rfDataSourceCompany.pingServer(deviceName)
    }

    override suspend fun getEquipmentsLastKnownLocations(): EquipmentLastKnownDataList? {
        return rfDataSourceCompany.getEquipmentsLastKnownLocations()
    }

    /**
     * Both result and progress are handed on, and how often each is called is up to RfDataSource.
     */
    override fun downLoadTileFiles(
        level: Int,
        result: (String?) -> Unit,
        progress: (String?) -> Unit
    ) {
        rfDataSourceCompany.downLoadTileFiles(level, result, progress)
    }
}
