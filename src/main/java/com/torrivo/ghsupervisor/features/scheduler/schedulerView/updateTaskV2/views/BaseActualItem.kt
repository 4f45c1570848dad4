/*
 * Base RecyclerView holder for collapsible cards: subclasses register listeners in loadUI and fill
 * the binding in bind. toggleVisibility shows or hides a body view while it rotates a chevron by
 * 90 degrees and runs a fade-and-slide transition on the enclosing layout, all over 200 ms.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torrivo.ghsupervisor.common.toggleVisibility

abstract class BaseActualItem(item: ViewDataBinding): RecyclerView.ViewHolder(item.root) {
    abstract fun loadUI()
    abstract fun bind(data: Any)
    companion object {
        private val ROTATE_ANIM_DURATION = 200L
        // One set is shared by all holders, and TransitionManager applies it to whichever root is
        // passed in.
        private val TRANSITION_SET = TransitionSet().apply {
            addTransition(Fade())
            addTransition(Slide(Gravity.TOP))
            duration = ROTATE_ANIM_DURATION
        }
    }
    private val mRotateAnimationInterpolator = LinearInterpolator()
    /**
     * Built lazily for each holder; fillAfter keeps the chevron at its end angle after the
     * animation finishes.
     */
    private val mRotateAnimationExpand by lazy {
        RotateAnimation(0.0f, 90.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            fillAfter = true
            duration = ROTATE_ANIM_DURATION
            interpolator = mRotateAnimationInterpolator
        }
    }

    private val mRotateAnimationHide by lazy {
        RotateAnimation(90.0f, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            fillAfter = true
            duration = ROTATE_ANIM_DURATION
            interpolator = mRotateAnimationInterpolator
        }
    }

    fun View.toggleVisibility(
        chevron: View,
        rootView: ViewGroup,
        shouldShow: Boolean? = null
    ) {
        // A non-null shouldShow does nothing here, so only the null default toggles the body.
        shouldShow?.let { }
            ?: run {
                // A body that is visible now is about to collapse, so the chevron turns back from
                // 90 to 0 degrees.
                chevron.startAnimation(if (visibility == View.VISIBLE) mRotateAnimationHide else mRotateAnimationExpand)
                // This must run before the visibility change so that the transition captures the
                // starting layout.
                TransitionManager.beginDelayedTransition(rootView, TRANSITION_SET)
                toggleVisibility()
            }
    }

    fun toggleVisibility(body: View, panelView: View, cardView: ViewGroup) = body.toggleVisibility(panelView, cardView)


}
