/*
 * Displays LocationPickerModel rows with single selection. The adapter holds the selected
 * locationId in mUniqueId; a click moves it, redraws the old and new rows, and reports the id
 * through ItemSelectionCallback. Binding marks a row selected when its id matches mUniqueId.
 * DIFF_UTILS treats rows with the same locationId as the same item and compares their contents
 * with equals.
 */
package com.torrivo.ghsupervisor.features.scheduler.locationPicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemLocationPickerBinding

class LocationPickerListAdapter(val callback: ItemSelectionCallback) :
    ListAdapter<LocationPickerModel, LocationPickerListAdapter.TaskHistoryViewHolder>(DIFF_UTILS) {

    var mUniqueId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHistoryViewHolder {
        return TaskHistoryViewHolder(
            ItemLocationPickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskHistoryViewHolder, pos: Int) {
        holder.bind()
    }

    inner class TaskHistoryViewHolder(val item: ItemLocationPickerBinding) : RecyclerView.ViewHolder(item.root) {
        init {
            item.clRoot.setOnClickListener {
                // adapterPosition is negative (NO_POSITION) when the holder has no valid position,
                // for example while it is being removed, so such clicks are ignored.
                if (adapterPosition >= 0) {
                    // With no prior selection, find yields null, so indexOf returns -1 for oldPos.
                    val oldPos = currentList.indexOf(currentList.find { it.locationId == mUniqueId })
                    mUniqueId = getItem(adapterPosition).locationId
                    notifyItemChanged(oldPos)
                    notifyItemChanged(adapterPosition)
                    callback.onLocationSelected(getItem(adapterPosition).locationId)
                }
            }
        }

        fun bind() {
            getItem(adapterPosition).apply {
                // isSelected is written onto the list item itself, so the model held in
                // currentList is changed.
                isSelected = this.locationId == mUniqueId
                item.data = this
            }
        }
    }

    interface ItemSelectionCallback {
        fun onLocationSelected(locationId: String)
    }

    companion object {
        val TAG: String = LocationPickerListAdapter::class.java.name

        val DIFF_UTILS: DiffUtil.ItemCallback<LocationPickerModel> =
            object : DiffUtil.ItemCallback<LocationPickerModel>() {
                override fun areItemsTheSame(old: LocationPickerModel, model: LocationPickerModel): Boolean {
                    return old.locationId == model.locationId
                }

                override fun areContentsTheSame(old: LocationPickerModel, model: LocationPickerModel): Boolean {
                    return old.equals(model)
                }
            }
    }
}
