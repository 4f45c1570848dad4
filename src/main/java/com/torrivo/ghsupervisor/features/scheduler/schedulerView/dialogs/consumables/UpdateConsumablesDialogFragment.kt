/*
 * Shows a right-side dialog where the user edits consumable quantities for one operation and
 * returns the result through the caller's OnConsumablesUpdate. The view model loads the
 * consumables setup for the operation and posts a list, which the observer hands to the adapter.
 * Each edit in the adapter comes back through onConsumablesUpdated, which changes
 * initialConsumablesData in place. On OK, entries with no positive quantity are dropped, and the
 * same object is passed to the callback before the dialog closes.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbConsumableDataDefinition
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.hide
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.databinding.DialogUpdateConsumablesBinding
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity

class UpdateConsumablesDialogFragment(
    private val operation: String,
    private val initialConsumablesData: CbConsumable = CbConsumable(),
    private val callback: OnConsumablesUpdate
) : DialogFragment(), ConsumablesAdapter.ItemSelectionCallback {

    // The system makes a shown dialog again through this, but the caller's callback went with the
    // old screen, so the dialog made again closes.
    constructor() : this("", CbConsumable(), object : OnConsumablesUpdate {
        override fun onConsumablesUpdated(updatedConsumables: CbConsumable) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /** views for the dialog */
    private lateinit var mBinding: DialogUpdateConsumablesBinding

    /** Adapter for the consumables list*/
    private val mConsumablesAdapter: ConsumablesAdapter by lazy {
        // The cast requires the host activity to be a DashboardActivity; any other host throws a
        // ClassCastException when the adapter is first used.
        ConsumablesAdapter( this, requireActivity() as DashboardActivity)
    }

    /** view model for this dialog*/
    private val mViewModel: UpdateConsumablesViewModel by lazy {
        // The factory passes the operation and the starting data into the view model, which is
        // scoped to this fragment.
        ViewModelProvider(
            this,
            ViewModelFactory { UpdateConsumablesViewModel(operation, initialConsumablesData, requireActivity().application) }
        )[UpdateConsumablesViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside does not close the dialog, so the OK button is the on-screen way to hand
        // back results.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.windowAnimations = R.style.DialogSideInOutAnimation
        dialog.window?.setGravity(Gravity.END)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, after the window exists, giving a panel 1200 pixels wide and full
        // height that, with the END gravity above, sits on the right edge.
        dialog?.window?.setLayout(1200, MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_update_consumables, container, false
        )
        // Data-bound views in the layout can observe the view model's LiveData only with a
        // lifecycle owner set.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        mBinding.rvDataList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setDivider(requireContext())
            adapter = mConsumablesAdapter
        }

        mBinding.btnOkay.setOnClickListener {
            // filter only those that has value in it
            initialConsumablesData.data = initialConsumablesData.data?.filter { it.quantity?.toDouble()?.toFloat() ?: 0F > 0 }?.toMutableList()
            callback.onConsumablesUpdated(initialConsumablesData)
            dismiss()
        }
    }

    private fun setupObservers() {
        // A null or empty list is ignored, so the progress bar stays visible when no active
        // consumables exist.
        mViewModel.obsConsumablesListData.observe(viewLifecycleOwner, { list ->
            if (!list.isNullOrEmpty()) {
                mConsumablesAdapter.submitList(list.toMutableList())
                mBinding.progressBar.hide()
            }
        })
    }

    override fun onConsumablesUpdated(consumablesData: ConsumablesData) {
        // is data already present
        initialConsumablesData.data?.firstOrNull {
            // An existing entry is matched by type equal to the configuration's consumable key;
            // only the first match is changed.
            it.type == consumablesData.consumableConfiguration.consumableKey
        }?.let {
            // The float is stored as text, so 3f becomes "3.0". If data is null, neither the
            // update nor the add happens.
            it.quantity = consumablesData.value.toString()
        } ?: initialConsumablesData.data?.add(
            CbConsumableDataDefinition(consumablesData.value.toString(),consumablesData.consumableConfiguration.consumableKey)
        )
    }

    /** Callback for updated consumables */
    interface OnConsumablesUpdate {
        fun onConsumablesUpdated(updatedConsumables: CbConsumable)
    }

}
