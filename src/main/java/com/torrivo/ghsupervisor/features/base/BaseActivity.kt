package com.torrivo.ghsupervisor.features.base

import androidx.fragment.app.Fragment
import com.garvorio.rapidlogger.feature.base.BaseLoggerActivity
import com.torrivo.ghsupervisor.R

/**
 * Base of the app's activities; the logger's base sets up the log file.
 */
open class BaseActivity : BaseLoggerActivity() {

    /** Adds the fragment on top of what the container shows, on the back stack. */
    fun addFragmentToContainer(fragment: Fragment, viewId: Int) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right)
            .add(viewId, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }
}
