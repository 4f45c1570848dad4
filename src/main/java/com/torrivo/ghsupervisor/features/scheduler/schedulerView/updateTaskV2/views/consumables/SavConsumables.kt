/*
 * Shows an expandable consumables section and keeps three copies of one list in step: the
 * adapter's rows, mConsumablesData, and the CbConsumable stored in the bound SafConsumables. bind
 * stores the data and reruns loadUI. Row edits and the add button rewrite the stored entries and
 * pass the whole SafConsumables to callback.onDataPicked.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.consumables

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbConsumableDataDefinition
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiConsumablesBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavConsumables(private val item: UtiConsumablesBinding, private val callback: UpdateTaskAdapter.DataRequestCallback, private val lifecycleOwner: LifecycleOwner) :
    BaseActualItem(item) {

    /**
     * Lazy, so every adapter that loadUI builds shares this one listener. Each report carries the
     * full row list, which replaces the stored entries before the callback fires.
     */
    private val mConsumablesSelectedAdapter by lazy {
        object : ConsumablesAdapter.ConsumablesUpdate {
            override fun onConsumableUpdated(totalData: List<ConsumableItemData>) {
                mConsumablesData = totalData
                mData?.let {
                    it.consumables = mapToConsumable(totalData)
                    callback.onDataPicked(SafsConsumables(it))
                }
            }
        }
    }
    private var mData: SafConsumables? = null
    private var mConsumablesData: List<ConsumableItemData>? = null
    /**
     * At this point mData is null, so only the header and add-button listeners are set. The list
     * part waits for bind.
     */
    init {
        loadUI()
    }
    override fun loadUI() {
        item.plHeader.clHeader.setOnClickListener {
            item.clBody.toggleVisibility(item.plHeader.ivChevron, item.clRoot)
        }

        // Skipped until the bound data carries a configuration. Each later bind builds a new
        // adapter.
        mData?.consumableConfiguration?.let { configuration ->
            val adapter = ConsumablesAdapter(configuration, lifecycleOwner, mConsumablesSelectedAdapter)
            // A null stored list becomes empty, so the first bind of data with no entries shows no
            // rows.
            val selectedData = mData?.consumables?.let { mapToConsumableData(it) } ?: mutableListOf()
            val consumableData = mConsumablesData?.toMutableList() ?: mutableListOf()
            // If the stored consumables match the current rows by content, the current rows are
            // kept so their first field survives a rebind. Otherwise rows are rebuilt from the
            // stored data, which is left as stored (not rewritten, "120" as "120.0").
            val dataToUse = when {
                selectedData.areContentsSame(consumableData) -> consumableData
                else -> selectedData
            }
            mConsumablesData = dataToUse
            adapter.submitList(dataToUse)
            item.rvConsumables.apply {
                // Prevents RecyclerView from reusing views that shouldn't be reused
                recycledViewPool.setMaxRecycledViews(0, 0)
                this.adapter = adapter
                layoutManager = LinearLayoutManager(item.root.context)
            }
        }
        item.btAddConsumable.setOnClickListener {
            val dataToAdd = mConsumablesData?.toMutableList() ?: mutableListOf()
            dataToAdd.add(ConsumableItemData())
            mData?.consumables = mapToConsumable(dataToAdd)
            mConsumablesData = dataToAdd
            // If no ConsumablesAdapter is attached yet, the blank row is still kept in
            // mConsumablesData but not shown.
            val adapter = item.rvConsumables.adapter as? ConsumablesAdapter
            adapter?.submitList(dataToAdd)
            mData?.let { data ->
                callback.onDataPicked(SafsConsumables(data))
            }

        }
    }

    /**
     * Rewrites the data of the stored CbConsumable in place, and creates a new one only when none
     * is stored. For example, value 2.5 with key K gives quantity "2.5" and type K. A row with no
     * value or configuration gives nulls.
     */
    private fun mapToConsumable(consumableData: List<ConsumableItemData>): CbConsumable {
        val cb = mData?.consumables ?: CbConsumable()
        cb.data = consumableData.map {
           CbConsumableDataDefinition(
                it.value?.toString(),
                type = it.consumableConfiguration?.consumableKey
            )
        }.toMutableList()
        return cb
    }

    /**
     * Pairs each stored entry with the first configuration item whose key equals its type, or with
     * null if none matches. Returns null when the stored data is null.
     */
    private fun mapToConsumableData(it: CbConsumable): MutableList<ConsumableItemData>? {
        return it.data?.map {
            val consumable = mData?.consumableConfiguration?.data?.firstOrNull { d -> d.consumableKey==it.type }
            ConsumableItemData(value = it.quantity?.toSafeFloat(),consumableConfiguration =  consumable)
        }?.toMutableList()
    }

    /**
     * Both copies get the same first field, so only configuration, value, order and length decide
     * equality.
     */
    private fun MutableList<ConsumableItemData>.areContentsSame(data: MutableList<ConsumableItemData>): Boolean {
        val originalList = this.map { ConsumableItemData("", it.consumableConfiguration, it.value) }.toMutableList()
        val consumableList = data.map { ConsumableItemData("", it.consumableConfiguration, it.value) }.toMutableList()
        return originalList==consumableList
    }
    override fun bind(data: Any) {
        // Data of any other type is ignored.
        if (data !is SafConsumables) return
        mData = data
        item.setData(data)
        loadUI()
    }

}
