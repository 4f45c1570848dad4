/*
 * Shows the filtered location list and opens location details when a row is tapped. The fragment
 * gives the base class its lazily built view model and registers two observers. A change in the
 * search text calls filterData. Each emitted filtered list either installs a no-results adapter,
 * when it is null or empty, or attaches the shared LocationListAdapter and submits a copy of the
 * list. Selecting a row saves that location's id to shared preferences and then adds
 * LocationInfoFragment to the container.
 */
package com.torrivo.ghsupervisor.features.locations.locationList

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentLocationListBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.locations.locationInfo.LocationInfoFragment

class LocationListFragment :
    BaseAbstractFragment<LocationListViewModel, FragmentLocationListBinding>(R.layout.fragment_location_list),
    LocationListAdapter.ItemSelectionCallback {

    /**
     * The adapter that binds the list of locations.
     */
    private val mLocationListAdapter: LocationListAdapter by lazy {
        LocationListAdapter(this)
    }

    private val viewModel: LocationListViewModel by lazy {
        // The provider is scoped to this fragment. It keeps one view model for this fragment,
        // built with the application.
        ViewModelProvider(this, ViewModelFactory {
            LocationListViewModel(
                requireActivity().application
            )
        }).get(LocationListViewModel::class.java)
    }

    override fun setViewModel(): LocationListViewModel {
        return viewModel
    }

    /**
     * Nothing is set up here; the list is configured in the filtered-list observer.
     */
    override fun setupViews(): (FragmentLocationListBinding) -> Unit = {
    }

    override fun setupObservers(): (LocationListViewModel) -> Unit = { viewModel ->
        viewModel.obsFilteredLocationDataList.observe(viewLifecycleOwner) { taskLocationData ->
            view!!.findViewById<RecyclerView>(R.id.rvLocationList)
                .apply {
                    // A new layout manager is set on every emission.
                    layoutManager = LinearLayoutManager(requireContext())
                    if (taskLocationData.isNullOrEmpty()) {
                        val emptyText = getString(R.string.no_locations_available)
                        setNoResultAdapter(emptyText)
                    } else {
                        //show locations
                        if (adapter !is LocationListAdapter) {
                            adapter = mLocationListAdapter
                        }
                        // ListAdapter ignores a list that is the same instance it already holds.
                        // Submitting a copy makes sure the diff runs.
                        mLocationListAdapter.submitList(taskLocationData.toMutableList())
                        // This also rebinds every row, whatever the diff found.
                        mLocationListAdapter.notifyDataSetChanged()
                    }
                }
        }
        // Observe changes in the search
        viewModel.obsSearchText.observe(viewLifecycleOwner) {
            // LiveData sends its current value when observation starts, so an existing search text
            // filters the list at once.
            viewModel.filterData()
        }
    }

    /**
     * Called as soon as user clicks on any location from the list of locations.
     */
    override fun onLocationSelected(locationData: LocationListData) {
        // Save the selected location id
        repoSharedPreferences.saveSelectedLocation(locationData.location._id!!)
        // Open - Location Info Fragment
        addFragmentToContainer(LocationInfoFragment())
    }
}
