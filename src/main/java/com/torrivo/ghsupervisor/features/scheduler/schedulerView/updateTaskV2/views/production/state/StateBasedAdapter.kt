/*
 * Shows a RecyclerView list of CbTaskProgress rows, each with a material spinner, a location
 * spinner, a quantity field, a date text and a delete button. Edits made in a row are written
 * straight into that row's list item. onMaterialCountChange then passes the whole current list to
 * the MaterialCountUpdate callback. mData mirrors the last submitted list so that deleteItem can
 * filter it and resubmit it. Spinner options are built lazily from the constructor lists and are
 * matched back to materials and locations by id when an option is picked or a row is bound.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.setAlphaAndEnabled
import com.torrivo.ghsupervisor.databinding.UtiItemStateBasedBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.TaskProgressDateRequestCallback
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener

/**
 * forSource decides whether a picked location is stored as the item's location or as its
 * destination, and which hint the location spinner shows.
 */
class StateBasedAdapter(
    private val materials: List<CbMaterial>,
    private val locations: List<CbLocation>,
    val forSource: Boolean = true,
    private val lifecycleOwner: LifecycleOwner,
    val callback: MaterialCountUpdate
) :
    ListAdapter<CbTaskProgress, StateBasedAdapter.MaterialCountViewHolder>(mDiffCallback) {

    /**
     * Holds the same list reference that was last passed to submitList; deleteItem and
     * onMaterialCountChange read it.
     */
    private var mData: List<CbTaskProgress>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialCountViewHolder {
        val binding = UtiItemStateBasedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return MaterialCountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MaterialCountViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun toSpinnerData(materials: List<CbMaterial>): MutableList<SpinnerData> =
        materials.map {
            // Throws if a material has a null _id; a material named Steel in category Raw becomes
            // the label "Steel (Raw)".
            SpinnerData(it._id!!, "${it.materialName} (${it.materialCategory})")
        }.toMutableList()

    /**
     * Built once, on first access by a view holder, and shared by every holder, so a spinner
     * position maps to the same index in the materials list.
     */
    internal val mMaterialData by lazy { toSpinnerData(materials) }

    private fun toSpinnerLocationData(locations: List<CbLocation>): MutableList<SpinnerData> =
        locations.map {
            SpinnerData(it._id!!, "${it.locationName}")
        }.toMutableList()

    internal val mLocationData by lazy { toSpinnerLocationData(locations) }

    /**
     * Returns the first material whose _id equals the given id, or null when none matches.
     */
    internal fun getMaterialFor(id: String?) = materials.firstOrNull { it._id == id }
    internal fun getLocationFor(id: String?) = locations.firstOrNull { it._id == id }
    override fun submitList(list: List<CbTaskProgress>?) {
        super.submitList(list)
        // Recorded after super.submitList, so mData and the adapter's list always refer to the
        // last submitted list.
        this.mData = list
    }

    /**
     * For ids a, b, c, deleting b submits a new list [a, c] and the callback receives [a, c];
     * every entry sharing the deleted item's _id is dropped. If nothing was ever submitted, null
     * is resubmitted and no callback fires.
     */
    internal fun deleteItem(item: CbTaskProgress) {
        val l = mData?.filter { it._id != item._id }?.toMutableList()
        submitList(l)
        onMaterialCountChange()
    }

    /**
     * Does nothing until a list has been submitted.
     */
    internal fun onMaterialCountChange() {
        mData?.let {
            callback.onLocationMaterialCountUpdate(it)
        }
    }

    companion object {
        /**
         * Rows are matched by _id, and a matched row is redrawn only when equals reports a change.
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

    inner class MaterialCountViewHolder(val item: UtiItemStateBasedBinding) :
        RecyclerView.ViewHolder(item.root) {

        /**
         * Set by a spinner pick, or by bind when the item already holds an id found in the
         * options; together they gate the count and date views.
         */
        var isMaterialPicked = false
        var isLocationPicked = false

        /**
         * Wraps the sMaterial spinner with the shared material options; created on first use in
         * init.
         */
        private val mMaterialAdapter: CustomSpinnerAdapter by lazy {
            CustomSpinnerAdapter(
                item.sMaterial,
                mMaterialData
            )
        }

        private val mLocationAdapter: CustomSpinnerAdapter by lazy {
            CustomSpinnerAdapter(
                item.sLocation,
                mLocationData
            )
        }

        init {
            item.sMaterial.apply {
                setLifecycleOwner(this@StateBasedAdapter.lifecycleOwner)
                setSpinnerAdapter(mMaterialAdapter)
            }
            item.sLocation.apply {
                // The hint depends on forSource and is set before the adapter is attached.
                val hint = if (forSource) R.string.source_location else R.string.destination_location
                text = getString(hint)
                setLifecycleOwner(this@StateBasedAdapter.lifecycleOwner)
                setSpinnerAdapter(mLocationAdapter)
            }
            item.etCount.onTextSubmit {
                // adapterPosition is negative while the holder is not tied to a list position, so
                // the edit is ignored then.
                val pos = adapterPosition
                if (pos >= 0) {
                    // Mutates the item in place rather than submitting a new list, then reports
                    // the whole list.
                    getItem(pos).data?.quantity = it
                    onMaterialCountChange()
                }
            }

            mMaterialAdapter.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener<SpinnerData> {
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    val pos = adapterPosition
                    if (pos >= 0) {
                        val progress = getItem(pos)
                        // An id with no matching material leaves the item's material set to null.
                        val mat = getMaterialFor(item.id)
                        progress.material = mat?.getDefinition()
                        isMaterialPicked = true
                        handleCountEnabling()
                        onMaterialCountChange()
                    }
                }
            })

            mLocationAdapter.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener<SpinnerData> {
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    val pos = adapterPosition
                    if (pos >= 0) {
                        val progress = getItem(pos)
                        // An id with no matching location yields null, which clears the chosen
                        // field.
                        val loc = getLocationFor(item.id)?.getDefinition()
                        // The picked location is the source or the destination depending on the adapter mode
                        if (forSource) {
                            progress.location = loc
                        } else {
                            progress.destination = loc
                        }
                        isLocationPicked = true
                        handleCountEnabling()
                        onMaterialCountChange()
                    }
                }
            })

            item.tvCreatedAt.setOnClickListener {
                val pos = adapterPosition
                if (pos >= 0) {
                    val progress = getItem(pos)
                    // Passes the item's _id to the callback so the caller can identify the row; a
                    // null _id throws.
                    callback.onDateRequested(progress._id!!)
                }

            }

            item.btnDelete.setOnClickListener {
                if (adapterPosition >= 0) {
                    // The item at the current position is removed by _id through deleteItem.
                    deleteItem(getItem(adapterPosition))
                }
            }
        }

        private fun getString(id: Int) = item.root.context.getString(id)

        fun bind(data: CbTaskProgress) {
            // Only a non-empty id that matches an option selects it; for example, a match with the
            // third option selects index 2.
            data.material?.id?.takeIf {it.isNotEmpty()}?.let {
                val d = mMaterialData.firstOrNull { d -> d.id == it }
                d?.let {
                    isMaterialPicked = true
                    mMaterialAdapter.setDefaultSelection(mMaterialData.indexOf(d))
                }
            }

            (if(forSource) data.location else data.destination)?.id?.takeIf { it.isNotEmpty() }?.let {id ->
                mLocationData.firstOrNull { d -> d.id == id }?.let { d ->
                    isLocationPicked = true
                    // Selects the option whose id matches the item's location, or its destination
                    // when forSource is false.
                    mLocationAdapter.setDefaultSelection(mLocationData.indexOf(d))
                }
            }

            // Runs after both flags may have been set above, so the enabled state reflects this
            // item.
            handleCountEnabling()
            item.tvCreatedAt.text = DateUtils.getDateAndTimeToDisplay(data.createdAt)

            // Text is replaced only when it differs, so binding does not rewrite an unchanged
            // field.
            if (item.etCount.text?.toString() != data.data?.quantity) {
                item.etCount.setText(data.data?.quantity)
            }
        }

        // The count and date are editable only once both a material and a location are picked
        internal fun handleCountEnabling() {
            item.etCount.isEnabled = isMaterialPicked && isLocationPicked
            item.tvCreatedAt.setAlphaAndEnabled(isMaterialPicked && isLocationPicked)
        }
    }

    /**
     * Adds the full-list update to the date request callback the holders already use.
     */
    interface MaterialCountUpdate : TaskProgressDateRequestCallback {
        fun onLocationMaterialCountUpdate(totalData: List<CbTaskProgress>)
    }
}
