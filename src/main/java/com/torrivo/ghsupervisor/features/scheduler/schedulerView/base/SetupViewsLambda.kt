/*
 * Prepares the add-task screen's binding for a scheduler fragment. It runs the fragment's child
 * setup first, then keeps the latest shift events and sets up the horizontal reference-image list.
 * It also attaches the click listeners, sets the header title and host, and scrolls the timeline
 * to the current hour.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEventGenerator
import java.util.Calendar

class SetupViewsLambda(val fragment: SchedulerFragment<*>): ((FragmentAddTaskBinding) -> Unit) {
    override fun invoke(b: FragmentAddTaskBinding) {
        fragment.setupChildViews().invoke(b)

        // Keep the previous shift events when none are available
        SchedulerEventGenerator.getShiftStartAndEndEvents()?.let {
            fragment.mPairOfShiftEvents = it
        }

        // Reference images scroll sideways in a single row, in normal order rather than reversed.
        val llm = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
        b.plAddTaskLayout.rvReferenceImages.layoutManager = llm
        b.plAddTaskLayout.rvReferenceImages.adapter = fragment.mReferenceImagesAdapter

        b.plAddTaskLayout.ivAddImage.setOnClickListener(AddImageClickListener(this))

        b.tvHeaderLabel.text = fragment.title
        b.host = fragment
        // Opens the timeline at the current hour of the day, from 0 to 23. For example, at 2:45 PM
        // it goes to hour 14.
        b.tlSchedulerTimeline.goToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))

        b.ivBack.setOnClickListener(BackClickListener(this))
    }
}
