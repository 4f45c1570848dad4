/*
 * Works like the count-based card but for SafSDIncrementBased data, reporting edits as
 * SafsSDIncrement. bind ignores other data types, and loadUI re-reads mData each time, so every
 * bind refreshes the field and registers the listeners again.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production

import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiProdSDIncrementBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsSDIncrement
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavSDIncrement(
    val item: UtiProdSDIncrementBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback
) : BaseActualItem(item) {

    var mData: SafSDIncrementBased? = null

    override fun loadUI() {
        item.run {
            plHeader.clHeader.setOnClickListener { toggleVisibility(clBody, plHeader.ivChevron, clRoot) }
            etCount.setText(mData?.actualCount?.toString())
            etCount.onTextSubmit {
                val mData = mData
                val floatStr = it?.toSafeFloat()
                // The field is rewritten with the parsed value so it shows what was stored, and it
                // is cleared when parsing gives null.
                item.etCount.setText(floatStr?.toString())
                // With no bound data the edit only changes the field, and nothing is stored or
                // reported.
                mData?.let {
                    it.actualCount = floatStr
                    callback.onDataPicked(SafsSDIncrement(it))
                }
            }
        }
    }

    override fun bind(data: Any) {
        if (data is SafSDIncrementBased) {
            mData = data
            item.setData(mData!!)
            loadUI()
        }
    }

}
