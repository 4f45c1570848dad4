/*
 * Holds the search text bound from the layout and loads users from repoUser, handing them to the
 * caller sorted by lowercased first name.
 */
package com.torrivo.ghsupervisor.features.users

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.ghsupervisor.features.base.BaseViewModel

class UsersViewModel(app: Application) : BaseViewModel(app) {
	
	val obsSearchText = MutableLiveData<String>()
	
	fun getUsers(res: (list: List<CbUser>?) -> Unit) {
		repoUser.getUsers {
			// A null list passes through as null; users without a first name sort first.
			res(it?.sortedBy { it.firstName?.lowercase() })
		}
	}
}
