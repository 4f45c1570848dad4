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

class TasksByOperatorFragment : BaseFragment(), ItemSelectedLocation {

    /**
     * The view model is built lazily through the factory and scoped to this fragment, so both
     * observers below share one instance; it is first touched in onViewCreated, after the fragment
     * has an activity.
     */
    private val tasksViewModel by lazy {
        val factory = ViewModelFactory { TasksViewModel(requireActivity().application) }
        ViewModelProvider(this, factory).get(TasksViewModel::class.java)
    }
    /**
     * Holds the index of the first fully visible row, updated on every scroll; -1 means no
     * position is recorded, and each list refresh below then skips restoring the scroll.
     */
    private var mVisiblePos: Int = -1
    /**
     * The adapter gets FILTER.NAME and this fragment as its ItemSelectedLocation, and the same
     * instance is reused whenever the empty-state adapter is swapped back out.
     */
    private val tasksAdapter: TaskListAdapter by lazy { TaskListAdapter(FILTER.NAME, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.task_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rvTasks)
                ?.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = tasksAdapter
                    requireView().findViewById<RecyclerView>(R.id.rvTasks).setDivider(requireContext())
                    addOnScrollListener(
                            object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)
                                    // findFirstCompletelyVisibleItemPosition returns
                                    // RecyclerView.NO_POSITION, which is -1, when no row is fully
                                    // shown, so that case matches the no-position value.
                                    mVisiblePos = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                                }
                            }
                    )
                }

        // The emitted list is copied into a mutable list because the children of a previously
        // expanded header are inserted into it below.
        tasksViewModel.obsByOperator.observe(viewLifecycleOwner, Observer { it: List<TasksDisplayModel> ->
            val taskList: MutableList<TasksDisplayModel> = mutableListOf()
            taskList.addAll(it)
            // With no tasks, the no-result adapter replaces tasksAdapter and shows the no-data
            // message.
            if (taskList.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvTasks)
                        ?.apply {
                            setNoResultAdapter(getString(R.string.shift_log_no_data_message))
                        }
            } else {
                // tasksAdapter is reinstalled only when the empty state has swapped it out, so the
                // adapter is not reset on every update.
                if (requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter !is TaskListAdapter)
                    requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter = tasksAdapter

                requireView().findViewById<RecyclerView>(R.id.rvTasks).setDivider(requireContext())

                // "-1" marks that no header key is stored. For example, if the matching header is
                // at index 2 with three invisible children, they are inserted at 3, 4 and 5.
                // Clearing invisibleChildren afterwards stops a later refresh from inserting them
                // twice.
                if (!tasksAdapter.mPreviousUniqueKey.equals("-1")) {
                    val model = taskList.firstOrNull { model -> model.uniqueId.equals(tasksAdapter.mPreviousUniqueKey) && model.viewType == HEADER }
                    if (model != null) {
                        var position = taskList.indexOf(model) + 1// position after the model
                        val substeps = model.invisibleChildren
                        substeps?.forEach {
                            taskList.add(position++, it)
                        }
                        model.invisibleChildren=null
                    }
                }

                // The same list goes to both setList and submitList, so the adapter's own copy and
                // the displayed list start out identical.
                tasksAdapter.setList(taskList)
                tasksAdapter.submitList(taskList)
                // After the new list is in place, the view scrolls back to the row that was first
                // fully visible before the refresh.
                if(mVisiblePos!=-1)
                    requireView().findViewById<RecyclerView>(R.id.rvTasks).scrollToPosition(mVisiblePos)
            }

        })

        tasksViewModel.obaBlobsList.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Icons may arrive separately from the task list; the cast expects the emitted
                // list to be an ArrayList at runtime.
                tasksAdapter.setEquipmentIcons(it as ArrayList<CbBlob>)
            }
        })
    }

    /**
     * Opens the details screen for the chosen task id in the container managed by BaseFragment.
     */
    override fun onSelect(tskId: String) {
        val frag = TaskDetailsFragment.getInstance(tskId)
        addFragmentToContainer(frag)
    }

    override fun dataChanged(list: List<TasksDisplayModel>) {
        // Wrapping the list in a new ArrayList gives submitList a new instance;
        // notifyDataSetChanged then redraws every row.
        tasksAdapter.submitList(ArrayList(list))
        tasksAdapter.notifyDataSetChanged()
    }

    /**
     * Does the same refresh as the obsByOperator observer, but with data from the caller. Icons
     * are applied first, and a null task list is treated as empty. The divider is not reset here.
     */
    fun populateRecycler(locList: List<TasksDisplayModel>?, icons: List<CbBlob>?) {
        icons?.let {
            tasksAdapter.setEquipmentIcons(icons as ArrayList<CbBlob>)
        }
        val taskList: MutableList<TasksDisplayModel> = mutableListOf()
        locList?.let {
            taskList.addAll(locList)
        }
        if (taskList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvTasks)
                    ?.apply {
                        setNoResultAdapter(getString(R.string.shift_log_no_data_message))
                    }
        } else {
            if (requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter !is TaskListAdapter)
                requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter = tasksAdapter

            if (!tasksAdapter.mPreviousUniqueKey.equals("-1")) {
                val model = taskList.firstOrNull { model -> model.uniqueId.equals(tasksAdapter.mPreviousUniqueKey) && model.viewType == HEADER }
                if (model != null) {
                    var position = taskList.indexOf(model) + 1// position after the model
                    val substeps = model.invisibleChildren
                    substeps?.forEach {
                        taskList.add(position++, it)
                    }
                    model.invisibleChildren = null
                }
            }

            tasksAdapter.setList(taskList)
            tasksAdapter.submitList(taskList)
            if(mVisiblePos!=-1)
                requireView().findViewById<RecyclerView>(R.id.rvTasks).scrollToPosition(mVisiblePos)
        }
    }
}
