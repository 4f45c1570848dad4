/*
 * Shows the inspection history of the currently selected location as a list and opens a workplace
 * inspection form when an entry is picked. The view model is built with the location id read from
 * shared preferences, so the fragment throws an AssertionError if no location is selected. The
 * setupViews block attaches the history adapter and the back button. The setupObservers block
 * switches between that adapter and a no-result adapter as the observed list changes.
 */
package com.torrivo.ghsupervisor.features.locations.locationInfo

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentLocationInfoBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionFragment
import com.torrivo.ghsupervisor.features.equipment.FormType

class LocationInfoFragment :
    BaseAbstractFragment<LocationInfoViewModel, FragmentLocationInfoBinding>(R.layout.fragment_location_info),
    WorkplaceInspectionHistoryAdapter.ItemSelectionCallback {

    private val mWorkplaceInspectionHistoryAdapter by lazy {
        WorkplaceInspectionHistoryAdapter(this)
    }

    override fun setViewModel() = viewModel

    /**
     * Created lazily on first access, and the factory reads the location id only at that moment,
     * so the preferences must already hold a selection by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                return@ViewModelFactory LocationInfoViewModel(
                    this@LocationInfoFragment.requireActivity().application,
                    getLocationId()
                )
            }
        ).get(LocationInfoViewModel::class.java)
    }

    override fun setupViews(): FragmentLocationInfoBinding.() -> Unit = {
        rvWorkplaceInspectionHistoryList.layoutManager = LinearLayoutManager(requireContext())
        rvWorkplaceInspectionHistoryList.adapter = mWorkplaceInspectionHistoryAdapter

        with(ivBack) {
            setOnClickListener { popCurrentFragment() }
        }
    }

    override fun setupObservers(): LocationInfoViewModel.() -> Unit = {
        obsInspectionHistoryList.observe(
            viewLifecycleOwner,
            Observer { historyList ->
                if (!historyList.isNullOrEmpty()) {
                    // An empty or null list swaps in a no-result adapter, so a later non-empty
                    // list must restore the history adapter before submitting to it.
                    if (mBinding.rvWorkplaceInspectionHistoryList.adapter !== mWorkplaceInspectionHistoryAdapter)
                        mBinding.rvWorkplaceInspectionHistoryList.adapter = mWorkplaceInspectionHistoryAdapter
                    mWorkplaceInspectionHistoryAdapter.submitList(historyList)
                } else
                    mBinding.rvWorkplaceInspectionHistoryList.setNoResultAdapter(
                        getString(R.string.no_inspections_performed)
                    )

            }
        )
    }


    override fun onLocationSelected(locationData: CbWorkplaceForm) {
            // Entries with a null id are ignored, and the form is added only if the created
            // instance is a BaseFragment.
            locationData._id?.let {
                (EquipmentInspectionFragment.getInstance(it, FormType.WORKPLACEINSPECTION) as? BaseFragment)?.let { fragment ->
                    addFragmentToContainer(fragment)
                }
            }
    }

    /**
     * Throws rather than returning null, so the view model is never built without a location id.
     */
    @Throws(AssertionError::class)
    internal fun getLocationId(): String =
        repoSharedPreferences.getSelectedLocationId()
            ?: throw AssertionError("Cannot navigate to this fragment without locationId.")

}
