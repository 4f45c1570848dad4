/*
 * Shows menu items in a RecyclerView and hides any item not marked visible. It keeps a single
 * chosen entry. A tap on an enabled row rebuilds the list from the last submitted copy, with a
 * flag true only for the tapped item, and resubmits it for diffing. About 100 ms later it reports
 * the item to the ItemSelected listener on the main thread. Rows are matched by item name and
 * redrawn when their contents are no longer equal.
 */
package com.torrivo.ghsupervisor.features.capabilities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemMenuBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MenuAdapter(val listener: ItemSelected) :
    ListAdapter<MenuItem, MenuAdapter.MenuViewHolder>(DIFF) {

    /**
     * Last filtered list handed to the base adapter; each selection rebuilds from this copy.
     */
    private var mData: List<MenuItem>? = null
    /**
     * Created on the first tap; runs the delayed listener call on the main thread.
     */
    private val uiScope by lazy {
        CoroutineScope(Dispatchers.Main + Job())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val item = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(item)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every submission, including the resubmit on selection, drops invisible items first. A null
     * list clears both the adapter and mData.
     */
    override fun submitList(list: MutableList<MenuItem>?) {
        val filterList = list?.filter { it.visible }?.toMutableList()
        super.submitList(filterList)
        mData = filterList
    }

    internal fun onMenuItemSelected(position: Int) {
        // A holder no longer bound to a row reports a negative position, so such taps are ignored.
        if (position < 0) return
        val item = getItem(position)
        // Disabled items ignore taps, with no list change and no callback.
        if (!item.enable) return
        // Clones each item with a flag that is true only where the name matches the tapped item.
        // For example, tapping B in A, B, C gives false, true, false.
        val data = mData?.map { with(MenuItem) { it.clone(it.itemName == item.itemName) } }
        submitList(data?.toMutableList())
        uiScope.launch {
            // Waits 100 ms so the listener runs after the rebuilt list has been submitted.
            delay(100L)
            listener.onItemSelected(item)
        }
    }


    inner class MenuViewHolder(val item: ItemMenuBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(data: MenuItem) {
            item.data = data
            // Marks the row text as activated when the item is selected, so state-based styling
            // can show it.
            item.tvMenuItem.isActivated = data.isSelected
            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it reflects
                // any moves since binding.
                onMenuItemSelected(adapterPosition)
            }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<MenuItem>() {
            // Identity is the item name, so two items that share a name count as the same row.
            override fun areItemsTheSame(
                oldItem: MenuItem,
                newItem: MenuItem
            ) =
                oldItem.itemName == newItem.itemName

            override fun areContentsTheSame(
                oldItem: MenuItem,
                newItem: MenuItem
            ) =
                oldItem == newItem
        }
    }
}
