package com.torrivo.ghsupervisor.features.scheduler.schedulerView.assignTask

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment

class AssignTaskFragment(private val taskId: String) : SchedulerFragment<AssignTaskVIewModel>("Assign Task") {
    override fun getViewModel(): AssignTaskVIewModel =
        ViewModelProvider(this, ViewModelFactory {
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
            // Compares with true so a null or false value leaves the screen open.
            if (it == true) {
                popCurrentFragment()
            }
        })
    }


}
