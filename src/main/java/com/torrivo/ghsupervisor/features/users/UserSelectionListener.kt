/*
 * Callback through which UsersAdapter reports the user whose row was tapped.
 */
package com.torrivo.ghsupervisor.features.users

import com.torrivo.data.models.hogModels.CbUser

interface UserSelectionListener {
    fun onUserSelection(user: CbUser)
}
