/*
 * Runs the dashboard screen: a four-column grid of material stats, a four-column grid of task
 * status stats, and an activity stream list filtered by a spinner. Task and equipment data come
 * from the activity-scoped DataViewModel, and each update is passed to DashboardViewModel, which
 * builds the stats, and to ActivityStreamViewModel, which builds the stream. Each list observer
 * swaps between the real adapter and a no-result adapter, depending on whether the data is empty.
 * The spinner posts the chosen filter, and an observer of that filter asks the stream view model
 * to rebuild its data.
 */
package com.torrivo.ghsupervisor.features.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentDashboardBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.base.DataViewModel
import com.torrivo.ghsupervisor.features.dashboard.activityStream.ActivityStreamViewModel
import com.torrivo.ghsupervisor.features.dashboard.activityStream.AdapterActivityStream
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.skydoves.powerspinner.PowerSpinnerView

class DashboardFragment : BaseFragment() {

    /**
     * Fragment-scoped view models are created lazily through ViewModelFactory with the
     * application. The first access to dashBoardViewModel happens when it is bound to the layout
     * in onCreateView.
     */
    private val dashBoardViewModel by lazy { ViewModelProvider(this, ViewModelFactory { DashboardViewModel(requireActivity().application)}).get(DashboardViewModel::class.java) }
    internal val activityStreamViewModel by lazy { ViewModelProvider(this, ViewModelFactory { ActivityStreamViewModel(requireActivity().application)}).get(ActivityStreamViewModel::class.java) }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     * Accessing it while the fragment has no activity throws.
     */
    private val dataViewModel: DataViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(DataViewModel::class.java)
        } ?: throw Exception("Not implemented properly")
    }

    private val activityStreamAdapter by lazy { AdapterActivityStream() }
    private val materialStatsAdapter by lazy { MaterialStatsAdapter() }
    private val taskStatsAdapter by lazy { TaskStateAdapter() }

    companion object{
        val TAG = DashboardFragment::class.java.simpleName
        fun getInstance() = DashboardFragment()
    }

    /**
     * Stays null until setupActivityStream runs, and is replaced each time the view is recreated.
     */
    internal var mMaterialAdapter: CustomSpinnerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDashboardBinding.inflate(inflater, container, false).apply {
            // Binding to the fragment's lifecycle lets LiveData expressions in the layout update
            // themselves.
            lifecycleOwner = this@DashboardFragment
            vm = dashBoardViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installs the grid adapters up front; the stats observers later replace them with the
        // no-result adapter when there is no data.
        requireView().findViewById<RecyclerView>(R.id.rvMaterials)?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = materialStatsAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rvTaskStats)?.let{
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = taskStatsAdapter
        }


        setupActivityStream()

        // Every task emission refreshes both the task stats and the activity stream.
        dataViewModel.obsTasks.observe(viewLifecycleOwner, Observer {
            dashBoardViewModel.setupTaskStats(it)
            activityStreamViewModel.modifyActivityStream(it)
        })

        dataViewModel.obsEquipStates.observe(viewLifecycleOwner, Observer {
            dashBoardViewModel.setupEquipmentStats(it)
            // Passes the equipment list through the named equipmentState parameter instead of the
            // positional task argument.
            activityStreamViewModel.modifyActivityStream(equipmentState = it)
        })

        dashBoardViewModel.obsMaterialStats.observe(viewLifecycleOwner, Observer {
            // Null and empty lists are handled the same way: the grid is replaced with a
            // one-column linear layout before the no-result adapter with this message is
            // installed.
            if (it.isNullOrEmpty()){
                requireView().findViewById<RecyclerView>(R.id.rvMaterials).layoutManager = LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.rvMaterials).setNoResultAdapter("There are no updates available from the shift. Please check with the operators")
            }else {
                // The grid layout and adapter are reinstalled only when an earlier empty state
                // replaced them, so regular updates just submit the new list.
                if (requireView().findViewById<RecyclerView>(R.id.rvMaterials)?.adapter !is MaterialStatsAdapter) {
                    requireView().findViewById<RecyclerView>(R.id.rvMaterials).layoutManager = GridLayoutManager(requireContext(), 4)
                    requireView().findViewById<RecyclerView>(R.id.rvMaterials).adapter = materialStatsAdapter
                }
                materialStatsAdapter.submitList(it)
            }
        })

        dashBoardViewModel.obsTaskStatusStats.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()){
                requireView().findViewById<RecyclerView>(R.id.rvTaskStats).layoutManager = LinearLayoutManager(requireContext())
                // No message is given here, so the helper's default text is used.
                requireView().findViewById<RecyclerView>(R.id.rvTaskStats).setNoResultAdapter()
            }else{
                if (requireView().findViewById<RecyclerView>(R.id.rvTaskStats)?.adapter !is TaskStateAdapter){
                    requireView().findViewById<RecyclerView>(R.id.rvTaskStats).layoutManager = GridLayoutManager(requireContext(), 4)
                    requireView().findViewById<RecyclerView>(R.id.rvTaskStats).adapter = taskStatsAdapter
                }
                taskStatsAdapter.submitList(it)
            }
        })
    }


    private fun setupActivityStream() {
        // The order of these entries sets the spinner positions, from 0 for "Activity Stream" to 4
        // for the notifications filter.
        val spinnerData = arrayListOf<SpinnerData>()
        spinnerData.add(SpinnerData(data = "Activity Stream"))
        spinnerData.add(SpinnerData(data = "Additional Supplies"))
        spinnerData.add(SpinnerData(data = "Equipment Status"))
        spinnerData.add(SpinnerData(data = "Rejected Tasks"))
        spinnerData.add(SpinnerData(data = "Ten Min. Notifications"))
        mMaterialAdapter = CustomSpinnerAdapter(requireView().findViewById(R.id.sActivityStreamFilter), spinnerData)


        requireView().findViewById<PowerSpinnerView>(R.id.sActivityStreamFilter).apply {
            lifecycleOwner = this@DashboardFragment
            mMaterialAdapter.let {
                // mMaterialAdapter was assigned just above, so the non-null assertion holds here.
                setSpinnerAdapter(it!!)
            }
            // postValue delivers the value on the main thread later, not immediately. The matching
            // observer then calls setData.
            setOnSpinnerItemSelectedListener<SpinnerData> { position, item ->
                activityStreamViewModel.activityFilter.postValue(item.data)
                // Choosing "Activity Stream" shows the R.string.all text in the spinner instead of
                // the item label, while the posted filter value stays "Activity Stream".
                if (item.data == "Activity Stream"){
                    requireView().findViewById<PowerSpinnerView>(R.id.sActivityStreamFilter).setText(getString(R.string.all))
                }
            }
        }
        // Each change to the filter rebuilds the stream data. The result comes back through the
        // activityStream observer below.
        activityStreamViewModel.activityFilter.observe(viewLifecycleOwner, Observer {
            activityStreamViewModel.setData()
        })


        requireView().findViewById<RecyclerView>(R.id.rvActivityStream)?.let {
            it.setDivider(requireContext())
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = activityStreamAdapter
        }
        // An empty stream keeps the linear layout and swaps in the no-result adapter. A non-empty
        // stream reinstalls activityStreamAdapter only if that swap happened earlier.
        activityStreamViewModel.activityStream.observe(viewLifecycleOwner, Observer{
            if (it.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvActivityStream).setNoResultAdapter()

            }else{
                if (requireView().findViewById<RecyclerView>(R.id.rvActivityStream)?.adapter !is AdapterActivityStream)
                    requireView().findViewById<RecyclerView>(R.id.rvActivityStream).adapter = activityStreamAdapter
                requireView().findViewById<RecyclerView>(R.id.rvActivityStream).setDivider(requireContext())
                activityStreamAdapter.submitList(it)
            }
        })
    }
}
