package com.torrivo.ghsupervisor.features.locations.locationList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemLocationBinding

class LocationListAdapter(
    private val callback: ItemSelectionCallback
) : ListAdapter<LocationListData, LocationListAdapter.TaskHistoryViewHolder>(DIFF_UTILS) {

    companion object {
        val TAG = LocationListAdapter::class.java.name
        val DIFF_UTILS = object : DiffUtil.ItemCallback<LocationListData>() {
            override fun areItemsTheSame(
                oldItem: LocationListData,
                newItem: LocationListData
            ): Boolean {
                // Whole-object equality: a row whose activity or material changed counts as a
                // different item, not an updated one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: LocationListData,
                newItem: LocationListData
            ): Boolean {
                // Compares the same three fields that data-class equality covers.
                return (oldItem.location == newItem.location &&
                        oldItem.lastKnownActivity == newItem.lastKnownActivity &&
                        oldItem.lastKnownMaterial == newItem.lastKnownMaterial)
            }
        }
    }

    interface ItemSelectionCallback {
        fun onLocationSelected(locationData: LocationListData)
    }

    inner class TaskHistoryViewHolder(val item: ItemLocationBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.clRoot.setOnClickListener {
                // Position is read at click time, so the callback gets the item now shown in this
                // row, not the one from when the holder was created.
                val data = getItem(adapterPosition)
                callback.onLocationSelected(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHistoryViewHolder {
        val binding = ItemLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskHistoryViewHolder, pos: Int) {
        holder.item.setData(getItem(pos))
    }
}
