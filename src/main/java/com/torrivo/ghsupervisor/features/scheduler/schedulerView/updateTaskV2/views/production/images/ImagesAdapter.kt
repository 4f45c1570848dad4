/*
 * Shows image thumbnails as bitmaps in a RecyclerView list and reports taps through
 * ImagesCallback. ListAdapter diffs each submitted list with mDiffCallback, and each holder
 * inflates its own item binding and draws the thumb bitmap. The click listener is set once per
 * holder and looks up the current item by position only at tap time, so a recycled holder always
 * opens the item it currently shows.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.UtiItemImageBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages.Companion.ThumbDisplayData

class ImagesAdapter(private val callback: ImagesCallback) :
    ListAdapter<ThumbDisplayData, ImagesAdapter.ImagesViewHolder>(mDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
        return ImagesViewHolder(
            UtiItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ImagesViewHolder(val item: UtiItemImageBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.ivImage.setOnClickListener {
                val pos: Int = adapterPosition
                // adapterPosition is -1 (NO_POSITION) while the holder is detached or its item is
                // removed before layout, so such taps are skipped.
                if (pos >= 0) {
                    callback.openImage(getItem(pos))
                }
            }
        }

        fun bind(data: ThumbDisplayData) {
            item.ivImage.setImageBitmap(data.thumb)
        }

    }

    interface ImagesCallback {
        fun openImage(thumbData: ThumbDisplayData)
    }

    companion object {
        private val mDiffCallback = object : DiffUtil.ItemCallback<ThumbDisplayData>() {
            override fun areItemsTheSame(
                oldItem: ThumbDisplayData,
                newItem: ThumbDisplayData
            ): Boolean {
                return oldItem.docId == newItem.docId
            }

            override fun areContentsTheSame(
                oldItem: ThumbDisplayData,
                newItem: ThumbDisplayData
            ): Boolean {
                // Contents are compared by docId alone, so two items with the same docId count as
                // unchanged and are not rebound, even if their thumb bitmaps differ.
                return oldItem.docId == newItem.docId
            }
        }
    }
}
