/*
 * Shows tasks grouped by location in an expandable RecyclerView list, fed either by the view
 * model's obsByLocation LiveData or by direct calls to populateRecycler. Both paths do the same
 * thing. They copy the incoming rows and show a no-result message when the copy is empty.
 * Otherwise they reopen the header whose uniqueId matches the adapter's mPreviousUniqueKey by
 * splicing its hidden children in after it, then hand the list to tasksAdapter and scroll back to
 * mVisiblePos. The scroll listener keeps mVisiblePos up to date, blob lists become the adapter's
 * equipment icons, and a task selection opens its details screen.
 */
package com.torrivo.ghsupervisor.features.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.tasks.taskDetails.TaskDetailsFragment

class TasksByLocationsFragment : BaseFragment(),ItemSelectedLocation {

    /**
     * Created on first access with a factory scoped to this fragment; because it calls
     * requireActivity(), that first access must happen while the fragment is attached.
     */
    private val tasksViewModel: TasksViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            TasksViewModel(requireActivity().application)
        })[TasksViewModel::class.java]
    }


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.task_details, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            requireView().findViewById<RecyclerView>(R.id.rvTasks)?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = tasksAdapter
                setDivider(requireContext())
                // Records the first fully visible row on every scroll so that the next list update
                // can restore it. The layout manager reports -1 when no row is fully visible, and
                // no restore happens then.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager: LinearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        mVisiblePos =
                            layoutManager.findFirstCompletelyVisibleItemPosition();
                    }
                })
            }
            tasksViewModel.obsByLocation.observe(
                viewLifecycleOwner,
                object : Observer<List<TasksDisplayModel>> {
                    override fun onChanged(tasksList: List<TasksDisplayModel>) {
                        // Works on a copy so the splicing below never changes the list held by the
                        // LiveData.
                        val filterList = ArrayList<TasksDisplayModel>().apply {
                            addAll(tasksList)
                        }

                        if (filterList.isEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rvTasks)
                                ?.setNoResultAdapter(getString(R.string.shift_log_no_data_message))
                        }
                        else {
                            // An empty update swaps in the no-result adapter, so the task adapter
                            // has to be put back before rows can be shown again.
                            if (requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter !is TaskListAdapter) {
                                requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter =
                                    tasksAdapter
                            }
                            // "-1" means no header is currently expanded.
                            if (tasksAdapter.mPreviousUniqueKey != "-1") {
                                val selectedObject: TasksDisplayModel? = filterList.find {
                                    it.uniqueId == tasksAdapter.mPreviousUniqueKey && it.viewType == HEADER
                                }
                                // Re-insert the children of the previously expanded header right after it
                                selectedObject?.let { selectedItem ->
                                    var position = filterList.indexOf(selectedItem)
                                    // Example: the header sits at index 2 and holds 3 hidden
                                    // children. They are inserted at 3, 4 and 5, and the row that
                                    // was at 3 moves to 6.
                                    val collapsedItems =
                                        selectedItem.invisibleChildren ?: ArrayList()
                                    position += 1
                                    for (item in collapsedItems) {
                                        filterList.add(position, item)
                                        position += 1
                                    }
                                    // The children are now real rows, so the header no longer
                                    // keeps them as hidden.
                                    selectedItem.invisibleChildren = null
                                }
                            }
                            // Both calls receive the same spliced list instance.
                            tasksAdapter.setList(filterList)
                            tasksAdapter.submitList(filterList)

                            // Only restores a position that the scroll listener has actually
                            // recorded.
                            if (mVisiblePos != -1){
                                requireView().findViewById<RecyclerView>(R.id.rvTasks)
                                    .scrollToPosition(mVisiblePos)
                            }
                        }
                    }
                })

            tasksViewModel.obaBlobsList.observe(viewLifecycleOwner, object : Observer<List<CbBlob>?> {
                override fun onChanged(it: List<CbBlob>?) {
                    it?.let {
                        // The cast requires the emitted list to be an ArrayList; any other List
                        // implementation throws ClassCastException.
                        tasksAdapter.setEquipmentIcons(it as ArrayList<CbBlob>)
                    }
                }
            })
        }

    /**
     * Built lazily with the location filter and this fragment as its selection listener, so
     * onSelect and dataChanged receive the adapter's callbacks.
     */
    private val tasksAdapter: TaskListAdapter by lazy {
        TaskListAdapter(FILTER.LOCATION,this)
    }

    /**
     * Opens the details screen for the chosen task id.
     */
    override fun onSelect(tskId: String) {
        addFragmentToContainer(TaskDetailsFragment.getInstance(tskId))
    }

        /**
         * Follows the same path as the obsByLocation observer, with a null locList treated as
         * empty. It calls requireView(), so it must run only while the fragment has a view.
         */
        fun populateRecycler(locList: List<TasksDisplayModel>?,newLogs : List<CbBlob>?) {
            newLogs?.let {
                tasksAdapter.setEquipmentIcons(it as ArrayList<CbBlob>)
            }
            val filterList = ArrayList<TasksDisplayModel>().apply {
                locList?.let {
                    addAll(it)
                }
            }
            if (filterList.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvTasks)
                    ?.setNoResultAdapter(getString(R.string.shift_log_no_data_message))
            } else {
                if (requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter !is TaskListAdapter) {
                    requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter = tasksAdapter
                }
                if (tasksAdapter.mPreviousUniqueKey != "-1") {
                    val selectedObject: TasksDisplayModel? = filterList.find {
                        it.uniqueId == tasksAdapter.mPreviousUniqueKey && it.viewType == HEADER
                    }
                    // Re-insert the children of the previously expanded header right after it
                    selectedObject?.let { selectedItem ->
                        var position = filterList.indexOf(selectedItem)
                        val collapsedItems =
                            selectedItem.invisibleChildren ?: ArrayList()
                        position += 1
                        for (item in collapsedItems) {
                            filterList.add(position, item)
                            position += 1
                        }
                        selectedItem.invisibleChildren = null
                    }
                }
                tasksAdapter.setList(filterList)
                tasksAdapter.submitList(filterList)

                if (mVisiblePos != -1){
                    requireView().findViewById<RecyclerView>(R.id.rvTasks)
                        .scrollToPosition(mVisiblePos)
                }
            }
        }

    /**
     * Submits a fresh copy, then forces a full rebind so that rows whose contents changed in place
     * are redrawn.
     */
    override fun dataChanged(list: List<TasksDisplayModel>) {
        tasksAdapter.submitList(ArrayList(list))
        tasksAdapter.notifyDataSetChanged()
    }

    /**
     * Holds -1 until the first scroll event. After that it keeps the last fully visible row index,
     * which both update paths read.
     */
    private var mVisiblePos = -1
}
