/*
 * Shows task rows in a RecyclerView as one flat list where each header row is followed by its
 * child rows, and the header's type decides which holder binds it. setList and setEquipmentIcons
 * replace their backing lists wholesale and redraw every row. Clicking a header moves its
 * following children out of list into that header's invisibleChildren and back again, so list plus
 * the hidden lists together hold every row. Equipment icons are found in blobList by a file name
 * built from the equipment type, and child clicks pass the task id to listener.
 */
package com.torrivo.ghsupervisor.features.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getDuration
import com.torrivo.ghsupervisor.databinding.ItemChildTasksBinding
import com.torrivo.ghsupervisor.databinding.ItemHeaderTasksBinding

@Deprecated("It is not list adapter")
class TasksAdapter(
    private val isOperatorBased: Boolean,
    internal val listener: ItemSelected
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row order is a header followed by its children; collapsing and expanding a header edits this
     * list in place.
     */
    internal val list = ArrayList<TasksDisplayModel>()
    /**
     * Icons searched by getBlob; while empty, every icon binding gets null.
     */
    private val blobList = ArrayList<CbBlob>()

    fun setList(list : List<TasksDisplayModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setEquipmentIcons(list: ArrayList<CbBlob>) {
        blobList.clear()
        blobList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any viewType other than HEADER is built as a child row.
        if (viewType == HEADER) {
           return HeaderHolder(ItemHeaderTasksBinding.inflate(layoutInflater, parent, false))
        } else
            return ChildHolder(ItemChildTasksBinding.inflate(layoutInflater, parent, false))

    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType reads the same viewType from list that is
        // checked here.
        if (list[position].viewType != HEADER)
            (holder as ChildHolder).bind(list[position])
        else
            (holder as HeaderHolder).bind(list[position])
    }

    inner class HeaderHolder(internal val itemViewBinding: ItemHeaderTasksBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(model: TasksDisplayModel) {
            itemViewBinding.viewModel = model
            itemViewBinding.lastUpdated =
                "Updated " + getDuration(model.duration, getCurrentDateInServerFormat())+" Ago"
            // A header shows the highlighted icons of its first two children; with null or empty
            // childrens, blob1 is null and iconTextOne is "UN".
            val blob = model.childrens?.firstOrNull()?.equipmentType?.getEquipmentTypeBlobName(true)?.let {
                getBlob(
                    it
                )
            }
            itemViewBinding.blob1 = blob
            itemViewBinding.iconTextOne = getIconText(model.childrens?.firstOrNull()?.equipmentType)
            // Slot two is set to null when there is no second child, so a reused holder does not
            // keep the previous row's icon.
            if (!model.childrens.isNullOrEmpty()) {
                if (model.childrens!!.size >= 2) {
                    val blob2 =
                        model.childrens!![1].equipmentType?.getEquipmentTypeBlobName(true)
                            ?.let { getBlob(it) }
                    itemViewBinding.blob2 = blob2
                    val iconText = getIconText(model.childrens!![1].equipmentType)
                    itemViewBinding.iconTextTwo = iconText
                } else {
                    itemViewBinding.blob2 = null
                    itemViewBinding.iconTextTwo = null

                }
            } else {
                itemViewBinding.blob2 = null
                itemViewBinding.iconTextTwo = null
            }
            // A null invisibleChildren means expanded (up arrow, summary views gone); non-null
            // means collapsed (down arrow, summary shown), so rebinding restores the state from
            // the model.
            if(model.invisibleChildren==null) {
                itemViewBinding.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                handleVisibility(View.GONE)
            }
            else {
                itemViewBinding.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                handleVisibility(View.VISIBLE)
            }
            itemViewBinding.root.setOnClickListener {
                if (model.invisibleChildren == null) {
                    // Collapse: move the following child rows into the header's hidden list
                    model.invisibleChildren = ArrayList()
                    // indexOf returns the first row equal to model.
                    val indexHeader = list.indexOf(model)
                    var i = indexHeader + 1
                    var count = 0
                    // removeAt(i) shifts the next row into slot i, so i never moves; for a header
                    // at 3 with children at 4 and 5 and a header at 6, slot 4 is removed twice and
                    // count is 2.
                    while (list.size > i && list[i].viewType != HEADER) {
                        model.invisibleChildren?.add(list.removeAt(i))
                        count++
                    }
                    // i is still indexHeader + 1 here, the first removed position.
                    notifyItemRangeRemoved(i, count);
                    itemViewBinding.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                    handleVisibility(View.VISIBLE)
                } else {
                    // Expand: put the hidden child rows back after the header
                    val indexHeader = list.indexOf(model)
                    var i = indexHeader + 1
                    // Children go back in their stored order; a header at 3 with two hidden
                    // children reinserts them at 4 and 5, leaving i at 6, so the count is 6 - 3 -
                    // 1 = 2.
                    for (invisibleChild in model.invisibleChildren!!) {
                        list.add(i++, invisibleChild)
                    }
                    notifyItemRangeInserted(indexHeader + 1, i - indexHeader - 1);
                    itemViewBinding.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                    // Setting null marks the header expanded again for later clicks and rebinds.
                    model.invisibleChildren = null
                    handleVisibility(View.GONE)
                }
            }
        }

        /**
         * Shows or hides the header's summary views, which are visible only while collapsed.
         */
        internal fun handleVisibility(visibility: Int) {
            itemViewBinding.ivEquip1.visibility = visibility
            itemViewBinding.ivEquip2.visibility = visibility
            itemViewBinding.tvEquipCount.visibility = visibility
            itemViewBinding.tvOperation1.visibility = visibility
            itemViewBinding.tvOperation2.visibility = visibility
            itemViewBinding.tvStatus1.visibility = visibility
            itemViewBinding.tvStatus2.visibility = visibility
        }
    }

    inner class ChildHolder(private val itemViewBinding: ItemChildTasksBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(model: TasksDisplayModel) {
            itemViewBinding.viewModel = model
            var blob: CbBlob? = null
            // Child rows use the plain, non-highlighted icon name.
            model.equipmentType?.let { blob = getBlob(it.getEquipmentTypeBlobName()) }
            itemViewBinding.blob = blob
            itemViewBinding.iconText = getIconText(model.equipmentType)
            itemViewBinding.root.setOnClickListener {
                // A row without a taskId ignores clicks.
                model.taskId?.let { it_ ->
                    listener.onSelect(it_)
                }
            }
        }
    }

    /**
     * Lowercases and strips spaces: "Fork Lift" gives "forklift.png", or
     * "forklift_highlighted.png" when highlighted; a null receiver is rendered by the template as
     * "null".
     */
    fun String?.getEquipmentTypeBlobName(highlighted: Boolean = false) =
        if (highlighted) "${this?.lowercase()?.replace(" ", "")}_highlighted.png" else "${this?.lowercase()
            ?.replace(
                " ",
                ""
            )}.png"

    /**
     * Linear scan that returns the first blob whose name equals the lowercased argument, or null
     * when none matches.
     */
    private fun getBlob(operationName: String): CbBlob? {
        var blob: CbBlob? = null
        run loop@{
            blobList.forEach {
                if (it.name == operationName.lowercase()) {
                    blob = it
                    return@loop
                }
            }
        }
        return blob
    }

    /**
     * Two or more words give the first letters of the first two ("Fork Lift" → "FL"); one word
     * gives its first two characters ("Pallet" → "Pa"); null gives "UN".
     */
    private fun getIconText(equipmentName: String?): String {
        return if (equipmentName != null) {
            val split = equipmentName.split(" ")
            if (split.size > 1) {
                "${split[0].take(1)}${split[1].take(1)}"
            } else {
                split[0].take(2)
            }
        } else {
            "UN"
        }
    }

    companion object {
        /**
         * Items count as the same, and as unchanged, only when they are equal.
         */
        val DIFF = object : DiffUtil.ItemCallback<TasksDisplayModel>() {
            override fun areItemsTheSame(
                oldItem: TasksDisplayModel,
                newItem: TasksDisplayModel
            ): Boolean {
                return (oldItem == newItem)
            }

            override fun areContentsTheSame(
                oldItem: TasksDisplayModel,
                newItem: TasksDisplayModel
            ): Boolean {
                return (oldItem == newItem)
            }
        }
    }
}
