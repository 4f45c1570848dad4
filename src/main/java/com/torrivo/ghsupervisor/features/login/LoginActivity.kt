package com.torrivo.ghsupervisor.features.login

import android.content.Intent
import android.os.Bundle
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.deleteAppDataInstall
import com.torrivo.ghsupervisor.features.base.BaseActivity
import com.torrivo.ghsupervisor.features.company.CompanyCodeActivity

/**
 * The launcher: a device whose company setup is not done goes to the company code screen,
 * otherwise the login screen shows.
 */
class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RepoSharedPreferences().getIsInitialSyncCompleted()) {
            startActivity(Intent(this, CompanyCodeActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_login)
    }

    /** Clears all of the app's data, so the next start asks for a company code again. */
    fun clearAppData() = deleteAppDataInstall(this)
}
