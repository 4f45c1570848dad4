/*
 * Drives a RecyclerView in which each row edits one CbTaskProgress: the user picks a truck and a
 * material from two spinners and types a count. Each pick and each submitted count is written
 * directly into the row's list item. The adapter then passes the whole list last given to
 * submitList to the callback. A row's count field turns on only after both spinners have a pick.
 * Deleting a row filters that stored list by _id and submits the result again.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.trackTruck

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiItemTrackTruckBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData

class TrackTruckAdapter(
    private val equipments: List<CbEquipmentDefinition>,
    private val materials: List<CbMaterial>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: TruckMaterialCountCallback,
) : ListAdapter<CbTaskProgress, TrackTruckAdapter.TrackTruckViewHolder>(mDiffCallback) {

    interface TruckMaterialCountCallback {
        fun onTruckMaterialCountUpdated(totalData: List<CbTaskProgress>)
    }

    companion object {
        /**
         * Rows count as the same item when their _id matches; their contents count as unchanged
         * when the two items are equal.
         */
        private val mDiffCallback = object : DiffUtil.ItemCallback<CbTaskProgress>() {
            override fun areItemsTheSame(
                oldItem: CbTaskProgress,
                newItem: CbTaskProgress
            ): Boolean {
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
     * Holds the list last passed to submitList, so deletes and callbacks can work on it; while it
     * is null, no callback is sent.
     */
    private var mData: List<CbTaskProgress>? = null

    /**
     * Built lazily once and shared by every row; the !! makes it throw if any equipment has a null
     * id or name.
     */
    internal val mEquipmentsData: List<SpinnerData> by lazy {
        equipments.toSpinnerData()
    }

    internal val mMaterialData: List<SpinnerData> by lazy { materials.toSpinnerData2() }

    private fun List<CbEquipmentDefinition>.toSpinnerData(): List<SpinnerData> {
        return this.map { SpinnerData(it.id!!, it.equipment!!) }.toMutableList()
    }

    // Material entries are labelled "name (category)"
    private fun List<CbMaterial>.toSpinnerData2(): List<SpinnerData> {
        // A null name or category appears as the text "null" in the label, because of the string
        // template.
        return this.map { SpinnerData(it._id!!, "${it.materialName} (${it.materialCategory})") }.toMutableList()
    }

    inner class TrackTruckViewHolder(val item: UtiItemTrackTruckBinding) :
        RecyclerView.ViewHolder(item.root) {

        /**
         * Each row gets its own spinner adapters over the shared lists; init creates them on first
         * use.
         */
        private val mEquipmentAdapter by lazy { CustomSpinnerAdapter(item.sTruck, mEquipmentsData) }
        private val mMaterialAdapter by lazy { CustomSpinnerAdapter(item.sMaterial, mMaterialData) }

        /**
         * These flags decide whether the count field is enabled; a spinner pick sets them to true,
         * and so does bind when it finds a matching id.
         */
        var isEquipmentPicked = false
        var isMaterialPicked = false

        init {
            // Initialize the Spinner with a custom adapter
            item.sTruck.setLifecycleOwner(lifecycleOwner)
            item.sTruck.setSpinnerAdapter(mEquipmentAdapter)

            item.sMaterial.setLifecycleOwner(lifecycleOwner)
            item.sMaterial.setSpinnerAdapter(mMaterialAdapter)

            item.etCount.onTextSubmit { value ->
                val position = adapterPosition
                // adapterPosition is negative while the holder is not attached to a position, so
                // getItem would fail without this check.
                if (position >= 0) {
                    val data = getItem(position).data
                    data?.quantity = value
                    onTruckMaterialCountChanged()
                }
            }

            mEquipmentAdapter.setOnSpinnerItemSelectedListener { i, spinnerData ->
                val position = adapterPosition

                if (position < 0) return@setOnSpinnerItemSelectedListener

                // The id from the spinner is looked up again to get the full equipment object,
                // which is stored on the item's data.
                getItem(position).data?.supportingEquipment =
                    getEquipmentFor(spinnerData.id)
                isEquipmentPicked = true
                handleCountEnabling()
                onTruckMaterialCountChanged()
            }

            mMaterialAdapter.setOnSpinnerItemSelectedListener { i, spinnerData ->
                val position = adapterPosition

                if (position < 0) return@setOnSpinnerItemSelectedListener

                // The chosen CbMaterial is converted with getDefinition before it is stored; an id
                // that isn't found stores null.
                getItem(position).material =
                    getMaterialFor(spinnerData.id)?.getDefinition()
                isMaterialPicked = true
                handleCountEnabling()
                onTruckMaterialCountChanged()
            }

            item.btnDelete.setOnClickListener {
                if (adapterPosition >= 0) {
                    deleteItem(getItem(adapterPosition))
                }
            }
        }

        fun bind(data: CbTaskProgress) {

            val equipmentId = data.data?.supportingEquipment?.id

            // Restores the spinner choice from the stored id. If the id isn't in the list, the
            // spinner and its flag are left as they are.
            if (!equipmentId.isNullOrEmpty()) {

                val spinnerData = mEquipmentsData.firstOrNull { it.id == equipmentId }

                if (spinnerData != null) {
                    isEquipmentPicked = true
                    // The index is the row's position in the spinner list; for example, a match on
                    // the third entry selects index 2.
                    mEquipmentAdapter.notifyItemSelected(mEquipmentsData.indexOf(spinnerData))
                }

            }

            val materialId = data.material?.id

            if (!materialId.isNullOrEmpty()) {

                val spinnerData = mMaterialData.firstOrNull { it.id == materialId }

                if (spinnerData != null) {
                    isMaterialPicked = true
                    mMaterialAdapter.notifyItemSelected(mMaterialData.indexOf(spinnerData))
                }

            }

            handleCountEnabling()

            // Setting the text only when it differs avoids rewriting what is already shown. For
            // example, if toSafeFloat gives 12.7, toInt truncates it and the field shows "12".
            if (item.etCount.text?.toString() != data.data?.quantity) {
                item.etCount.setText(data.data?.quantity?.toSafeFloat()?.toInt()?.toString())
            }

        }

        internal fun handleCountEnabling() {
            // The field is enabled only when both spinners have a pick.
            item.etCount.isEnabled = isEquipmentPicked && isMaterialPicked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackTruckViewHolder {
        return TrackTruckViewHolder(
            UtiItemTrackTruckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TrackTruckViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal fun getEquipmentFor(equipmentId: String?): CbEquipmentDefinition? {
        return equipments.firstOrNull { it.id == equipmentId }
    }

    internal fun getMaterialFor(materialId: String?): CbMaterial? {
        return materials.firstOrNull { it._id == materialId }
    }

    /**
     * The list is kept after the super call so that later deletes filter the list the user
     * actually sees.
     */
    override fun submitList(list: List<CbTaskProgress>?) {
        super.submitList(list)
        mData = list
    }

    internal fun deleteItem(item: CbTaskProgress) {
        // Every entry with the deleted _id is removed, and the result is a new list, so
        // ListAdapter computes a diff instead of ignoring the same instance.
        mData = mData?.filter { it._id != item._id }?.toMutableList()
        submitList(mData)
        onTruckMaterialCountChanged()
    }

    internal fun onTruckMaterialCountChanged() {
        // Reports the stored list, including in-place edits, rather than the adapter's
        // currentList.
        mData?.let { callback.onTruckMaterialCountUpdated(it) }
    }

}
