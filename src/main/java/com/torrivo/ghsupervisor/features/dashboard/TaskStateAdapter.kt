/*
 * Displays TaskStats entries as data-bound rows inflated from item_task_stats in a RecyclerView.
 * It follows the same pattern as MaterialStatsAdapter: lists submitted to the ListAdapter are
 * diffed with DIFF. Each holder hands its stat to the binding as vm, and no formatting is done
 * here.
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
import com.torrivo.ghsupervisor.databinding.ItemTaskStatsBinding

class TaskStateAdapter :
    ListAdapter<TaskStats, TaskStateAdapter.TaskStatHolder>(DIFF) {
    companion object {
        /**
         * Whole-object equality over name and size decides both identity and contents, so a
         * changed size is treated as a new item rather than an update.
         */
        val DIFF = object : DiffUtil.ItemCallback<TaskStats>() {
            override fun areItemsTheSame(
                oldItem: TaskStats,
                newItem: TaskStats
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TaskStats,
                newItem: TaskStats
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStatHolder {
        // The generic binding is cast afterwards, which holds only while item_task_stats generates
        // ItemTaskStatsBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_task_stats, parent, false
        )
        return TaskStatHolder(binding = binding as ItemTaskStatsBinding)
    }

    override fun onBindViewHolder(holder: TaskStatHolder, position: Int) {
        val itemAt = getItem(position)
        holder.bind(itemAt)
    }

    inner class TaskStatHolder(private val binding: ItemTaskStatsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemAt: TaskStats) {
            // Only the stat object is bound; showing name and size is left to the layout's binding
            // expressions.
            binding.vm = itemAt
        }

    }
}
