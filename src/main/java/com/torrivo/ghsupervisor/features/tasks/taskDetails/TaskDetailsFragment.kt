/*
 * Shows one task's details and history, and lets the user edit, assign, update or start that task.
 * The task id is kept in the fragment's arguments bundle, which getInstance fills before the
 * fragment is attached, and the view model factory and every button action read it from there.
 * setupViews wires the buttons. The start button runs startTask, which asks for up to three inputs
 * through picker dialogs, suspending the coroutine at each one, and then starts the task through a
 * second view model. setupObservers draws the history list and shows or hides the completed-reason
 * and supporting-operators buttons from the observed task.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.getTaskId
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentTaskDetailsBinding
import com.torrivo.ghsupervisor.features.base.AlertDialogOneButtonFragment
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.TaskStarterViewModel
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.assignTask.AssignTaskFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.DataPickerDialogFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask.EditTaskFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.UpdateTaskV2Fragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TaskDetailsFragment : BaseAbstractFragment<TaskDetailsViewModel, FragmentTaskDetailsBinding>(R.layout.fragment_task_details) {

    /**
     * The factory lambda reads taskId from the arguments, so getInstance must have set them before
     * the view model is first created; without them the view model receives an empty string.
     */
    override fun setViewModel(): TaskDetailsViewModel {
        return ViewModelProvider(this, ViewModelFactory{
            TaskDetailsViewModel(requireActivity().application, taskId)
        }).get(TaskDetailsViewModel::class.java)
    }

    /**
     * One adapter instance is kept for the fragment's life, so the history observer can compare
     * against it and put it back after a no-result adapter has replaced it.
     */
    val mTaskHistoryAdapter: TaskHistoryAdapter by lazy { TaskHistoryAdapter() }
    /**
     * The view model is scoped to this fragment through the `this` store owner, and is only
     * created when startTask first touches it.
     */
    val mTaskStarterViewModel: TaskStarterViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            TaskStarterViewModel(requireActivity().application)
        })[TaskStarterViewModel::class.java]
    }

    /**
     * The id lives in the arguments rather than in a plain field, so it survives fragment
     * recreation. The getter returns "" when there are no arguments or no key, and the setter
     * creates the bundle if it is missing.
     */
    var taskId: String
        get() = arguments?.getString("taskId") ?: ""
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putString("taskId", value)
        }

    companion object {

        /**
         * For example, getInstance("abc") stores "abc" under the key "taskId" before the fragment
         * is ever added to a container.
         */
        fun getInstance(taskId: String): TaskDetailsFragment {
            val fragment = TaskDetailsFragment()
            fragment.taskId = taskId
            return fragment
        }
    }

    override fun setupViews(): FragmentTaskDetailsBinding.() -> Unit = {
        mBinding.plTaskHistory.rvTaskHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mTaskHistoryAdapter
        }
        ivBack.setOnClickListener {
            popCurrentFragment()
        }
        btnEditTask.setOnClickListener {
            // The edit and assign screens receive the raw id directly through their constructors.
            addFragmentToContainer(EditTaskFragment(taskId))
        }
        btnAssignTask.setOnClickListener {
            addFragmentToContainer(AssignTaskFragment(taskId))
        }
        btnUpdateTask.setOnClickListener {
            // The update screen takes no arguments and reads the id from shared preferences
            // instead, so the id has to be saved, after conversion by getTaskId, before that
            // screen is added.
            repoSharedPreferences.saveSelectedTaskId(taskId.getTaskId())
            addFragmentToContainer(UpdateTaskV2Fragment())
        }
        btnStartTask.setOnClickListener {
            // Disabled before the coroutine starts so repeated taps cannot launch a second start
            // flow while the pickers are open; only a picker closed without a pick enables it again.
            btnStartTask.isEnabled = false
            startTask()
        }
    }

    /**
     * Asks for each required input in turn (material, then source, then destination), saves each
     * choice, and only then starts the task. Each picker suspends the coroutine until an item is
     * picked, so later steps wait on earlier ones. A picker closed without a pick ends the flow
     * there, with nothing started.
     */
    fun startTask()
    {
        // The work runs on ioScope so the view model lookups stay off the main thread. Each dialog
        // is built and shown inside runOnUiThread, and the coroutine waits in suspendCoroutine
        // until a callback resumes it.
        ioScope.launch {
            if(mViewModel.isMaterialRequired())
            {
                val materialList = mViewModel.getMaterialList()
                val materialNameList = mViewModel.getMaterialData(materialList)
                val plannedMaterial = SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL()
                // The coroutine stays parked here until a callback calls resume or cancelStart,
                // which means the source and destination checks below cannot start while this
                // picker is open.
                val material = suspendCoroutine<CbMaterial> { continuation ->
                    requireActivity().runOnUiThread {
                        DataPickerDialogFragment(
                            object : DataPickerDialogFragment.OnItemPickedCallback{
                                override fun onDataPicked(itemId: String, type: SCHEDULER_FIELDS) {
                                    val selected = materialList.find { it._id == itemId }
                                    // Only a picked id that matches an entry in materialList
                                    // resumes the flow, and it resumes with the full CbMaterial
                                    // object rather than the id.
                                    if(selected!=null){
                                        continuation.resume(selected)
                                    }
                                }
                                override fun onDataPicked(itemIds: List<String>, type: SCHEDULER_FIELDS) {
                                }
                                // Resuming with a CancellationException makes suspendCoroutine
                                // throw it. That ends the launched coroutine as a normal
                                // cancellation, so every later step, including the task start
                                // itself, is skipped.
                                override fun onPickCancelled() = cancelStart(continuation)
                            },
                            plannedMaterial
                        ).also {
                            it.setDataList(materialNameList)
                            it.setTitle(plannedMaterial.title)
                            it.show(childFragmentManager, it.javaClass.simpleName)
                        }
                    }
                }
                // The chosen material is saved right after the pick, before the source location
                // check runs.
                mViewModel.updateMaterial(material)
            }

            if(mViewModel.isSourceLocationRequired())
            {
                // The same literal "Source" picks which locations are loaded here and which
                // location updateLocation writes below.
                val locationData = mViewModel.getLocationsData("Source")
                val plannedSource = SCHEDULER_PLANNED_FIELDS.PLANNED_SOURCE_LOCATION()
                val selectedSourceId = suspendCoroutine<String> { continuation ->
                    requireActivity().runOnUiThread {
                        val listener = object : DataPickerDialogFragment.OnItemPickedCallback{
                            override fun onDataPicked(itemId: String, type: SCHEDULER_FIELDS) {
                                // Unlike the material step, the picked id is passed on as it is,
                                // with no lookup against locationData.
                                continuation.resume(itemId)
                            }
                            override fun onDataPicked(itemIds: List<String>, type: SCHEDULER_FIELDS) {
                            }
                            override fun onPickCancelled() = cancelStart(continuation)
                        }
                        DataPickerDialogFragment(
                            listener,
                            plannedSource
                        ).also {
                            it.setDataList(locationData)
                            it.setTitle(plannedSource.title)
                            it.show(childFragmentManager, it.javaClass.simpleName)
                        }
                    }
                }
                // The chosen source is saved before the destination check runs.
                mViewModel.updateLocation(selectedSourceId,"Source")
            }

            if(mViewModel.isDestinationLocationRequired())
            {
                val locationData = mViewModel.getLocationsData("Destination")
                val plannedDestination = SCHEDULER_PLANNED_FIELDS.PLANNED_DESTINATION_LOCATION()
                val selectedDestinationId = suspendCoroutine<String> { continuation ->
                    requireActivity().runOnUiThread {
                        DataPickerDialogFragment(
                            object : DataPickerDialogFragment.OnItemPickedCallback{
                                override fun onDataPicked(itemId: String, type: SCHEDULER_FIELDS) {
                                    continuation.resume(itemId)
                                }
                                override fun onDataPicked(itemIds: List<String>, type: SCHEDULER_FIELDS) {
                                }
                                override fun onPickCancelled() = cancelStart(continuation)
                            },
                            plannedDestination
                        ).also {
                            it.setDataList(locationData)
                            it.setTitle(plannedDestination.title)
                            it.show(childFragmentManager, it.javaClass.simpleName)
                        }
                    }
                }
                // The chosen destination is saved before the task start below.
                mViewModel.updateLocation(selectedDestinationId,"Destination")
            }

            // This point is reached only when every required picker has returned a pick. The
            // saving flag is set with postValue because this code runs on the IO thread.
            mViewModel.obsIsTaskBeingSaved.postValue(true)
            mTaskStarterViewModel.startTask(taskId)
            requireActivity().runOnUiThread {
                // A Toast has to be shown from the main thread, which is why this hops back to it.
                Toast.makeText(requireContext(),"Successfully started task.", Toast.LENGTH_SHORT).show()
            }
            mViewModel.obsIsTaskBeingSaved.postValue(false)
        }
    }

    /**
     * Accepts a continuation of any type, so all three pickers can share it. It also enables the
     * start button again, so the user can retry after the flow has been abandoned.
     */
    private fun cancelStart(continuation: Continuation<*>) {
        mBinding.btnStartTask.isEnabled = true
        continuation.resumeWithException(CancellationException())
    }

    override fun setupObservers(): TaskDetailsViewModel.() -> Unit = {

        obsTaskProcessList.observe(viewLifecycleOwner) { taskProcessList ->
            if (!taskProcessList.isNullOrEmpty()) {
                with(mBinding.plTaskHistory.rvTaskHistory) {
                    // The real adapter is restored here because setNoResultAdapter may have
                    // swapped in its own adapter earlier.
                    if (adapter != mTaskHistoryAdapter)
                        adapter = mTaskHistoryAdapter
                }
                // A fresh copy of the list is submitted on every change rather than the observed
                // list itself.
                mTaskHistoryAdapter.submitList(taskProcessList.toMutableList())
            } else
                mBinding.plTaskHistory.rvTaskHistory.setNoResultAdapter(getString(R.string.there_are_no_updates_available))
        }

        /**
         * show the completed reason button when an ended task has a location status
         * */
        obsTask.observe(viewLifecycleOwner) { item ->
            val button = requireView().findViewById<MaterialButton>(R.id.btnCompletedReason)
            // The button is visible only when both conditions hold. For example, status "END" with
            // locationCurrentStatus set shows it, while status "END" with a null
            // locationCurrentStatus hides it.
            if (item?.locationCurrentStatus != null && item?.status == "END") {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
            /**
             * show the button with "+N More" text when a task has supporting operators
             * */
            val btnSupportingOperators = requireView().findViewById<MaterialButton>(R.id.btnSupportingOperators)
            // A null operator list and an empty one both hide the button. With three operators,
            // the text becomes "+3 More".
            item?.supportingOperators?.let { operators ->
                if (operators.size > 0) {
                    btnSupportingOperators.text = "+${operators.size} More"
                    btnSupportingOperators.visibility = View.VISIBLE
                } else {
                    btnSupportingOperators.visibility = View.GONE
                }
            } ?: run {
                btnSupportingOperators.visibility = View.GONE
            }
        }

        mBinding.plTaskDetails.btnCompletedReason.setOnClickListener {
            val dialogFragment = AlertDialogOneButtonFragment.getInstance(
                getString(R.string.dialogHeading),
                if(mViewModel.obsTask.value?.notes.isNullOrEmpty()){
                    mViewModel.obsTask.value?.locationCurrentStatus ?: getString(R.string.na)
                }else{
                    mViewModel.obsTask.value?.locationCurrentStatus + " - " + mViewModel.obsTask.value?.notes
                },
                getString(R.string.okay)
            )
            // The dialog is shown on the activity's fragment manager rather than on
            // childFragmentManager, and nothing is shown when the fragment has no activity.
            activity?.supportFragmentManager?.let { dialogFragment.show(it, AlertDialogOneButtonFragment::class.java.simpleName) }
        }
        mBinding.plTaskDetails.btnSupportingOperators.setOnClickListener {
            var supportingOperatorsNames = ""
            mViewModel.obsTask.value?.supportingOperators?.let {
                for(operator in it){
                    // Each operator adds one line prefixed with " \n ", so two operators give " \n
                    // A B \n C D". With no operators, the dialog message stays empty.
                    supportingOperatorsNames = "$supportingOperatorsNames \n ${operator.firstName} ${operator.lastName}"
                }
            }
            val dialogFragment = AlertDialogOneButtonFragment.getInstance(
                getString(R.string.supporting_operators_title),
                supportingOperatorsNames,
                getString(R.string.okay)
            )
            activity?.supportFragmentManager?.let { dialogFragment.show(it, AlertDialogOneButtonFragment::class.java.simpleName) }
        }
    }
}
