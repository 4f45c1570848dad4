/*
 * Handles each started intent on IntentService's worker thread by logging, then pinging the server
 * with this device's name through the shared remote data source instance.
 */
package com.torrivo.ghsupervisor.features.services

import android.app.IntentService
import android.content.Intent

import com.torrivo.data.datasources.impl.remote.RfDataSource
import com.torrivo.ghsupervisor.common.getDeviceName
import com.garvorio.rapidlogger.logger.RLog

class PingService : IntentService("PingService") {
    companion object {
        private val TAG: String = PingService::class.java.simpleName
    }

    override fun onHandleIntent(intent: Intent?) {

        RLog.e(javaClass,"Pinging server")
        RfDataSource.getInstance(applicationContext).pingServer(getDeviceName())
    }
}
