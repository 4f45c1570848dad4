/*
 * Lists tag strings as rows bound through ItemFilterBinding, with the selection kept in the
 * adapter and not in the rows. Each holder reads mSelectedList when it binds and writes to it on a
 * tap. A recycled row therefore shows the state of the tag it now holds.
 */
package com.torrivo.ghsupervisor.features.files.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemFilterBinding

/**
 * Every tag as a checkable chip. mSelectedList starts as a copy of selectedList and follows the
 * taps; the filter screen clears it and hands it back on Done.
 */
class FileFilterAdapter(selectedList: List<String>) :
    ListAdapter<String, FileFilterAdapter.FilterHolder>(DIFF) {

    /**
     * Tags are kept in tap order; a tap removes one copy of its tag if present, otherwise appends
     * it.
     */
    val mSelectedList: MutableList<String> = selectedList.toMutableList()

    companion object {
        // Tags are compared by value for both identity and contents, so a tag that stays in a new
        // list keeps its row and needs no rebind.
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder =
        FilterHolder(ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FilterHolder(private val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: String) {
            binding.chip.isCheckable = true
            binding.name = tag
            binding.selected = mSelectedList.contains(tag)
            binding.chip.setOnClickListener {
                // remove returns false only when the tag was not selected, which is the one case
                // that adds it; e.g. with [A] selected, a tap on A leaves [] and a second tap
                // gives [A].
                if (!mSelectedList.remove(tag)) mSelectedList.add(tag)
                // Read back from the list rather than flipped, so the chip always matches
                // mSelectedList.
                binding.selected = mSelectedList.contains(tag)
            }
        }
    }
}
