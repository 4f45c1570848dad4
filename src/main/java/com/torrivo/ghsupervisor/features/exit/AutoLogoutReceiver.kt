/*
 * Relays any broadcast this receiver gets as an app-local BROADCAST_AUTO_LOGOUT broadcast, so
 * in-process listeners registered with LocalBroadcastManager can react to an automatic logout.
 */
package com.torrivo.ghsupervisor.features.exit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torrivo.ghsupervisor.GHSupervisorApp
import com.garvorio.rapidlogger.logger.RLog

class AutoLogoutReceiver:BroadcastReceiver()
{
    companion object{
        const val BROADCAST_AUTO_LOGOUT = "BROADCAST_AUTO_LOGOUT"
    }

    override fun onReceive(context: Context, intent: Intent) {

        RLog.d(this::class.java,"Auto logout triggered")

        val logoutIntent = Intent(BROADCAST_AUTO_LOGOUT)
        // The incoming intent's action and extras are not forwarded, so listeners only ever see
        // the fixed action.
        LocalBroadcastManager.getInstance(GHSupervisorApp.appContext).sendBroadcast(logoutIntent)
    }
}
