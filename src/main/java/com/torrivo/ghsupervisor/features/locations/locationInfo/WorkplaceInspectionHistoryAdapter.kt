/*
 * Shows inspection forms in a RecyclerView and forwards taps to a caller-supplied callback.
 * DiffUtil matches rows by _id. It treats a row as unchanged when the update time, owner username
 * and three counts are equal. Each row binds its form through the binding's setData, and a tap on
 * the row root sends the form at the holder's current position to the callback.
 */
package com.torrivo.ghsupervisor.features.locations.locationInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.ghsupervisor.databinding.ItemWorkplaceInspectionHistoryBinding

class WorkplaceInspectionHistoryAdapter(private val callback: ItemSelectionCallback) : ListAdapter<CbWorkplaceForm, WorkplaceInspectionHistoryAdapter.WorkplaceInspectionItemHolder>(DIFF_UTILS) {
    companion object {
        val TAG = WorkplaceInspectionHistoryAdapter::class.java.name

        val DIFF_UTILS = object : DiffUtil.ItemCallback<CbWorkplaceForm>() {
            override fun areItemsTheSame(old: CbWorkplaceForm, new: CbWorkplaceForm): Boolean {
                // Rows count as the same item when their _id values are equal, even if other
                // fields differ.
                return old._id == new._id
            }

            override fun areContentsTheSame(old: CbWorkplaceForm, new: CbWorkplaceForm): Boolean {
                // Only these five fields are compared; a change in any other field of the form
                // does not rebind the row.
                return old.updatedAt == new.updatedAt && old.owner?.username == new.owner?.username && old.okCount == new.okCount && old.nrCount == new.nrCount && old.crCount == new.crCount
            }

        }
    }

    inner class WorkplaceInspectionItemHolder(val item: ItemWorkplaceInspectionHistoryBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.clRoot.setOnClickListener {
                // The position is read at tap time, so it reflects moves made after binding.
                // NO_POSITION means the holder has no current item, and the tap is dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position).let { data ->
                        callback.onLocationSelected(data)
                    }
                }
            }

        }
    }

    /**
     * The callback receives the tapped inspection form.
     */
    interface ItemSelectionCallback {
        fun onLocationSelected(locationData: CbWorkplaceForm)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkplaceInspectionItemHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemWorkplaceInspectionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkplaceInspectionItemHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkplaceInspectionItemHolder, pos: Int) {
        holder.item.setData(getItem(pos))

    }
}
