/*
 * Shows a list of StringData rows in a RecyclerView, using either single-choice or multi-choice
 * rows for the whole adapter. A single-choice tap reports the item id through the callback. A
 * multi-choice tap toggles isSelected on the item, redraws the row and reports a check, an uncheck
 * or an error. The limit check counts selected entries in the list given to setOriginalList, so
 * that list must be set before taps for maxNumber to take effect.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.databinding.ItemMultiSelectBinding
import com.torrivo.ghsupervisor.databinding.ItemSingleSelectBinding

@Suppress("LeakingThis")
class StringAdapter(
	private val selectionType: SELECTION_TYPE,
	val callback: ItemSelectionCallback,
	private val shouldCapitalize: Boolean = true,
	private val maxNumber: Int?
) : ListAdapter<StringData, RecyclerView.ViewHolder>(DIFF_UTILS) {

	companion object {
		val TAG: String = StringAdapter::class.java.name
		private const val VIEW_TYPE_SINGLE_SELECT = 0
		private const val VIEW_TYPE_MULTI_SELECT = 1

		/**
		 * Items match by itemId, while contents compare all four data-class fields, so a copy with
		 * a different isSelected or isEnabled counts as changed.
		 */
		val DIFF_UTILS = object : DiffUtil.ItemCallback<StringData>() {

			override fun areItemsTheSame(old: StringData, new: StringData): Boolean {
				return old.itemId == new.itemId
			}

			override fun areContentsTheSame(old: StringData, new: StringData): Boolean {
				return old == new
			}
		}
	}

	/**
	 * Used only to count selections against maxNumber; submitList does not fill it.
	 */
	private val mOriginalList = mutableListOf<StringData>()

	/**
	 * Appends to any earlier entries, so calling this twice with the same list counts each item
	 * twice.
	 */
	fun setOriginalList(list: List<StringData>) {
		mOriginalList.addAll(list)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			VIEW_TYPE_SINGLE_SELECT -> {
				val inflater = LayoutInflater.from(parent.context)
				val dataBinding = ItemSingleSelectBinding.inflate(inflater, parent, false)
				return SingleSelectViewHolder(dataBinding)
			}
			VIEW_TYPE_MULTI_SELECT -> {
				val inflater = LayoutInflater.from(parent.context)
				val dataBinding = ItemMultiSelectBinding.inflate(inflater, parent, false)
				return MultiSelectViewHolder(dataBinding)
			}
			else -> throw AssertionError("Invalid view type received. $viewType")
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is SingleSelectViewHolder) holder.bind()
		else if (holder is MultiSelectViewHolder) holder.bind()
	}

	/**
	 * Every row gets the same view type, chosen from selectionType.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (selectionType) {
			SELECTION_TYPE.SINGLE_SELECT -> VIEW_TYPE_SINGLE_SELECT
			SELECTION_TYPE.MULTI_SELECT -> VIEW_TYPE_MULTI_SELECT
		}
	}

	inner class SingleSelectViewHolder(val item: ItemSingleSelectBinding) :
		RecyclerView.ViewHolder(item.root) {

		init {
			item.tvLocationName.isAllCaps = shouldCapitalize
			item.clRoot.setOnClickListener {
				// adapterPosition is negative when the holder is no longer bound to an item, so
				// such clicks are ignored.
				if (adapterPosition >= 0) {
					callback.onItemSelected(getItem(adapterPosition).itemId)
				}
			}
		}

		fun bind() {
			item.setData(getItem(adapterPosition))
		}
	}

	inner class MultiSelectViewHolder(val item: ItemMultiSelectBinding) :
		RecyclerView.ViewHolder(item.root) {

		init {
			item.tvLocationName.isAllCaps = shouldCapitalize
			item.clRoot.setOnClickListener {
				val pos = adapterPosition
				// Taps on disabled items do nothing.
				if (pos >= 0 && getItem(pos).isEnabled) {
					val data = getItem(pos)
					// Checking is only allowed while the selection limit is not reached
					if (data.isSelected || isMaxSelected()) {
						// Example: with maxNumber 2 and two items already selected, tapping a
						// third item leaves it unchecked, reports onItemUnChecked, then onError
						// because the count is still 2.
						data.isSelected = false
						item.setData(data)
						callback.onItemUnChecked(data.itemId)
						if (isMaxSelected()) callback.onError()
					} else {
						data.isSelected = true
						item.setData(data)
						callback.onItemChecked(data.itemId)
					}
				}
			}
		}

		// True when a limit is set and the selected items of the original list reach it
		fun isMaxSelected(): Boolean {
			// A null maxNumber means no limit, and only an exact match counts, so a count above
			// the limit returns false.
			maxNumber?.apply {
				val selectedItems = mOriginalList.filter { it.isSelected }
				if (this == selectedItems.size) return true
			}
			return false
		}

		fun bind() {
			item.setData(getItem(adapterPosition))
		}
	}

	/**
	 * Single-choice rows call onItemSelected, and multi-choice rows call the other three.
	 */
	interface ItemSelectionCallback {
		fun onItemSelected(itemId: String)

		fun onItemChecked(itemId: String)

		fun onItemUnChecked(itemId: String)

		fun onError()
	}
}
