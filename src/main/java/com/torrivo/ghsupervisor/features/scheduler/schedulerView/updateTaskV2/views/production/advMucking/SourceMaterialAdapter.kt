/*
 * Shows task-progress entries as rows in which the user picks a source material from a spinner and
 * enters a whole-number count. The adapter keeps its own copy of the last submitted list so that a
 * delete can rebuild the list. Each count edit, material pick or delete then passes that whole
 * list to the SourceMaterialCountUpdate callback. Holders write user input straight into the
 * CbTaskProgress objects held in the list, so the callback sees edits without a new submit. A
 * row's count field and date view stay disabled until a material is picked.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.advMucking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.setAlphaAndEnabled
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiItemAdvanceMuckingSourceBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.TaskProgressDateRequestCallback
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener

class SourceMaterialAdapter(
    private val materialList: List<CbMaterial>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: SourceMaterialCountUpdate
) :
    ListAdapter<CbTaskProgress, SourceMaterialAdapter.SourceMaterialHolder>(mDiffCallback) {

    companion object {
        private val mDiffCallback = object : DiffUtil.ItemCallback<CbTaskProgress>() {
            override fun areItemsTheSame(
                oldItem: CbTaskProgress,
                newItem: CbTaskProgress
            ): Boolean {
                // Rows match by _id, so a row keeps its holder when other entries are added or
                // removed.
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
     * Mirrors the last list given to submitList, including null. deleteItem and the callback read
     * this field.
     */
    private var mData: List<CbTaskProgress>? = null

    /**
     * Built once on first use. The same options back every row's spinner and the index lookup in
     * bind.
     */
    private val mMaterialData by lazy {
        materialList.toMaterialSpinnerData()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SourceMaterialHolder {
        return SourceMaterialHolder(
            UtiItemAdvanceMuckingSourceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SourceMaterialHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun List<CbMaterial>.toMaterialSpinnerData(): MutableList<SpinnerData> {
        // The !! throws if any material has a null _id. For example, name Clay and category Soil
        // give the label "Clay (Soil)".
        return mapTo(mutableListOf()) { SpinnerData(it._id!!, "${it.materialName} (${it.materialCategory})") }
    }

    override fun submitList(list: List<CbTaskProgress>?) {
        super.submitList(list)
        // Set right after the call, so a delete that follows at once filters the newest list.
        mData = list
    }

    fun deleteItem(data: CbTaskProgress) {
        // Removes every entry sharing the _id. If mData is null, newList is null and the list is
        // cleared.
        val newList = mData?.filter { it._id != data._id }?.toMutableList()
        submitList(newList)
        onSourceMaterialCountUpdated()
    }

    fun onSourceMaterialCountUpdated() {
        // Nothing is reported while mData is null.
        mData?.let { callback.onSourceMaterialCountUpdated(totalData = it) }
    }

    inner class SourceMaterialHolder(val item: UtiItemAdvanceMuckingSourceBinding) :
        RecyclerView.ViewHolder(item.root) {

        private val mMaterialAdapter by lazy {
            CustomSpinnerAdapter(item.sMaterial, mMaterialData)
        }

        /**
         * Set by a spinner pick, or by bind when the item's material id matches a spinner option.
         * handleCountEnabling reads it.
         */
        var isMaterialPicked = false

        init {
            item.sMaterial.apply {
                setLifecycleOwner(this@SourceMaterialAdapter.lifecycleOwner)
                setSpinnerAdapter(mMaterialAdapter)
            }

            // Counts are stored as whole numbers
            item.etCount.onTextSubmit { text ->
                adapterPosition.takeIf { it >= 0 }?.let {
                    getItem(it).data?.apply {
                        // Input "12.7" becomes 12.7, then 12, then "12.0". Null text leaves
                        // quantity null.
                        quantity = text?.toSafeFloat()?.toInt()?.toFloat()?.toString()
                    }
                    onSourceMaterialCountUpdated()
                }
            }

            mMaterialAdapter.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener<SpinnerData> {
                override fun onItemSelected(position: Int, newItem: SpinnerData) {
                    adapterPosition.takeIf { it >= 0 }?.let {
                        val data = getItem(it)
                        // If no material matches the id, the row's material becomes null.
                        data.material = materialList.find { it._id == newItem.id }?.getDefinition()
                        isMaterialPicked = true
                        handleCountEnabling()
                        onSourceMaterialCountUpdated()
                    }
                }
            })

            item.tvCreatedAt.setOnClickListener {
                adapterPosition.takeIf { it >= 0 }?.let {
                    // The !! throws if the row's _id is null.
                    callback.onDateRequested(getItem(it)._id!!)
                }
            }

            item.btnDelete.setOnClickListener {
                adapterPosition.takeIf { it >= 0 }?.let {
                    deleteItem(getItem(it))
                }
            }
        }

        fun bind(data: CbTaskProgress) {
            // A null or empty material id skips the preselection.
            data.material?.id?.takeIf { it.isNotEmpty() }?.let { itemId ->
                val itemData = mMaterialData.find { it -> it.id == itemId }
                if (itemData != null) {
                    isMaterialPicked = true
                    mMaterialAdapter.setDefaultSelection(mMaterialData.indexOf(itemData))
                }
            }

            handleCountEnabling()

            item.tvCreatedAt.setText(DateUtils.getDateAndTimeToDisplay(data.createdAt))
            // Quantity is stored as "12.0" while the field shows "12". These differ, so the text
            // is reset to "12".
            if (item.etCount.text?.toString() != data.data?.quantity) {
                item.etCount.setText(data.data?.quantity?.toSafeFloat()?.toInt()?.toString())
            }
        }

        fun handleCountEnabling() {
            // The count can only be typed after a material is chosen.
            item.etCount.isEnabled = isMaterialPicked
            item.tvCreatedAt.setAlphaAndEnabled(isMaterialPicked)
        }
    }

    /**
     * Extends TaskProgressDateRequestCallback, whose onDateRequested receives the tapped row's
     * _id.
     */
    interface SourceMaterialCountUpdate: TaskProgressDateRequestCallback {
        fun onSourceMaterialCountUpdated(totalData: List<CbTaskProgress>)
    }
}
