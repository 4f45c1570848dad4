/*
 * Shows a list of locations from LocationPickerViewModel, lets the user pick one through the
 * adapter callback, and on Next saves the pick and opens ReadOnlyTaskListFragment. A progress bar
 * is shown when observers are set up and hidden on each list emission. An empty list swaps in a
 * no-result adapter. Each change of the search text asks the view model to filter again.
 */
package com.torrivo.ghsupervisor.features.scheduler.locationPicker

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.progressbar.RBAProgressBar
import com.torrivo.ghsupervisor.common.setAlphaToTint
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentLocationPickerBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList.ReadOnlyTaskListFragment

class LocationPickerFragment :
    BaseAbstractFragment<LocationPickerViewModel, FragmentLocationPickerBinding>(R.layout.fragment_location_picker),
    LocationPickerListAdapter.ItemSelectionCallback {

    private lateinit var mSelectedLocation: String

    private var mProgressBar: RBAProgressBar? = null

    /**
     * This is lazy, so the ViewModel is built through ViewModelFactory on first use and scoped to
     * this fragment by ViewModelProvider(this).
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            LocationPickerViewModel(
                this.requireActivity().application
            )
        })
            .get(LocationPickerViewModel::class.java)
    }
    override fun setViewModel(): LocationPickerViewModel = viewModel

    override fun setupViews(): FragmentLocationPickerBinding.() -> Unit = {
        rvLocationList.layoutManager = LinearLayoutManager(requireContext())
        rvLocationList.setDivider(requireContext())
        rvLocationList.adapter = mLocationListAdapter

        btnNext.setOnClickListener {
            // mSelectedLocation is assigned only in onLocationSelected, so this relies on a row
            // having been picked first.
            repoSharedPreferences.saveSelectedLocation(mSelectedLocation)
            addFragmentToContainer(ReadOnlyTaskListFragment())
        }
    }

    override fun setupObservers(): LocationPickerViewModel.() -> Unit = {
        mProgressBar = RBAProgressBar(requireContext())
        mProgressBar?.show()
        obsFilterLocationList.observe(viewLifecycleOwner, Observer<List<LocationPickerModel>> {

            // The bar is hidden on every emission, empty or not.
            mProgressBar?.hide()
            if (it.isNullOrEmpty()) {
                mBinding.rvLocationList.setNoResultAdapter(getString(R.string.no_locations_available))
            } else {
                // An empty result replaces the list adapter with the no-result adapter, so the
                // real adapter must be attached again before a non-empty list is submitted.
                if (mBinding.rvLocationList.adapter !is LocationPickerListAdapter) {
                    mBinding.rvLocationList.adapter = mLocationListAdapter
                }
                mLocationListAdapter.submitList(it)
            }
        })

        obsSearchText.observe(viewLifecycleOwner, Observer<String> {
            // Each emission of the search text runs filtering again in the view model.
            viewModel.filterData()
        })
    }

    /**
     * Recycler View Adapter
     */
    private val mLocationListAdapter: LocationPickerListAdapter by lazy {
        LocationPickerListAdapter(this)
    }

    override fun onLocationSelected(locationId: String) {
        mSelectedLocation = locationId
        mBinding.btnNext.setAlphaToTint(true)
    }
}
