/*
 * Shows a read-only row of tag strings through ItemSelectedFilterBinding. The rows have no click
 * handling and are always drawn selected.
 */
package com.torrivo.ghsupervisor.features.files.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemSelectedFilterBinding

/**
 * The chips of the tags the file list is filtered by ("All" when none), shown above the files.
 */
class SelectedFilterAdapter : ListAdapter<String, SelectedFilterAdapter.SelectedHolder>(DIFF) {

    companion object {
        /**
         * Equal strings count as the same row with the same content, so resubmitting an unchanged
         * tag list moves or redraws nothing.
         */
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedHolder =
        SelectedHolder(ItemSelectedFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SelectedHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Nested rather than inner, since bind uses no adapter state.
     */
    class SelectedHolder(private val binding: ItemSelectedFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: String) {
            binding.name = tag
            // Set on every bind, because each shown tag is an active filter and no selection list
            // is consulted.
            binding.selected = true
        }
    }
}
