/*
 * Shows the selected location's tasks as a read-only list next to a timeline of the same tasks.
 * The view model's two observables feed separate paths. obsTaskDataList drives the recycler view,
 * or its empty-state adapter. obsTaskList is turned into timeline events held in mListOfEvents.
 * updateEvents merges those events with optional shift start and end markers and submits them to
 * the timeline, on setup and after each change.
 */
package com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alamkanak.weekview.WeekViewDisplayable
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentReadOnlyTaskListBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEvent
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SchedulerEventGenerator
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.addTask.AddTaskFragment

class ReadOnlyTaskListFragment :
    BaseAbstractFragment<ReadOnlyTaskListViewModel, FragmentReadOnlyTaskListBinding>(R.layout.fragment_read_only_task_list) {

    private val mReadOnlyTaskListAdapter: ReadOnlyTaskListAdapter by lazy {
        ReadOnlyTaskListAdapter()
    }
    /**
     * Keeps task events between observer callbacks; it is cleared before refilling so old and new
     * tasks never mix on the timeline.
     */
    private val mListOfEvents: MutableList<WeekViewDisplayable<SchedulerEvent>> = mutableListOf()

    private val viewModel: ReadOnlyTaskListViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            // The factory runs only when no view model exists yet for this fragment, and that is
            // the only time the location id is read.
            ReadOnlyTaskListViewModel(requireActivity().application, getSelectedLocationId())
        }).get(ReadOnlyTaskListViewModel::class.java)
    }

    override fun setViewModel(): ReadOnlyTaskListViewModel = viewModel

    /**
     * updateEvents runs first, so the shift markers appear on the timeline before any task data
     * arrives.
     */
    override fun setupViews(): FragmentReadOnlyTaskListBinding.() -> Unit = {
        updateEvents()
        rvReadOnlyTaskList.layoutManager = LinearLayoutManager(requireContext())
        rvReadOnlyTaskList.adapter = mReadOnlyTaskListAdapter

        btnAddTask.setOnClickListener {
            addFragmentToContainer(AddTaskFragment())
        }

        ivBack.setOnClickListener {
            popCurrentFragment()
        }
    }

    override fun setupObservers(): ReadOnlyTaskListViewModel.() -> Unit {
        return {
            obsTaskDataList.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    // Puts the task adapter back if the empty-state adapter had replaced it.
                    if (mBinding.rvReadOnlyTaskList.adapter !is ReadOnlyTaskListAdapter) {
                        mBinding.rvReadOnlyTaskList.adapter = mReadOnlyTaskListAdapter
                    }
                    mReadOnlyTaskListAdapter.submitList(it)
                } else {
                    // no tasks: show the empty state and clear the timeline
                    mListOfEvents.clear()
                    mBinding.rvReadOnlyTaskList.setNoResultAdapter(getString(R.string.no_task))
                    updateEvents()
                }
            }

            obsTaskList.observe(viewLifecycleOwner) {
                // A null or empty list leaves the current events untouched here; clearing happens
                // only on the obsTaskDataList path.
                if (!it.isNullOrEmpty()) {
                    mListOfEvents.clear()
                    val listOfEvents: List<WeekViewDisplayable<SchedulerEvent>> =
                        with(SchedulerEventGenerator) { it.getEvents() }
                    mListOfEvents.addAll(listOfEvents)
                    updateEvents()
                }
            }
        }
    }

    private fun updateEvents() {
        // A fresh copy is built on each call, so the shift markers never accumulate in
        // mListOfEvents across repeated calls.
        val listOfEvents: MutableList<WeekViewDisplayable<SchedulerEvent>> = mutableListOf()
        listOfEvents.addAll(mListOfEvents)
        // With three task events and a shift pair, five items are submitted; without a pair, only
        // the three.
        SchedulerEventGenerator.getShiftStartAndEndEvents()?.let { pair ->
            listOfEvents.add(pair.first)
            listOfEvents.add(pair.second)
        }
        mBinding.tlSchedulerTimeline.submit(listOfEvents)
    }

    /**
     * Returns the selected location id; the screen cannot be shown without one.
     */
    private fun getSelectedLocationId(): String {
        // The only caller is the view model factory, so a missing id fails on first access to
        // viewModel.
        return repoSharedPreferences.getSelectedLocationId() ?: throw AssertionError(
            "Cannot navigate to Read Only Task List screen without locationId."
        )
    }
}
