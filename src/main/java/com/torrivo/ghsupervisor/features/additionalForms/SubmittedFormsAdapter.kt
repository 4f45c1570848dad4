/*
 * Shows CbUtilForms rows in a RecyclerView, each row inflated from item_submitted_forms with data
 * binding and filled by setting the form as the layout's vm variable. New lists arrive through
 * ListAdapter.submitList, which compares them with DIFF, and a tap on a row hands that row's form
 * to the SubmittedFormSelectionListener passed to the constructor.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemSubmittedFormsBinding

class SubmittedFormsAdapter(private val list: SubmittedFormSelectionListener) :
    ListAdapter<CbUtilForms, SubmittedFormsAdapter.FormsHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormsHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ItemSubmittedFormsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_submitted_forms, parent, false
        )
        return FormsHolder(binding)
    }

    override fun onBindViewHolder(holder: FormsHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    inner class FormsHolder(private val itemFormsBinding: ItemSubmittedFormsBinding) :
        RecyclerView.ViewHolder(itemFormsBinding.root) {

        fun bind(form: CbUtilForms) {
            itemFormsBinding.vm = form
            // Each bind sets a new listener, which replaces the one left from the row's previous
            // item.
            itemFormsBinding.root.setOnClickListener {
                // The item is looked up by the holder's position at click time, not taken from the
                // form captured at bind time.
                val item = getItem(adapterPosition)
                list.onFormSelection(item)
            }
        }
    }

    companion object {
        /**
         * ListAdapter runs these checks whenever submitList gets a new list, to decide which rows
         * to move, insert, remove or rebind.
         */
        val DIFF = object : DiffUtil.ItemCallback<CbUtilForms>() {
            override fun areItemsTheSame(oldItem: CbUtilForms, newItem: CbUtilForms): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CbUtilForms, newItem: CbUtilForms): Boolean {
                return oldItem._id == newItem._id
            }
        }
    }
}
