/*
 * A scheduler screen for one task: tapping the button asks the view model to create the task, and
 * when the view model reports it saved, the screen closes itself.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.assignTask

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment

class AssignTaskFragment() : SchedulerFragment<AssignTaskVIewModel>("Assign Task") {
    // The id lives in the arguments, so the screen the system makes again still has it.
    constructor(taskId: String) : this() { arguments = Bundle().apply { putString("taskId", taskId) } }
    /**
     * Throws if the fragment was built without the id-taking constructor, since there are then no
     * arguments or no "taskId" key.
     */
    private val taskId get() = requireArguments().getString("taskId")!!

    override fun getViewModel(): AssignTaskVIewModel =
        ViewModelProvider(this, ViewModelFactory {
            // ViewModelProvider runs this factory only when no view model is stored for this
            // fragment yet.
            AssignTaskVIewModel(taskId, requireActivity().application)
        }).get(AssignTaskVIewModel::class.java)

    override fun setupChildViews(): FragmentAddTaskBinding.() -> Unit = {
        btnAddTask.setOnClickListener {
            mViewModel.createTask()
        }
    }

    override fun setupChildObservers(): AssignTaskVIewModel.() -> Unit = {
        // Close this screen once the task has been saved
        obsIsTaskUpdated.observe(viewLifecycleOwner, Observer {
            // Comparing with true keeps the screen open on false or null.
            if (it == true) {
                popCurrentFragment()
            }
        })
    }


}
