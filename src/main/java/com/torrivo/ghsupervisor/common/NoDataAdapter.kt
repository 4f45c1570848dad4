/*
 * Shows one placeholder row in a RecyclerView. The adapter always reports a single item and
 * inflates the no-data layout for it. The holder copies the text stored by noMessage into that row
 * when it is bound, so a later call shows only after a rebind.
 */
package com.torrivo.ghsupervisor.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R

class NoDataAdapter : RecyclerView.Adapter<NoDataAdapter.Holder>() {
    private var message: String? = null

    fun noMessage(message: String) {
        this.message = message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_no_data, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return 1
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // With no message stored, the text view keeps whatever the inflated layout gave it.
            if (message != null) {
                val textView = itemView.findViewById(R.id.tvNoDataMMsg) as TextView
                textView.text = message
            }

        }

    }
}
