/*
 * Binds CbFile items to ItemFilesBinding cards. The file itself is set as the binding's viewModel,
 * while the icon and tag chips are set in code. Clicks go to the OnClicked listener given at
 * construction, which receives the file at the holder's current position.
 */
package com.torrivo.ghsupervisor.features.files.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.torrivo.data.models.CbFile
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.ItemFilesBinding

/**
 * The company files as cards: name, a PDF or image icon and one chip per tag. Tapping a card
 * passes its file to onClicked.
 */
class FilesAdapter(private val mContext: Context, private val mListener: OnClicked) :
    ListAdapter<CbFile, FilesAdapter.FileHolder>(DIFF) {

    interface OnClicked {
        fun onClicked(file: CbFile)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<CbFile>() {
            // Rows are matched by _id, so a file whose fields change keeps its card; CbFile's
            // equals then decides whether that card is rebound.
            override fun areItemsTheSame(oldItem: CbFile, newItem: CbFile): Boolean =
                oldItem._id == newItem._id

            override fun areContentsTheSame(oldItem: CbFile, newItem: CbFile): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder =
        FileHolder(ItemFilesBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FileHolder(private val binding: ItemFilesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: CbFile) {
            binding.viewModel = file
            binding.ivIcon.setImageResource(
                if (file.mimeType == CbFile.MIME_TYPE_PDF) R.drawable.ic_file else R.drawable.ic_image
            )
            // A recycled card drops the chips of the file it showed before.
            binding.cGroup.removeAllViews()
            // Null tags add no chips, which leaves the group empty after the clear above.
            file.tags?.forEach { tag ->
                binding.cGroup.addView(Chip(mContext).apply { text = tag })
            }
            binding.root.setOnClickListener {
                // The position is read at click time, not captured in bind, so a card moved by a
                // later diff still reports its current file; NO_POSITION, as during a removal, is
                // ignored.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) mListener.onClicked(getItem(pos))
            }
        }
    }
}
