/*
 * Shows reference files in a RecyclerView, picking an image row or a PDF row from each item's
 * type. ListAdapter diffs incoming lists by docId, so callers pass new lists through submitList.
 * getItemViewType maps the type to a view-type constant, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder hands the item to that holder's bind. Tapping the image view in
 * either row reports that row's current item to the callback given at construction.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.hogModels.ReferenceImageData
import com.torrivo.ghsupervisor.databinding.ItemReferencePdfBinding
import com.torrivo.ghsupervisor.databinding.UtiItemImageBinding

class ReferenceImagesAdapter constructor(private val callback: ReferenceImagesCallback) :
    ListAdapter<ReferenceImageDisplayData, ReferenceImagesAdapter.BaseViewHolder>(
        M_DIFF_ITEM_CALLBACK
    ) {
    companion object {
        private val M_DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<ReferenceImageDisplayData>() {
            override fun areItemsTheSame(
                oldItem: ReferenceImageDisplayData,
                newItem: ReferenceImageDisplayData
            ): Boolean {
                // Identity is the docId alone, so a new entry with the same docId as an old one is
                // matched to the existing row instead of being removed and reinserted.
                return oldItem.referenceImage.docId == newItem.referenceImage.docId
            }

            override fun areContentsTheSame(
                oldItem: ReferenceImageDisplayData,
                newItem: ReferenceImageDisplayData
            ): Boolean {
                return true
            }
        }
        /**
         * View-type values that getItemViewType returns and onCreateViewHolder switches on; the
         * two must stay distinct.
         */
        private const val ITEM_TYPE_IMAGE = 1
        private const val ITEM_TYPE_PDF = 2

    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {
        abstract fun bind(data: ReferenceImageDisplayData)
    }

    inner class ImageViewHolder constructor(val item: UtiItemImageBinding) :
        BaseViewHolder(item.root) {
        init {
            item.ivImage.setOnClickListener {
                // The position is read at click time because diffs can move rows after binding. It
                // is NO_POSITION (-1) while the holder is detached or its item was just removed,
                // and the guard skips the lookup then.
                val adapterPosition = adapterPosition
                if (adapterPosition >= 0) {
                    val data = getItem(adapterPosition)
                    callback.onFilePicked(data)
                }
            }

        }

        override fun bind(data: ReferenceImageDisplayData) {
            data.thumb?.let { thumb -> item.ivImage.setImageBitmap(thumb) }
        }

    }

    inner class PdfViewHolder constructor(val item: ItemReferencePdfBinding) :
        BaseViewHolder(item.root) {
        init {
            item.ivImage.setOnClickListener {
                // Same click-time position guard as the image row.
                val adapterPosition = adapterPosition
                if (adapterPosition >= 0) {
                    val data = getItem(adapterPosition)
                    callback.onFilePicked(data)
                }
            }

        }

        override fun bind(data: ReferenceImageDisplayData) {
            // Nothing to bind for PDF items
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch throws because getItemViewType returns only the two constants.
        return when (viewType) {
            ITEM_TYPE_IMAGE -> ImageViewHolder(
                UtiItemImageBinding.inflate(inflater, parent, false)
            )
            ITEM_TYPE_PDF -> PdfViewHolder(
                ItemReferencePdfBinding.inflate(inflater, parent, false)
            )
            else -> throw AssertionError("Invalid view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // As an expression this when must cover every ReferenceImageType constant to compile, so a
        // new type needs its own branch and view type here.
        return when(data.referenceImage.type) {
            ReferenceImageData.Companion.ReferenceImageType.IMAGE -> ITEM_TYPE_IMAGE
            ReferenceImageData.Companion.ReferenceImageType.PDF -> ITEM_TYPE_PDF
        }
    }

    interface ReferenceImagesCallback {
        fun onFilePicked(file: ReferenceImageDisplayData)
    }
}
