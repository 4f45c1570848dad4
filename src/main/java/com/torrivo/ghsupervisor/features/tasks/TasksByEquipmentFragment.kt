/*
 * Shows tasks grouped by equipment in a RecyclerView. Data comes either from the TasksViewModel's
 * obsByEquipment LiveData or from a direct call to populateRecycler. Both paths copy the incoming
 * list and show a no-result adapter when it is empty. Otherwise they restore the TaskListAdapter,
 * re-expand the header matching the adapter's mPreviousUniqueKey, submit the list and scroll back
 * to the last fully visible row. Equipment icons arrive separately through obaBlobsList or the
 * icons argument. Row taps open TaskDetailsFragment.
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

class TasksByEquipmentFragment: BaseFragment(),ItemSelectedLocation {

    /**
     * Built lazily with a factory so the ViewModel receives the application;
     * ViewModelProvider(this) scopes it to this fragment.
     */
    private val tasksViewModel : TasksViewModel by lazy {
        val factory = ViewModelFactory {
            TasksViewModel(requireActivity().application)
        }
        ViewModelProvider(this, factory).get(TasksViewModel::class.java)
    }

    /**
     * One adapter instance is kept for the fragment's life, so its expanded-header key and icons
     * persist while the no-result adapter is temporarily installed.
     */
    private val tasksAdapter: TaskListAdapter by lazy {
        TaskListAdapter(FILTER.EQUIPMENT,this)
    }

    /**
     * -1 means no position recorded, which skips the scroll restore;
     * findFirstCompletelyVisibleItemPosition also yields -1 when no row is fully visible.
     */
    private var mVisiblePos = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflated layout must contain rvTasks, which every later lookup relies on.
        return inflater.inflate(R.layout.task_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvTasks)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = tasksAdapter
            requireView().findViewById<RecyclerView>(R.id.rvTasks).setDivider(requireContext())
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    val layoutManager = rv.layoutManager as LinearLayoutManager
                    // Updated on every scroll so a later list refresh can return to the same row.
                    mVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()


                }
            })
        }
        tasksViewModel.obsByEquipment.observe(viewLifecycleOwner, Observer { list ->
            val locList : MutableList <TasksDisplayModel> = arrayListOf()
            locList.addAll(list)
            if (locList.isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvTasks)?.let {
                    it.setNoResultAdapter(getString(R.string.shift_log_no_data_message))
                }
            } else {
                // The empty branch may have replaced the adapter, so the task adapter is
                // reattached before submitting.
                if (requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter !is TaskListAdapter){
                    requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter = tasksAdapter
                }
                if(tasksAdapter.mPreviousUniqueKey != "-1"){
                    // expand the previously opened header again by re-inserting its hidden children
                    val mTaskItem = locList.find { mTskItem ->
                        mTskItem.uniqueId == tasksAdapter.mPreviousUniqueKey
                                && mTskItem.viewType == HEADER
                    }
                    mTaskItem?.let {
                        // Children are inserted right after their header: a header at index 3 with
                        // two hidden children puts them at 4 and 5, shifting the old row 4 to 6.
                        var index = locList.indexOf(it) +1
                        it.invisibleChildren?.forEach { mChild ->
                            locList.add(index++, mChild)
                        }
                        // Clearing the hidden children on the shared header object prevents them
                        // being inserted twice on a later refresh.
                        it.invisibleChildren = null
                    }
                }
                tasksAdapter.setList(locList)
                tasksAdapter.submitList(locList)
                // Restores the position captured by the scroll listener, since resubmitting the
                // list can move the view.
                if(mVisiblePos != -1) {
                    requireView().findViewById<RecyclerView>(R.id.rvTasks).scrollToPosition(
                        mVisiblePos
                    )
                }

            }
        })
        tasksViewModel.obaBlobsList.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                tskLIst->

                if (tskLIst != null) {
                    // The cast requires the observed list to be an ArrayList at runtime.
                    tasksAdapter.setEquipmentIcons(tskLIst as ArrayList<CbBlob>)
                }
        })
    }



    override fun onSelect(tskId: String) {

        // Opens the detail screen for the tapped task id through BaseFragment's container helper.
        addFragmentToContainer(TaskDetailsFragment.getInstance(tskId))
    }

    override fun dataChanged(list: List<TasksDisplayModel>) {
        // A fresh ArrayList is submitted, then notifyDataSetChanged forces every visible row to
        // rebind.
        tasksAdapter.submitList(ArrayList(list))
        tasksAdapter.notifyDataSetChanged()
    }

    /**
     * Repeats the observer's steps for callers that pass data directly; a null list counts as
     * empty, a null icons list leaves the current icons, and the view must already exist because
     * requireView is used.
     */
    fun populateRecycler(locList: List<TasksDisplayModel>?,icons : List<CbBlob>?) {

        icons?.let {
            tasksAdapter.setEquipmentIcons(it as ArrayList<CbBlob>)
        }

        var list : MutableList <TasksDisplayModel> = arrayListOf()
        locList?.let {
            list.addAll(it)
        }
        if (list.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvTasks)?.let {
                it.setNoResultAdapter(getString(R.string.shift_log_no_data_message))
            }
        } else {
            if (requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter !is TaskListAdapter){
                requireView().findViewById<RecyclerView>(R.id.rvTasks)?.adapter = tasksAdapter
            }
            if(tasksAdapter.mPreviousUniqueKey != "-1"){
                // expand the previously opened header again by re-inserting its hidden children
                val mTaskItem = list.find { mTskItem ->
                    mTskItem.uniqueId == tasksAdapter.mPreviousUniqueKey
                            && mTskItem.viewType == HEADER
                }
                mTaskItem?.let {
                    var index = list.indexOf(it) +1
                    it.invisibleChildren?.forEach { mChild ->
                        list.add(index++, mChild)
                    }
                    it.invisibleChildren = null
                }
            }
            tasksAdapter.setList(list)
            tasksAdapter.submitList(list)
            if(mVisiblePos != -1){
                requireView().findViewById<RecyclerView>(R.id.rvTasks).scrollToPosition(mVisiblePos)
            }
        }
    }

}
