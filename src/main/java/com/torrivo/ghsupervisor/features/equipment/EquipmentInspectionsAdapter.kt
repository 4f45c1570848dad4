/*
 * Shows CbForm inspections as RecyclerView rows, each inflated from a data-binding layout with the
 * form bound as its vm. Taps on a row go straight to the listener with that row's form.
 * ListAdapter works out list updates off the main thread using DIFF.
 */
package com.torrivo.ghsupervisor.features.equipment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemEquipmentInspectionBinding

class EquipmentInspectionsAdapter(private val listener: InspectionSelectionListener) :
    ListAdapter<CbForm, EquipmentInspectionsAdapter.InspectionHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectionHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemEquipmentInspectionBinding>(
            LayoutInflater.from(parent.context), R.layout.item_equipment_inspection, parent, false)

        return InspectionHolder(binding)
    }

    override fun onBindViewHolder(holder: InspectionHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class InspectionHolder(private val itemInspectionsBinding: ItemEquipmentInspectionBinding) :
        RecyclerView.ViewHolder(itemInspectionsBinding.root) {
        fun bind(form: CbForm) {
            itemInspectionsBinding.vm = form
            // The listener is set again on every bind, so a recycled holder reports its current
            // form and not an earlier one.
            itemInspectionsBinding.root.setOnClickListener {
                listener.onInspectionSelection(form)
            }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<CbForm>() {
            // A matching _id means the same row, so it can be moved or updated in place instead of
            // being removed and re-added.
            override fun areItemsTheSame(oldItem: CbForm, newItem: CbForm): Boolean = oldItem._id == newItem._id
            // Uses data-class equality, so any changed field redraws the row.
            override fun areContentsTheSame(oldItem: CbForm, newItem: CbForm): Boolean = oldItem == newItem
        }
    }
}
