/*
 * Shows tasks in a RecyclerView as groups: each header row stands for one location, operator or
 * equipment, depending on the filter, and each child row shows one task. Rows are drawn from the
 * list given to submitList. A separate working copy, filled by setList, is what header clicks
 * edit: collapsing removes a header's child rows from it, expanding puts them back, and each edit
 * is passed to listener.dataChanged. The adapter never submits that copy itself. Equipment icons
 * are found by file name in the blobs given to setEquipmentIcons.
 */
package com.torrivo.ghsupervisor.features.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getDuration
import com.torrivo.ghsupervisor.databinding.ItemChildTasksBinding
import com.torrivo.ghsupervisor.databinding.ItemHeaderTasksBinding

/**
 * filter picks which attribute heads each group and which attributes child rows show. listener
 * receives selected task ids and every edited working list.
 */
class TaskListAdapter(
    private val filter: FILTER,
    val listener: ItemSelectedLocation
) :
    ListAdapter<TasksDisplayModel, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Collapsing removes rows by position after their header, so the order of this working copy
     * matters.
     */
    val list = ArrayList<TasksDisplayModel>()
    private val blobList = ArrayList<CbBlob>()

    /**
     * Holds the uniqueId of the header most recently expanded by a click, or DEFAULT_UNIQUE_KEY
     * when none is tracked. Opening a different header first closes this one.
     */
    var mPreviousUniqueKey = DEFAULT_UNIQUE_KEY

    /**
     * The list object is new, but its elements are shared with the caller, so invisibleChildren
     * changes made by logic are visible through both.
     */
    fun setList(list: List<TasksDisplayModel>) {
        this.list.clear()
        this.list.addAll(list)
    }

    /**
     * Nothing here triggers a rebind, so rows already bound keep the icon they had.
     */
    fun setEquipmentIcons(list: ArrayList<CbBlob>) {
        this.blobList.clear()
        this.blobList.addAll(list)
    }

    companion object {
        const val DEFAULT_UNIQUE_KEY = "-1"
        /**
         * Items count as the same only when the whole models are equal. Contents count as the same
         * when taskId matches.
         */
        val DIFF: DiffUtil.ItemCallback<TasksDisplayModel> =
            object : DiffUtil.ItemCallback<TasksDisplayModel>() {
                override fun areItemsTheSame(
                    oldItem: TasksDisplayModel,
                    newItem: TasksDisplayModel
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: TasksDisplayModel,
                    newItem: TasksDisplayModel
                ): Boolean {
                    return oldItem.taskId == newItem.taskId
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View type 1 is a header row, everything else is a child row
        return when (viewType) {
            HEADER -> {
                val binding = ItemHeaderTasksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderHolder(binding)
            }
            else -> {
                val binding = ItemChildTasksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChildHolder(binding)
            }
        }


    }

    /**
     * The cast follows the item's viewType, the same value getItemViewType returns, so
     * onCreateViewHolder built a holder of the matching class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position).viewType) {
            HEADER -> {
                val mViewHolder = holder as HeaderHolder
                val item = getItem(position)
                mViewHolder.bind(item)
            }
            else -> {
                val mViewHolder = holder as ChildHolder
                val item = getItem(position)
                mViewHolder.bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    inner class ChildHolder(private val itemViewBinding: ItemChildTasksBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(item: TasksDisplayModel) {
            itemViewBinding.viewModel = item

            // Dynamic set field one
            val dynamicFieldOneName = when (filter) {
                FILTER.NAME -> itemViewBinding.root.context.getString(R.string.location)
                FILTER.LOCATION -> itemViewBinding.root.context.getString(R.string.operator_name)
                else -> itemViewBinding.root.context.getString(R.string.operator_name)
            }
            itemViewBinding.dynamicFieldOneName = dynamicFieldOneName

            // The child row never repeats the grouped attribute. Grouped by location, it shows
            // operator and equipment. Grouped by name, it shows location and equipment. Grouped by
            // equipment, it shows operator and location.
            val dynamicFieldOneValue = when (filter) {
                FILTER.LOCATION -> item.operatorName
                FILTER.NAME -> item.locationName
                else -> item.operatorName
            }

            itemViewBinding.dynamicFieldOneValue = dynamicFieldOneValue

            // Dynamic set field two
            val dynamicFieldTwoName = when (filter) {
                FILTER.EQUIPMENT -> itemViewBinding.root.context.getString(R.string.location)
                else -> itemViewBinding.root.context.getString(R.string.equipmentId)
            }
            itemViewBinding.dynamicFieldTwoName = dynamicFieldTwoName
            val dynamicFieldTwoValue = when (filter) {
                FILTER.EQUIPMENT -> item.locationName
                else -> item.equipmentName
            }
            itemViewBinding.dynamicFieldTwoValue = dynamicFieldTwoValue

            // Set Dynamic image and text
            val blobName = item.equipmentType?.let { getEquipmentTypeBlobName(it) }
            // An equipmentType of "Fork Lift" looks up "forklift.png". A null type, or a name with
            // no matching blob, leaves the icon null.
            itemViewBinding.blob = blobName?.let { getBlob(it) }

            itemViewBinding.iconText = getIconText(item.equipmentType)

            // Clicking a child reports its taskId. Rows with a null taskId do nothing.
            itemViewBinding.root.setOnClickListener {
                item.taskId?.let { listener.onSelect(it) }
            }
        }
    }

    /**
     * For example, "Fork Lift" gives "forklift.png", or "forklift_highlighted.png" for the header
     * icons that pass highlighted.
     */
    fun getEquipmentTypeBlobName(name: String?, highlighted: Boolean = false): String {
        return if (highlighted) "${name?.lowercase()?.replace(" ", "")}_highlighted.png" else "${name?.lowercase()?.replace(" ", "")}.png"
    }

    /** Returns the equipment icon blob whose name equals the lowercased given name, or null if none matches
     */
    private fun getBlob(operationName: String): CbBlob? {
        var blob: CbBlob? = null
        for (item in blobList) {
            if (item.name == operationName.lowercase()) {
                blob = item
                break
            }
        }
        return blob
    }

    /**
     * Builds the badge text from the first letters of the first two words, or the first two
     * letters of a single word. "Fork Lift" gives "FL", "Crane" gives "Cr", and null gives "UN".
     * Words after the second are ignored.
     */
    private fun getIconText(name: String?): String {
        return if (name != null) {
            val iconTextArray = name.split(" ")
            return if (iconTextArray.size > 1) {
                "${iconTextArray[0].substring(0, 1)}${iconTextArray[1].substring(0, 1)}"
            } else {
                iconTextArray[0].substring(0, 2)
            }
        } else {
            "UN"
        }
    }

    inner class HeaderHolder(private val itemViewBinding: ItemHeaderTasksBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        fun bind(item: TasksDisplayModel) {
            itemViewBinding.viewModel = item

            // The header title is the attribute the rows are grouped by.
            itemViewBinding.headerName = when {
                filter == FILTER.LOCATION -> item.locationName
                filter == FILTER.NAME -> item.operatorName
                else -> item.equipmentName
            }
            itemViewBinding.lastUpdated = "Updated ${getDuration(item.duration,

                getCurrentDateInServerFormat())} Ago"

            itemViewBinding.isEquipmentBased = (filter == FILTER.EQUIPMENT)

            val list = item.childrens
            // The first child's equipment type gives the first highlighted icon and badge. With a
            // null children list, the icon is null and the badge is "UN".
            val blobName1 = list?.get(0)?.equipmentType?.let { getEquipmentTypeBlobName(it, true) }
            itemViewBinding.blob1 = blobName1?.let { getBlob(it) }

            itemViewBinding.iconTextOne = getIconText(list?.get(0)?.equipmentType)
            // The second slot is filled only when there are at least two children. Otherwise it is
            // cleared, so a recycled holder shows nothing left over from an earlier row.
            if (!list.isNullOrEmpty() && list.size >= 2) {
                val blobName2 = list[1]?.equipmentType?.let { getEquipmentTypeBlobName(it, true) }
                itemViewBinding.blob2 = blobName2?.let { getBlob(it) }
                itemViewBinding.iconTextTwo = getIconText(list[1]?.equipmentType)
            } else {
                itemViewBinding.blob2 = null
                itemViewBinding.iconTextTwo = null
            }

            // A null invisibleChildren means expanded: the arrow points up and the preview icons
            // are hidden. A non-null value means collapsed, with the children stored; the arrow
            // points down and the previews show.
            if (item.invisibleChildren == null) {
                itemViewBinding.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                handleVisibility(View.GONE, itemViewBinding)
            } else {
                itemViewBinding.expandIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                handleVisibility(View.VISIBLE, itemViewBinding)
            }

            itemViewBinding.root.setOnClickListener {
                // If another header was opened earlier, it is found in the working copy by
                // uniqueId and toggled closed before the clicked header is toggled. For example,
                // with H1 open, clicking H2 collapses H1, expands H2, records H2's id and calls
                // dataChanged twice. Clicking the open header again just collapses it.
                if (mPreviousUniqueKey != DEFAULT_UNIQUE_KEY && item.uniqueId != mPreviousUniqueKey) {
                    for (obj in this@TaskListAdapter.list) {
                        if (obj.uniqueId == mPreviousUniqueKey) {
                            logic(obj)
                            break
                        }
                    }
                    logic(item)
                } else {
                    logic(item)
                }
            }
        }

        /**
         * Toggles one header in the working copy. To collapse [H1, c1, c2, H2] at H1: pos is 0, c1
         * and c2 are removed to leave [H1, H2], and H1 stores its childrens list, not the removed
         * rows, as invisibleChildren. Collapsing clears the tracked key, while expanding records
         * this header's id.
         */
        fun logic(item: TasksDisplayModel) {
            if (item.invisibleChildren == null) {
                item.invisibleChildren = ArrayList()
                var pos = list.indexOf(item)
                // Remove the child rows that follow this header, up to the next header (view type 1)
                while (pos + 1 < list.size && list[pos + 1].viewType != HEADER) {
                    list.removeAt(pos + 1)
                }
                item.invisibleChildren = ArrayList()
                item.childrens?.let { item.invisibleChildren?.addAll(it) }
                mPreviousUniqueKey = DEFAULT_UNIQUE_KEY
            } else {
                // Stored children go back in their order, starting right after the header. Setting
                // invisibleChildren to null then marks the header expanded.
                var itemIndex = list.indexOf(item) + 1
                for (obj in item.invisibleChildren ?: ArrayList()) {
                    list.add(itemIndex, obj)
                    itemIndex++
                }
                item.invisibleChildren = null
                mPreviousUniqueKey = item.uniqueId ?: DEFAULT_UNIQUE_KEY
            }
            // The same working list object is handed over after every toggle.
            listener.dataChanged(list)
        }

        /**
         * Applies one visibility to all seven preview views together.
         */
        private fun handleVisibility(visibility: Int, mBind: ItemHeaderTasksBinding) {
            mBind.ivEquip1.visibility = visibility
            mBind.ivEquip2.visibility = visibility
            mBind.tvEquipCount.visibility = visibility
            mBind.tvOperation1.visibility = visibility
            mBind.tvOperation2.visibility = visibility
            mBind.tvStatus1.visibility = visibility
            mBind.tvStatus2.visibility = visibility
        }

    }


}
