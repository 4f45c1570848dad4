/*
 * Supplies PowerSpinner's dropdown rows through a RecyclerView adapter that keeps its own list of
 * SpinnerData. Each row's binding gets its item in onBindViewHolder, and a tap on the row title
 * goes to notifyItemSelected. That method puts the chosen row's text on the spinner, then calls
 * the optional listener. setDefaultSelection only updates the spinner and leaves the listener
 * uncalled.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemUpdateTaskSpinnerBinding
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

class CustomSpinnerAdapter(
    override val spinnerView: PowerSpinnerView,
    data: List<SpinnerData> = listOf()
) : RecyclerView.Adapter<CustomSpinnerAdapter.SpinnerItemViewHolder>(),
    PowerSpinnerInterface<SpinnerData> {
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<SpinnerData>? = null
    /**
     * setItems clears this list and copies the given items into it, so the caller's list object is
     * not kept.
     */
    private val spinnerItems = mutableListOf<SpinnerData>()

    init {
        setItems(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(itemList: List<SpinnerData>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        // The whole list can be replaced, so the entire adapter is refreshed.
        notifyDataSetChanged()
    }


    override fun getItemCount() = spinnerItems.size
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SpinnerItemViewHolder(
        ItemUpdateTaskSpinnerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: SpinnerItemViewHolder,
        position: Int
    ) {
        holder.bind(spinnerItems[position])
    }

    /**
     * The index must lie in 0 until getItemCount(), or the list lookup throws.
     */
    fun setDefaultSelection(index: Int) =
        spinnerView.notifyItemSelected(index, spinnerItems[index].data)

    override fun notifyItemSelected(index: Int) {
        // The spinner gets only the row's data string, while the listener below receives the whole
        // SpinnerData.
        spinnerView.notifyItemSelected(index, spinnerItems[index].data)
        onSpinnerItemSelectedListener?.onItemSelected(
            index,
            spinnerItems[index]
        )
    }

    inner class SpinnerItemViewHolder(val item: ItemUpdateTaskSpinnerBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(data: SpinnerData) {
            item.setData(data)
        }

        init {
            item.tvSpinnerTitle.setOnClickListener {
                // adapterPosition is -1 while the holder has no current adapter position, so such
                // taps are ignored.
                if (adapterPosition >= 0)
                    notifyItemSelected(adapterPosition)
            }
        }
    }
}
///////////////////////////////////////////////////////////////////////////
// CUSTOM SPINNER ENDS HERE
///////////////////////////////////////////////////////////////////////////
