/*
 * Hands the reference image list to the adapter, and enables the add-image button only while no
 * listed image is editable.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.lifecycle.Observer

class ReferenceImagesObserver(private val fragment: SchedulerFragment<*>) : Observer<List<ReferenceImageDisplayData>> {
    override fun onChanged(images: List<ReferenceImageDisplayData>?) {
        (images?.count { it.referenceImage.isEditable } ?: 0).also {
            // A null list counts as zero, which leaves the button enabled.
            val isDeletable = it == 0
            with(fragment.mBinding.plAddTaskLayout){
                ivAddImage.isClickable = isDeletable
                ivAddImage.alpha = if(isDeletable) 1.0f else 0.3f
            }
        }
        fragment.mReferenceImagesAdapter.submitList(images)
    }
}
