/*
 * Builds the detail panel for the single user whose userId is passed at construction, and exposes
 * it through obsContentDetails. On creation it loads the user on ioScope. If the user is null,
 * nothing is built or posted. Otherwise setupContentDetails fills the fixed fields and posts the
 * model. It then asks the repositories for the user's latest task, login session and last known
 * equipment; each reply writes its own field into that same model object and posts it again.
 * getAppSessionHistory is a separate call that hands the user's session list to the caller.
 */
package com.torrivo.ghsupervisor.features.users

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.CbUserSession
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel
import kotlinx.coroutines.launch

class UserInfoViewModel(private val app: Application, private val userId: String): BaseViewModel(app) {

    val obsContentDetails = MutableLiveData<FragmentContentDetailsModel>()

    init{
        ioScope.launch {
            getUser(userId) { user: CbUser? ->
                user?.let {
                    setupContentDetails(user)
                }
            }
        }
    }

    private fun setupContentDetails(user: CbUser){
        val contentDetailsModel = FragmentContentDetailsModel()
            .also {
                it.fieldOneName = app.getString(R.string.user_name)
                it.fieldOneValue = "${user.firstName} ${user.lastName}"
                it.fieldTwoName = app.getString(R.string.operator_state)
                it.fieldThreeName = app.getString(R.string.employee_id)
                it.fieldThreeValue = user.username
                it.fieldFourName = app.getString(R.string.phone_number)
                // A null or empty phone number is shown as the hyphen string.
                it.fieldFourValue = if(user.phoneNumber.isNullOrEmpty()) app.getString(R.string.hyphen) else user.phoneNumber
                it.fieldFiveName = app.getString(R.string.last_known_activity)
                // The placeholder stays visible until the task-progress reply overwrites it.
                it.fieldFiveValue = app.getString(R.string.na)
                it.fieldSixName = app.getString(R.string.crew)
                it.fieldSixValue = user.group ?: app.getString(R.string.na)
            }
        // All three replies share contentDetailsModel and post the same instance. Whatever order
        // they arrive in, each changes only its own fields, so observers see the panel fill in
        // step by step.
        repoTask.getLatestTaskProgressForUser(userId) {
            val activity = it?.task?.operation ?: app.getString(R.string.na)
            contentDetailsModel.fieldFiveValue = activity
            obsContentDetails.postValue(contentDetailsModel)
        }

        repoSession.getLatestUserSession(userId){
            // Only a session whose status is exactly "LOGIN" counts as active. A null session or
            // any other status gives inactive.
            contentDetailsModel.fieldTwoValue = if (it?.status == "LOGIN") {
                getApplication<GHSupervisorApp>().getString(R.string.active)
            }
            else getApplication<GHSupervisorApp>().getString(R.string.inactive)
            obsContentDetails.postValue(contentDetailsModel)
        }

        repoSession.getLastKnownEquipmentForUser(userId) {
            contentDetailsModel.fieldSevenName = app.getString(R.string.last_known_equipment)
            val equipment = it?.equipment?.equipment ?: app.getString(R.string.na)
            contentDetailsModel.fieldSevenValue = equipment
            obsContentDetails.postValue(contentDetailsModel)
        }

        // This first post leaves field two and field seven unset until their replies arrive.
        obsContentDetails.postValue(contentDetailsModel)
    }

    fun getAppSessionHistory(res: (objects: List<CbUserSession>) -> Unit) {
        repoUser.getUsersSessionHistory(userId){
            // A null list becomes an empty one and null entries are dropped, so the caller always
            // gets a non-null list of non-null sessions.
            res(it.orEmpty().filterNotNull())
        }
    }
}
