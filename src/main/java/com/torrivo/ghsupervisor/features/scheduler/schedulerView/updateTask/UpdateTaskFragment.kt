/*
 * Shows the shared task layout for updating an existing task, with a view model keyed by the task
 * id kept in the fragment's arguments. Picking yes or no in the activity-complete group sets the
 * completion flag on the observed task. It also clears the task's location status and notes, along
 * with the separate notes value. Once the view model reports the task updated, the fragment
 * removes itself.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import android.widget.RadioGroup

import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment

class UpdateTaskFragment() :
    SchedulerFragment<UpdateTaskViewModel>("Update task") {
    // The id lives in the arguments, so the screen the system makes again still has it.
    constructor(taskId: String) : this() { arguments = Bundle().apply { putString("taskId", taskId) } }
    /**
     * Throws if the fragment was made without arguments or without a taskId entry, as happens with
     * the bare constructor.
     */
    private val taskId get() = requireArguments().getString("taskId")!!

    override fun getViewModel(): UpdateTaskViewModel =
        ViewModelProvider(this, ViewModelFactory {

            val topActivity = requireActivity()
            val taskId = taskId
            UpdateTaskViewModel(taskId, topActivity.application)
        }).get(UpdateTaskViewModel::class.java)

    /**
     * Returns a function over the binding, so the listener is attached only when that function is
     * called.
     */
    override fun setupChildViews() = fun(taskLayout: FragmentAddTaskBinding) {

        taskLayout.plAddTaskLayout.clIsActivityComplete
            .findViewById<RadioGroup>(R.id.rgIsActivityComplete).setOnCheckedChangeListener { _, checkedId ->

                when (checkedId) {
                    R.id.rbIsActivityCompleteYes -> {

                        with(mViewModel) { obsTask.update {

                            isActivityComplete = true
                            locationCurrentStatus = null
                            notes = null
                        } }
                        // postValue delivers on the main thread later, so observers see null only
                        // after this listener returns.
                        mViewModel.obsNotes.postValue(null)
                    }
                    R.id.rbIsActivityCompleteNo -> {

                        with(mViewModel) { obsTask.update {

                            isActivityComplete = false
                            locationCurrentStatus = null
                            notes = null
                        } }
                        mViewModel.obsNotes.postValue(null)
                    }
                }
            }
    }

    override fun setupChildObservers(): (UpdateTaskViewModel) -> Unit {
        return fun(viewModel: UpdateTaskViewModel) {

            viewModel.obsIsTaskUpdated.observe(viewLifecycleOwner, {

                if (it == true) {

                    popCurrentFragment()
                }
            })

        }
    }
}
