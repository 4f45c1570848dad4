/*
 * Shows the rows posted to obsShiftTasks in a RecyclerView, with ListAdapter diffing each newly
 * submitted list against the previous one. Each row is a data-bound ItemShiftLogBinding whose
 * layout reads the bound model.
 */
package com.torrivo.ghsupervisor.features.shiftLog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemShiftLogBinding
import com.torrivo.ghsupervisor.features.base.FragmentContentDetailsModel

class ShiftTasksAdapter :
    ListAdapter<FragmentContentDetailsModel, ShiftTasksAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * Both checks use equality, so DiffUtil treats a changed row as a removal plus an
         * insertion, not as an in-place update.
         */
        val DIFF = object : DiffUtil.ItemCallback<FragmentContentDetailsModel>() {
            override fun areItemsTheSame(
                oldItem: FragmentContentDetailsModel,
                newItem: FragmentContentDetailsModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FragmentContentDetailsModel,
                newItem: FragmentContentDetailsModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    class ViewHolder(val item: ItemShiftLogBinding) : RecyclerView.ViewHolder(
        item.root
    ) {
        fun bind(model: FragmentContentDetailsModel) {
            // Setting the binding variable lets the layout refresh its fields from the model.
            item.vm = model
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemShiftLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
