/*
 * Shows one equipment's details and the inspections performed on it. The back button pops this
 * screen, and the update button opens a state dialog. A tapped inspection adds a detail screen.
 * The equipment id lives in the fragment arguments, and the view model factory reads it there.
 * setupViews wires the clicks and the list layout, while setupObservers switches the list between
 * a no-results adapter and the inspections adapter as obsInspections emits.
 */
package com.torrivo.ghsupervisor.features.equipment.details

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentInfoBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionFragment
import com.torrivo.ghsupervisor.features.equipment.EquipmentInspectionsAdapter
import com.torrivo.ghsupervisor.features.equipment.FormType
import com.torrivo.ghsupervisor.features.equipment.InspectionSelectionListener
import com.torrivo.ghsupervisor.features.equipment.eqState.EquipmentStateFragment

class EquipmentInfoFragment : BaseAbstractFragment<EquipmentInfoViewModel, FragmentEquipmentInfoBinding>(R.layout.fragment_equipment_info),
        InspectionSelectionListener {
    /**
     * Companion
     */
    companion object {

        /**
         * Factory to create an equipment info fragment for the given equipment id
         */
        fun getInstance(equipmentId: String): EquipmentInfoFragment {
            val equipmentInfoFragment = EquipmentInfoFragment()
            // Assigning the property writes the id into the arguments bundle, so the framework
            // restores it if the fragment is recreated.
            equipmentInfoFragment.mEquipmentId = equipmentId
            return equipmentInfoFragment
        }
    }

    /**
     * Fields
     */
    private var mEquipmentId: String
        get() = arguments?.getString("equipmentId") ?: ""
        set(value) {
            (arguments ?: Bundle().also { arguments = it }).putString("equipmentId", value)
        }

    /**
     * Adapter for equipment
     */
    internal val equipmentInspectionsAdapter: EquipmentInspectionsAdapter by lazy {
        // Lazy, so one adapter instance is created and reused; the observer checks against this
        // same instance before reattaching it.
        EquipmentInspectionsAdapter(this)
    }

    /**
     * View model
     */
    override fun setViewModel(): EquipmentInfoViewModel =
            ViewModelProvider(this, ViewModelFactory {
                // ViewModelProvider returns the existing view model for this fragment on later
                // calls, so the equipment id is only read when the view model is first created.
                EquipmentInfoViewModel(requireActivity().application, mEquipmentId)
            }).get(EquipmentInfoViewModel::class.java)

    override fun setupViews(): FragmentEquipmentInfoBinding.() -> Unit = {
        //equipment info
        ivBack.setOnClickListener {
            popCurrentFragment()
        }
        plEquipmentInfoDetails.btnUpdate.setOnClickListener { onUpdateClicked() }

        //inspections
        plEquipmentInfo.rvInspections.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setDivider(requireContext())
        }
    }

    override fun setupObservers(): EquipmentInfoViewModel.() -> Unit = {
        obsInspections.observe(viewLifecycleOwner, Observer {
            mBinding.plEquipmentInfo.rvInspections.apply {
                // A null or empty list shows the no-results adapter with the no-inspections
                // message. The inspections adapter is only reassigned when it is not already
                // attached, so repeated non-empty emissions keep the current adapter and its
                // views.
                if (it.isNullOrEmpty()) {
                    setNoResultAdapter(getString(R.string.no_inspections_performed))
                } else if (adapter != equipmentInspectionsAdapter) {
                    adapter = equipmentInspectionsAdapter
                }
            }

            //submit result to adapter
            if (!it.isNullOrEmpty())
                // Empty emissions are not submitted, so the inspections adapter keeps its last
                // non-empty list while the no-results adapter is shown.
                equipmentInspectionsAdapter.submitList(it)
        })
    }

    internal fun onUpdateClicked() {
        // The current equipment state is cast to a nullable CbEquipmentState, so a missing value
        // reaches the dialog as null. The dialog is shown in the child fragment manager, tagged
        // with this class's simple name.
        EquipmentStateFragment.getInstance(mEquipmentId, mViewModel.obsEquipmentState.value as CbEquipmentState?).show(childFragmentManager, javaClass.simpleName)
    }

    override fun onInspectionSelection(form: CbForm) {
        // Inspections with a null or empty id are ignored. Otherwise the detail screen is added
        // for that id as an INSPECTION form.
        form._id?.let {
            if (it.isNotEmpty()) {
                //further inspection details
                addFragmentToContainer(EquipmentInspectionFragment.getInstance(it, FormType.INSPECTION))
            }
        }
    }
}
