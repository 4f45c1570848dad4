/*
 * Shows an editable list of drill-hole progress entries, where each row pairs a depth picker with
 * a count field and a delete button. The adapter keeps the last submitted list in mData. Row edits
 * change those same items in place, and then onHolesChanged passes the whole list to the
 * HolesUpdate callback. Deleting a row filters the list by _id and submits it again, which also
 * refreshes mData before the callback runs. A row's count field stays disabled until that row has
 * a depth picked.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.drill

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CBRoundDepth
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiItemDrillDepthSizeBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData

class DrillHolesAdapter(
    private val depthOfTheRound: List<CBRoundDepth>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: HolesUpdate,
) :
    ListAdapter<CbTaskProgress, DrillHolesAdapter.HoleViewHolder>(mDiffCallback) {

    /**
     * Built once on first use and shared by every row's spinner. Each entry uses the round title
     * as both id and label, so a null title makes toSpinnerData throw.
     */
    private val mDepthOfTheRoundData: List<SpinnerData> by lazy { depthOfTheRound.toSpinnerData() }

    /**
     * Null until submitList is called, and while it is null onHolesChanged sends nothing.
     */
    private var mData: MutableList<CbTaskProgress>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HoleViewHolder(
            UtiItemDrillDepthSizeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: HoleViewHolder, position: Int) =
        holder.bind(getItem(position))

    private fun List<CBRoundDepth>.toSpinnerData() = map { SpinnerData(it.title!!, it.title!!) }

    /**
     * Matches by title because spinner entries carry the title as their id. Returns null when no
     * round has that title.
     */
    internal fun getHoleForTitle(title: String): CBRoundDepth? {
        return depthOfTheRound.firstOrNull { it.title == title }
    }

    inner class HoleViewHolder(val item: UtiItemDrillDepthSizeBinding) :
        RecyclerView.ViewHolder(item.root) {

        private val mDepthOfTheRoundAdapter: CustomSpinnerAdapter by lazy {
            CustomSpinnerAdapter(
                item.sDepthOfTheRound,
                mDepthOfTheRoundData
            )
        }

        /**
         * Set to true once a depth is shown or chosen for this holder. Nothing in this class sets
         * it back to false.
         */
        private var isDepthPicked = false

        fun bind(data: CbTaskProgress) {

            // If hole type is not empty, set it in the picker
            data.data?.holeType?.takeIf { it.isNotEmpty() }?.let { type ->
                mDepthOfTheRoundData.firstOrNull { it.data == type }?.let {
                    isDepthPicked = true
                    mDepthOfTheRoundAdapter.setDefaultSelection(mDepthOfTheRoundData.indexOf(it))
                }
            }

            // Enable the count field and sync it with the stored quantity
            handleCountEnabling()

            // Compares against the raw stored string, so a quantity of "3.0" differs from the text
            // "3". The field is then rewritten as "3" after truncation to an integer.
            if (item.etCount.text?.toString() != data.data?.quantity) {
                item.etCount.setText(
                    data.data?.quantity?.toSafeFloat()?.toInt()?.toString()
                )
            }
        }

        init {

            item.sDepthOfTheRound.setLifecycleOwner(lifecycleOwner)
            item.sDepthOfTheRound.setSpinnerAdapter(mDepthOfTheRoundAdapter)

            // adapterPosition is negative while the row has no known position, so the edit is
            // ignored in that case.
            item.etCount.onTextSubmit { newValue ->

                // Save the selected count value
                if (adapterPosition >= 0) {
                    getItem(adapterPosition).apply {
                        // Stored as a float string, so an entry of "4" is saved as "4.0".
                        data?.quantity = newValue?.toSafeFloat()?.toString()
                        updatedAt = getCurrentDateInServerFormat()
                    }
                    onHolesChanged()
                }

            }

            mDepthOfTheRoundAdapter.setOnSpinnerItemSelectedListener<SpinnerData> { _, selected ->

                if (adapterPosition < 0) return@setOnSpinnerItemSelectedListener

                // Save the selected depth
                getItem(adapterPosition).apply {
                    // size takes the round's value and holeType takes its title. Both become null
                    // if no round matches the selected id.
                    data?.size = getHoleForTitle(selected.id)?.value?.toString()
                    data?.holeType = getHoleForTitle(selected.id)?.title
                }

                isDepthPicked = true
                getItem(adapterPosition).updatedAt = getCurrentDateInServerFormat()
                // A depth now exists for this row, so the count field is enabled.
                handleCountEnabling()
                onHolesChanged()
            }

            item.btnDelete.setOnClickListener {
                if (adapterPosition >= 0) {
                    deleteItem(getItem(adapterPosition))
                }
            }
        }

        internal fun handleCountEnabling() {
            item.etCount.isEnabled = isDepthPicked
        }

    }

    override fun submitList(list: MutableList<CbTaskProgress>?) {
        // Calls super first and then keeps the same list reference, so later in-place edits are
        // visible to onHolesChanged.
        super.submitList(list)
        mData = list
    }

    internal fun deleteItem(item: CbTaskProgress) {
        // Removes every entry that shares the deleted item's _id. If mData is null, null is
        // submitted.
        submitList(mData?.filter { it._id != item._id }?.toMutableList())
        onHolesChanged()
    }

    internal fun onHolesChanged() {
        mData?.let {
            callback.onHolesUpdated(it)
        }
    }

    companion object {
        /**
         * Items are identified by _id, and their contents are compared with equals.
         */
        private val mDiffCallback = object : DiffUtil.ItemCallback<CbTaskProgress>() {
            override fun areItemsTheSame(oldItem: CbTaskProgress, newItem: CbTaskProgress): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(
                oldItem: CbTaskProgress,
                newItem: CbTaskProgress
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Called with the full current list after each count edit, depth pick or delete.
     */
    interface HolesUpdate {
        fun onHolesUpdated(totalData: List<CbTaskProgress>)
    }
}
