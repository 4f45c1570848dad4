package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment

/**
 * EditTaskFragment edits the scheduler task identified by [taskId].
 * It closes itself once the task is updated, and also leaves the screen below it
 * once the task is invalidated.
 */
class EditTaskFragment() :
    SchedulerFragment<EditTaskViewModel>("Edit Task") {
    // The id lives in the arguments, so the screen the system makes again still has it.
    constructor(taskId: String) : this() { arguments = Bundle().apply { putString("taskId", taskId) } }
    private val taskId get() = requireArguments().getString("taskId")!!

    override fun getViewModel() = ViewModelProvider(
        this,
        ViewModelFactory {
            // The factory runs only when no EditTaskViewModel is stored for this fragment yet, so
            // taskId is read once per view-model.
            EditTaskViewModel(taskId, requireActivity().application)
        }
    ).get(EditTaskViewModel::class.java)

    override fun setupChildViews() = fun FragmentAddTaskBinding.() {
        btnAddTask.setOnClickListener {
            mViewModel.createTask()
        }
    }

    override fun setupChildObservers() = fun EditTaskViewModel.() {
        obsIsTaskUpdated.observe(viewLifecycleOwner) {
            // Comparing with true skips both false and null values.
            if (it == true)
                popCurrentFragment()
        }

        obsIsTaskInvalidated.observe(viewLifecycleOwner) {
            if (it == true) {
                requireActivity().supportFragmentManager.apply {
                    // Two pops are queued: the first removes this edit screen, the second the
                    // screen beneath it.
                    popBackStack()
                    popBackStack()
                }
            }
        }
    }
}
