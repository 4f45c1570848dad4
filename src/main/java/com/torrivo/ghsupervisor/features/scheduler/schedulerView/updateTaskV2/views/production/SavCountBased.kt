/*
 * Shows one count-based production entry in an expandable card and reports edits upward. bind
 * accepts only SafCountBased data, stores it in mData and calls loadUI, which fills the count
 * field and wires the header toggle and the submit handler. A submitted value is parsed, written
 * back into the field and into mData, then sent through callback wrapped in SafsActualCount.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production

import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiProdCountBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualCount
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavCountBased(
    val item: UtiProdCountBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback
) : BaseActualItem(item) {

    var mData: SafCountBased? = null

    override fun loadUI() {
        item.run {
            plHeader.clHeader.setOnClickListener { toggleVisibility(clBody, plHeader.ivChevron, clRoot) }
            etCount.setText(mData?.actualCount?.toString())
            etCount.onTextSubmit {
                // Copies the property into a local so the let block works on one stable value even
                // if bind later replaces mData.
                val mData = mData
                val floatStr = it?.toSafeFloat()
                item.etCount.setText(floatStr?.toString())
                mData?.let {
                    it.actualCount = floatStr
                    callback.onDataPicked(SafsActualCount(it))
                }
            }
        }
    }

    override fun bind(data: Any) {
        if (data is SafCountBased) {
            mData = data
            item.setData(mData!!)
            loadUI()
        }
    }

}
