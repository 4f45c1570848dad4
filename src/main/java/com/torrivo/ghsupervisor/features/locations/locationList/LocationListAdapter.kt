/*
 * Shows LocationListData rows in a RecyclerView through a ListAdapter, and reports taps to the
 * ItemSelectionCallback passed in at construction. The DiffUtil callback matches rows by location.
 * It then compares location, activity and material to decide whether a matched row must be
 * rebound. Each view holder sets a click listener on its root layout. On a tap, the listener looks
 * up the holder's current position and sends that row's data to the callback.
 */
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
                // Same location means the same row; a change of activity or material counts as
                // an update of that row.
                return oldItem.location == newItem.location
            }

            override fun areContentsTheSame(
                oldItem: LocationListData,
                newItem: LocationListData
            ): Boolean {
                // A row counts as unchanged only when all three fields are equal. For example, the
                // same location whose activity goes from null to a value is rebound.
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
                val position = adapterPosition
                // While a holder is being removed or layout is pending, its position can be
                // NO_POSITION. Calling getItem(-1) would then throw.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = getItem(position)
                callback.onLocationSelected(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHistoryViewHolder {
        // Passing the parent supplies the layout params. attachToRoot stays false because
        // RecyclerView attaches the row itself.
        val binding = ItemLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskHistoryViewHolder, pos: Int) {
        // Sends the row data to the binding's data variable, which fills the item views.
        holder.item.setData(getItem(pos))
    }
}
