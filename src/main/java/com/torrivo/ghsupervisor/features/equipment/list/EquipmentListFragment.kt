/*
 * Shows the equipment list in a recycler view, built from equipment state data held in an
 * activity-scoped view model. New equipment data and changes to the search text both send the
 * current data through the list view model's filter. The filtered result either shows the
 * equipment adapter or a no-result message. Picking an item opens its info fragment in the
 * container. An update request first looks up the stored equipment state in ioScope, then shows
 * the state dialog from uiScope.
 */
package com.torrivo.ghsupervisor.features.equipment.list

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentListBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.DataViewModel
import com.torrivo.ghsupervisor.features.equipment.EquipmentListViewModel
import com.torrivo.ghsupervisor.features.equipment.EquipmentStateDataWithUser
import com.torrivo.ghsupervisor.features.equipment.EquipmentsAdapter
import com.torrivo.ghsupervisor.features.equipment.details.EquipmentInfoFragment
import com.torrivo.ghsupervisor.features.equipment.eqState.EquipmentStateFragment
import kotlinx.coroutines.launch

class EquipmentListFragment :
    BaseAbstractFragment<EquipmentListViewModel, FragmentEquipmentListBinding>(R.layout.fragment_equipment_list),
    EquipmentsAdapter.EquipmentSelectionListener {

    /**
     * Getting it from the activity means this fragment reads the same equipment data instance as
     * other fragments of that activity.
     */
    private val dataViewModel: DataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DataViewModel::class.java)
    }

    private val mAdapter: EquipmentsAdapter by lazy {
        EquipmentsAdapter(this)
    }

    /**
     * The factory builds the view model with the activity's application, and the provider keeps
     * that instance for this fragment's lifetime.
     */
    override fun setViewModel(): EquipmentListViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory { EquipmentListViewModel(requireActivity().application) }
        ).get(EquipmentListViewModel::class.java)
    }

    override fun setupViews(): (FragmentEquipmentListBinding.() -> Unit) = {
        rvEquipments.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.setDivider(requireContext())
        }
    }

    override fun setupObservers(): (EquipmentListViewModel.() -> Unit) = {
        dataViewModel.obsEquipmentStateData.observe(viewLifecycleOwner, {
            // The progress bar is hidden on every emission, including null, so it never stays
            // visible once data has arrived.
            prbBar.hide()
            it?.let { mViewModel.filterEquipmentList(it) }
        })

        mViewModel.obsSearchText.observe(viewLifecycleOwner, { dataViewModel.obsEquipmentStateData.value?.let { mViewModel.filterEquipmentList(it) } })

        mViewModel.obsEquipmentStateData.observe(viewLifecycleOwner, { equipments ->
            if (equipments.isNullOrEmpty()) {
                mBinding.rvEquipments.setNoResultAdapter(getString(R.string.no_equipments_available))
            } else {
                // After an empty result the list shows the no-result adapter, so the equipment
                // adapter is put back before the new list is submitted.
                if (mBinding.rvEquipments.adapter !is EquipmentsAdapter)
                    mBinding.rvEquipments.adapter = mAdapter
                mAdapter.submitList(equipments)
            }
        })
    }

    override fun onEquipmentSelection(equipment: EquipmentStateDataWithUser) {
        addFragmentToContainer(
            EquipmentInfoFragment.getInstance(equipment.equipmentStateData.equipmentId)
        )
    }

    override fun onUpdate(equipment: EquipmentStateDataWithUser) {
        ioScope.launch {
            val equipmentStateId = equipment.equipmentStateData.equipmentStateId
            // A null or empty state id skips the lookup, and the dialog then opens with a null
            // state.
            val equipmentState: CbEquipmentState? = if (equipmentStateId.isNullOrEmpty())
                null
            else
                mViewModel.getEquipmentState(equipmentStateId)

            // The dialog is started only after the lookup has finished, so it always gets the
            // loaded state, or null.
            uiScope.launch {
                EquipmentStateFragment.getInstance(
                    equipment.equipmentStateData.equipmentId,
                    equipmentState
                ).show(childFragmentManager, this::class.java.simpleName)
            }
        }

    }
}
