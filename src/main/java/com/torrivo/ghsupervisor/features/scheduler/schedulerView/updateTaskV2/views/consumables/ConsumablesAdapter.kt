/*
 * Shows a list of consumable rows, each with a type spinner, a count field and a delete button.
 * Spinner options come once from the configuration's entries. Edits write straight into the row's
 * ConsumableItemData object, then the whole last-submitted list is passed to the callback.
 * Deletion submits a filtered copy of that list and reports it the same way.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.consumables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CBConsumableConfigurationItemDefinition
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiItemConsumableBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData

class ConsumablesAdapter(
    private val consumablesConfiguration: CBConsumableConfiguration,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: ConsumablesUpdate
):ListAdapter<ConsumableItemData, ConsumablesAdapter.ConsumableViewHolder>(mDiffCallback) {
    /**
     * Mirrors the last list given to submitList, so deletion and callbacks work on it; null until
     * the first submit.
     */
    private var mData:List<ConsumableItemData>? = null
    /**
     * One option per configuration entry, keyed by consumableKey and labelled by consumableName,
     * built on first access and shared by every row.
     */
    val mConsumablesSpinnerData: List<SpinnerData> by lazy { toSpinnerData(consumablesConfiguration) }

    interface ConsumablesUpdate {
        fun onConsumableUpdated(totalData: List<ConsumableItemData>)
    }

    inner class ConsumableViewHolder(val item: UtiItemConsumableBinding)
        :RecyclerView.ViewHolder(item.root)
    {
        /**
         * Each row has its own spinner adapter over the shared option list.
         */
        private val mConsumableAdapter by lazy {
            CustomSpinnerAdapter(item.sConsumablesName, mConsumablesSpinnerData)
        }
        // Count input is enabled only after a consumable type has been picked
        var mIsConsumableTypePicker: Boolean = false

        init {
            with(item.sConsumablesName) {
                setSpinnerAdapter(mConsumableAdapter)
                setLifecycleOwner(this@ConsumablesAdapter.lifecycleOwner)
            }

            item.etCount.onTextSubmit {
                val currentPosition = adapterPosition

                // A negative position means the holder is not bound to a row, so the event is
                // dropped.
                if(currentPosition < 0) return@onTextSubmit

                // The parsed count is stored on the row object itself, so the next line reports
                // the updated value.
                getItem(currentPosition).value = it?.toSafeFloat()
                onConsumableChanged()
            }

            mConsumableAdapter.setOnSpinnerItemSelectedListener<SpinnerData> { _, newItem ->
                val currentPosition = adapterPosition

                if(currentPosition < 0) return@setOnSpinnerItemSelectedListener

                // Null when no configuration entry has this key.
                val picked = getConsumablesForKey(newItem.id)
                // Binding re-selects the row's own type, which is no change to report.
                val changed = getItem(currentPosition).consumableConfiguration != picked
                getItem(currentPosition).consumableConfiguration = picked
                // Once a type is picked the count field stays enabled for this holder, even after
                // it is rebound to another row.
                mIsConsumableTypePicker = true
                handleCountEnabling()
                if (changed) onConsumableChanged()
            }

            item.btnDelete.setOnClickListener {
                val currentPosition = adapterPosition

                if(currentPosition < 0) return@setOnClickListener

                val data = getItem(currentPosition)
                deleteConsumable(data)
            }
        }

        fun bind(data: ConsumableItemData) {
            // Selects the option whose id equals the row's key; a row with no or unknown
            // configuration leaves the spinner as it was.
            mConsumablesSpinnerData.firstOrNull { it.id == data.consumableConfiguration?.consumableKey }?.let {
                mConsumableAdapter.notifyItemSelected(mConsumablesSpinnerData.indexOf(it))
            }
            // Only update the text when it differs, to avoid resetting the cursor while typing
            if (item.etCount.text?.toString() != data.value?.toString())
                item.etCount.setText(data.value?.toString())
        }

        fun handleCountEnabling() {
            item.etCount.isEnabled = mIsConsumableTypePicker
        }
    }


    private fun toSpinnerData(configuration: CBConsumableConfiguration): List<SpinnerData> {
        // Throws if any entry lacks a key or name; a configuration with no data gives an empty
        // option list.
        return configuration.data?.map { SpinnerData(it.consumableKey!!, it.consumableName!!) }?.toMutableList()?: mutableListOf()
    }

    fun getConsumablesForKey(key: String): CBConsumableConfigurationItemDefinition? {
        // With duplicate keys the first entry wins.
        return consumablesConfiguration.data?.firstOrNull { it.consumableKey == key }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumableViewHolder {
        val binding = UtiItemConsumableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsumableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConsumableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun submitList(list: List<ConsumableItemData>?) {
        super.submitList(list)
        // Set after the super call, so mData always matches the list just submitted.
        mData = list
    }

    fun deleteConsumable(item: ConsumableItemData) {
        // Removes every row with the same id; if nothing was submitted yet, null is submitted and
        // the list is cleared.
        val list = mData?.filter { it.id != item.id }?.toMutableList()
        submitList(list)
        onConsumableChanged()
    }

    fun onConsumableChanged() {
        // Nothing is reported before the first submitList call.
        mData?.let { callback.onConsumableUpdated(it) }
    }

    companion object {
        private val mDiffCallback = object: DiffUtil.ItemCallback<ConsumableItemData>() {
            override fun areItemsTheSame(
                oldItem: ConsumableItemData,
                newItem: ConsumableItemData
            ): Boolean {
                // Rows are matched by their generated id, so a row keeps its identity across value
                // changes.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ConsumableItemData,
                newItem: ConsumableItemData
            ): Boolean {
                // Data class equality compares id, configuration and value together.
                return oldItem == newItem
            }
        }
    }
}
