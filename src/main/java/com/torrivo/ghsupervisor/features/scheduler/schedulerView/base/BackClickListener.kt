/*
 * Sends every click on the view it is attached to to the fragment's navigateBack.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.view.View

class BackClickListener(val setupViews: SetupViewsLambda): View.OnClickListener {
    override fun onClick(v: View?) {
        setupViews.fragment.navigateBack()
    }
}
