/*
 * Shows read-only task rows in a RecyclerView and lets ListAdapter work out the changes between
 * submitted lists. The diff callback treats rows with the same taskId as one item and redraws them
 * only when a field differs. Each holder keeps its inflated binding, and binding a position hands
 * that row to the layout's data variable.
 */
package com.torrivo.ghsupervisor.features.scheduler.readOnlyTaskList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torrivo.ghsupervisor.databinding.ItemReadOnlyTaskBinding

class ReadOnlyTaskListAdapter
    : ListAdapter<ReadOnlyTaskListData, ReadOnlyTaskListAdapter.TaskHolder>(diffCallback) {

    companion object {
        val TAG = ReadOnlyTaskListAdapter::class.java.name

        private val diffCallback = object : DiffUtil.ItemCallback<ReadOnlyTaskListData>() {
            override fun areItemsTheSame(
                oldItem: ReadOnlyTaskListData,
                newItem: ReadOnlyTaskListData
            ): Boolean {
                return oldItem.taskId == newItem.taskId
            }

            override fun areContentsTheSame(
                oldItem: ReadOnlyTaskListData,
                newItem: ReadOnlyTaskListData
            ): Boolean {
                // Data-class equality compares all eight fields, so a change in status or time
                // alone still rebinds the row.
                return oldItem == newItem
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding = ItemReadOnlyTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskHolder, pos: Int) {
        val data = getItem(pos)

        holder.item.setData(data)
    }


    inner class TaskHolder(val item: ItemReadOnlyTaskBinding) : RecyclerView.ViewHolder(item.root)

}
