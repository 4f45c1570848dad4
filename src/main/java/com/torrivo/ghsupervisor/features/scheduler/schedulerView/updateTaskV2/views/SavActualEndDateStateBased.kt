/*
 * Holder for the state-based actual end time card. Tapping the header toggles the collapsible
 * body, and tapping the end time value asks the adapter callback for input with a new
 * SafsActualEndDateAndTime. bind accepts only SafsActualEndDateStateBased and ignores any other
 * data.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views

import com.torrivo.ghsupervisor.databinding.UtiEndTimeStateBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateAndTime
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased

class SavActualEndDateStateBased(
    val mView: UtiEndTimeStateBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback
) : BaseActualItem(mView) {
    private lateinit var mData: SafsActualEndDateStateBased

    init {
        loadUI()
    }

    override fun loadUI() {
        mView.plHeader.clHeader.setOnClickListener {
            mView.clBody.toggleVisibility(
                chevron = mView.plHeader.ivChevron,
                rootView = mView.clRoot
            )
        }

        mView.tvActualEndTimeValue.setOnClickListener {
            // The tap is ignored until bind has stored data, and while the holder has no adapter
            // position (RecyclerView.NO_POSITION is -1).
            if (this::mData.isInitialized && adapterPosition >= 0) {
                callback.requestInputFor(data = SafsActualEndDateAndTime())
            }
        }
    }


    override fun bind(data: Any) {
        if (data is SafsActualEndDateStateBased) {
            mData = data
            mView.apply {
                setData(data)
            }
            // Registers both listeners again, replacing the ones set in init.
            loadUI()
        }
    }
}
