/*
 * Callback run when the user picks logout in the crash recovery dialog.
 */
package com.torrivo.ghsupervisor.features.dashboard

interface LogoutClickListener {
    fun onClick()
}
