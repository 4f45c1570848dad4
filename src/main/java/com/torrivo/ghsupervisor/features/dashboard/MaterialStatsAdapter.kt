/*
 * Displays MaterialStat entries as data-bound rows inflated from item_mateial in a RecyclerView.
 * Lists submitted to the ListAdapter are diffed with DIFF. Each row receives the stat itself plus
 * its count passed through getDecimalNumber with 2.
 */
package com.torrivo.ghsupervisor.features.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getDecimalNumber
import com.torrivo.ghsupervisor.databinding.ItemMateialBinding

class MaterialStatsAdapter :
    ListAdapter<MaterialStat, MaterialStatsAdapter.MaterialHolder>(DIFF) {
    companion object {
        /**
         * Both checks use data-class equality over name and count. An edited count therefore reads
         * as a different item, so the row is removed and reinserted rather than updated in place.
         */
        val DIFF = object : DiffUtil.ItemCallback<MaterialStat>() {
            override fun areItemsTheSame(
                oldItem: MaterialStat,
                newItem: MaterialStat
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: MaterialStat,
                newItem: MaterialStat
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialHolder {
        // Inflated as a generic binding and then cast; the cast holds only while item_mateial
        // stays a data-binding layout generating ItemMateialBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_mateial, parent, false
        )
        return MaterialHolder(binding = binding as ItemMateialBinding)
    }

    override fun onBindViewHolder(holder: MaterialHolder, position: Int) {
        val itemAt = getItem(position)
        holder.bind(itemAt)
    }

    inner class MaterialHolder(private val binding: ItemMateialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemAt: MaterialStat) {
            binding.vm = itemAt
            // The formatted count goes in its own binding variable next to the raw stat, so the
            // layout need not format the Float itself.
            binding.count = itemAt.count.getDecimalNumber(2)
        }

    }
}
