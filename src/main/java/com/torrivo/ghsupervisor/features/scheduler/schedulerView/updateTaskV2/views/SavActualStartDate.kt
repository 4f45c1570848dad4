/*
 * Holder for the actual start time card, with the same flow as the end time holder: the header
 * toggles the body, and the value asks the callback for input. bind takes only SafActualStartDate,
 * but the input request carries a new SafsActualStartDate.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views

import com.torrivo.ghsupervisor.databinding.UtiStartTimeBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualStartDate

class SavActualStartDate(
    val item: UtiStartTimeBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback
) : BaseActualItem(item) {
    private lateinit var mData: SafActualStartDate

    init {
        loadUI()
    }

    override fun loadUI() {
        item.plHeader.clHeader.setOnClickListener {
            item.clBody.toggleVisibility(
                chevron = item.plHeader.ivChevron,
                rootView = item.clRoot
            )
        }

        item.tvActualStartTimeValue.setOnClickListener {
            // Requires bound data and a valid adapter position, so taps on an unbound or detached
            // holder do nothing.
            if (this::mData.isInitialized && adapterPosition >= 0) {
                callback.requestInputFor(data = SafsActualStartDate())
            }
        }
    }

    override fun bind(data: Any) {
        if (data is SafActualStartDate) {
            mData = data
            item.apply {
                setData(data)
            }
            loadUI()
        }
    }
}
