/*
 * Lists form templates as rows with radio buttons and lets the user pick one. mSelectedPos holds
 * the adapter position of the last clicked row; each bind checks the radio button only on that
 * row, and form returns the item at that position. A click reports the model to the listener
 * first, then moves the selection and rebinds the old row.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.ghsupervisor.R

class FormSelectionAdapter(private val listener: SelectedListener) :
    ListAdapter<CbUtilFormTemplates, FormSelectionAdapter.FormsHolder>(DIFF) {

    /**
     * NO_POSITION means no row has been clicked yet.
     */
    private var mSelectedPos = RecyclerView.NO_POSITION
    val form: CbUtilFormTemplates
        get() = getItem(mSelectedPos)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormsHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_form, parent, false)
        return FormsHolder(view)
    }

    override fun onBindViewHolder(holder: FormsHolder, position: Int) {
        val model = getItem(position)
        holder.bind(model)
    }

    inner class FormsHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(model: CbUtilFormTemplates) {
            view.findViewById<RadioButton>(R.id.rbFormName)?.text = model.formName
            // Only the row at mSelectedPos is checked, so rebinding a row after mSelectedPos has
            // moved clears its button.
            view.findViewById<RadioButton>(R.id.rbFormName)?.isChecked = mSelectedPos == adapterPosition
            view.findViewById<RadioButton>(R.id.rbFormName).setOnClickListener {
                listener.onFormSelection(model)
                val previousPos = mSelectedPos
                // adapterPosition is read at click time, so it matches the row's current place in
                // the list.
                mSelectedPos = adapterPosition
                // Rebind the previously selected row so its radio button gets unchecked
                notifyItemChanged(previousPos)
            }
        }
    }

    companion object {
        /**
         * Items are matched by equals, so an item that is not equal to its old version is treated
         * as a different item rather than an update; _id is compared only for items that already
         * match.
         */
        val DIFF = object : DiffUtil.ItemCallback<CbUtilFormTemplates>() {
            override fun areItemsTheSame(oldItem: CbUtilFormTemplates, newItem: CbUtilFormTemplates): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CbUtilFormTemplates, newItem: CbUtilFormTemplates): Boolean {
                return oldItem._id == newItem._id
            }

        }
    }
}
