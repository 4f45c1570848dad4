package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.view.View

/**
 * Starts a new capture; a null loading flag counts as not loading.
 */
class AddImageClickListener(val setupViews: SetupViewsLambda): View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore taps while reference images are still loading
        if (setupViews.fragment.mViewModel.isImagesAreLoading.value != true) {
            setupViews.fragment.captureNewFile()
        }
    }
}
