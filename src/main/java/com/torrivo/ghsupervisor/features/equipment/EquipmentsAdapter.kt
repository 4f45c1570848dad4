/*
 * Shows a list of EquipmentStateDataWithUser rows in a RecyclerView and sends taps to the listener
 * given by the owner. Each row is inflated from a data-binding layout and bound by setting its
 * data variable. New lists arrive through ListAdapter.submitList, and the diff callback decides
 * which rows are kept, moved or rebound. Click handlers look up the current item by adapter
 * position when tapped, rather than holding on to the item that was bound.
 */
package com.torrivo.ghsupervisor.features.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemEquipmentsBinding

class EquipmentsAdapter constructor(
        private val equipmentSelectionListener: EquipmentSelectionListener
) : ListAdapter<EquipmentStateDataWithUser, EquipmentsAdapter.EquipmentHolder>(diffCallback) {

    companion object {

        /**
         * Static fields
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EquipmentStateDataWithUser>() {
            // Rows count as the same item when equipmentId matches. A changed state for the same
            // equipment is therefore treated as an update in place, not as a remove plus an
            // insert.
            override fun areItemsTheSame(oldItem: EquipmentStateDataWithUser, newItem: EquipmentStateDataWithUser): Boolean =
                    oldItem.equipmentStateData.equipmentId == newItem.equipmentStateData.equipmentId

            // Compares with the equals of EquipmentStateDataWithUser, so a row is rebound whenever
            // that comparison reports a difference.
            override fun areContentsTheSame(oldItem: EquipmentStateDataWithUser, newItem: EquipmentStateDataWithUser): Boolean =
                    oldItem == newItem
        }
    }

    /**
     * Setup
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentHolder =
            EquipmentHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_equipments,
                    parent,
                    false))

    override fun onBindViewHolder(holder: EquipmentHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner, so the holder can reach the adapter's getItem and the listener passed to the adapter.
     */
    inner class EquipmentHolder constructor(private val item: ItemEquipmentsBinding) : RecyclerView.ViewHolder(item.root) {

        /**
         * Initializers
         */
        init {
            item.clRoot.setOnClickListener {
                // adapterPosition is -1 (NO_POSITION) while a holder is being removed or not yet
                // laid out. getItem(-1) would throw, so such taps are dropped.
                if (adapterPosition >= 0)
                    equipmentSelectionListener.onEquipmentSelection(getItem(adapterPosition))
            }

            // The same position guard applies here; this button calls onUpdate rather than
            // onEquipmentSelection.
            item.btnUpdate.setOnClickListener {
                if (adapterPosition >= 0)
                    equipmentSelectionListener.onUpdate(getItem(adapterPosition))
            }

        }

        /**
         * Setup
         */
        fun bind(equipmentStateData: EquipmentStateDataWithUser) {
            //bind any databinding variables by calling `item.variableName = listItem`
            item.setData(equipmentStateData)
        }
    }

    /**
     * Interface definition for a callback to be invoked when an equipment is selected
     */
    interface EquipmentSelectionListener {

        fun onEquipmentSelection(equipment: EquipmentStateDataWithUser)
        fun onUpdate(equipment: EquipmentStateDataWithUser)
    }
}
