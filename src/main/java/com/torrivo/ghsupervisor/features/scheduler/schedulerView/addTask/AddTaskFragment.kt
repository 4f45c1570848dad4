/*
 * Lets the user create a task. The view model is built with the selected location id from shared
 * preferences. Pressing the add button asks it to create the task, except for blasting tasks where
 * an activity is already planned: those first show a one-button warning and are created only from
 * its button. Once the view model reports the task saved, the fragment pops itself.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.addTask

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentAddTaskBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.OnAlertOneButtonClickListener
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.base.SchedulerFragment
import kotlinx.coroutines.launch

class AddTaskFragment : SchedulerFragment<AddTaskViewModel>(TITLE) {

    companion object {
        private const val TITLE = "Create new task"
    }

    /**
     * ViewModelProvider reuses an existing instance for this fragment, so the factory lambda, and
     * with it the location lookup, runs only when no view model exists yet.
     */
    override fun getViewModel() =
        ViewModelProvider(this, ViewModelFactory { AddTaskViewModel(getSelectedLocationId(), requireActivity().application) })
            .get(AddTaskViewModel::class.java)

    /**
     * Throws rather than returning a default, so the view model is never built without a stored
     * location id.
     */
    private fun getSelectedLocationId(): String =
        repoSharedPreferences.getSelectedLocationId()
            ?: throw AssertionError("Cannot navigate to Read Only Task List screen without locationId.")


    override fun setupChildViews(): (binding: FragmentAddTaskBinding) -> Unit = {

        binding -> binding.btnAddTask.setOnClickListener {

            // Launched in lifecycleScope, so the work is cancelled when the fragment's lifecycle
            // is destroyed.
            lifecycleScope.launch {
                // A null task or null operation counts as not blasting, so creation goes ahead at
                // once.
                if (mViewModel.obsTask.value?.operation != "BLASTING") {
                    mViewModel.createTask()
                } else {
                    // Blasting tasks need confirmation when an activity is already planned at the location
                    if(mViewModel.checkForActivityPlannedBeforeCreatingBlastingTask()){
                        // If getPrimaryLocation returns null, the message text shows the word
                        // "null" for the location name.
                        AlertDialogOneButtonFragment.getInstance(
                                getString(R.string.dialogHeading),
                                "Warning! There is already an activity at ${mViewModel.getPrimaryLocation()?.locationName}",
                                getString(R.string.ok),
                                object : OnAlertOneButtonClickListener {
                                    override fun onNeutralClick() {
                                        mViewModel.createTask()
                                    }
                                }
                        ).show(childFragmentManager, javaClass.simpleName)
                    } else {
                        mViewModel.createTask()
                    }

                }
            }
        }
    }

    override fun setupChildObservers(): (AddTaskViewModel) -> Unit = {
        it.obsIsTaskSaved.observe(viewLifecycleOwner, Observer {
            // Compared with true so that both false and null keep the screen open.
            if (it == true) {
                popCurrentFragment()
            }
        })
    }

}
