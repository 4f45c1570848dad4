/*
 * Shows task history entries in a RecyclerView, inflating one data-bound row per entry and
 * assigning the entry to the binding's vm variable. Lists submitted through ListAdapter are diffed
 * with DIFF, which matches rows by id.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemTaskDetailsBinding

class TaskHistoryAdapter : ListAdapter<TaskHistoryData, TaskHistoryAdapter.TaskProgressHolder>(DIFF) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskProgressHolder {
        // attachToRoot is false because the RecyclerView attaches each row view itself.
        val binding = DataBindingUtil.inflate<ItemTaskDetailsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_task_details,
                parent,
                false
        )

        return TaskProgressHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskProgressHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class TaskProgressHolder(private val itemBinding: ItemTaskDetailsBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(history: TaskHistoryData) {
            itemBinding.vm = history
        }
    }

    companion object {

        val DIFF = object : DiffUtil.ItemCallback<TaskHistoryData>() {

            override fun areItemsTheSame(oldItem: TaskHistoryData, newItem: TaskHistoryData) = oldItem.id == newItem.id

            // Data class equality compares id, message, timeStamp and updatedBy, so an entry whose
            // message changes but whose id stays the same is rebound in place.
            override fun areContentsTheSame(oldItem: TaskHistoryData, newItem: TaskHistoryData) = oldItem == newItem
        }
    }
}
