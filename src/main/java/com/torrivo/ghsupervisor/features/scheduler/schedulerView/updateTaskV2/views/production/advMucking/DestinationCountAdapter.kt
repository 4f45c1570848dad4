/*
 * A RecyclerView list adapter for editing task-progress rows. Each row pairs a destination
 * location and a material, both chosen from spinners, with a whole-number count and a creation
 * time. Edits from the count field and from either spinner are written straight into the current
 * list item, and then the whole list is reported through DestinationCountUpdate. Deleting a row
 * resubmits the list without that row's id. The count field and date label stay disabled until
 * both spinners in a row have a selection, and lists must arrive through submitList so that mData
 * mirrors what is shown.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.advMucking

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
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.setAlphaAndEnabled
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiItemAdvanceMuckingDestinationBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.TaskProgressDateRequestCallback

class DestinationCountAdapter(
    private val locationList: List<CbLocation>,
    private val materialList: List<CbMaterial>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: DestinationCountUpdate,
) : ListAdapter<CbTaskProgress, DestinationCountAdapter.DestinationCountViewHolder>(mDiffCallback) {

    /**
     * The last list passed to submitList. Deletion filters it and the callback reports it, so
     * while it is null neither deletion nor reporting happens.
     */
    private var mData: List<CbTaskProgress>? = null

    // Only active locations are offered as destinations.
    private val mLocationData by lazy {
        locationList.filter {
            it.status != "INACTIVE"
        }.toSpinnerData()
    }
    /**
     * Spinner options are built once per adapter on first use and are shared by every row.
     */
    private val mMaterialData by lazy {
        materialList.toMaterialSpinnerData()
    }

    inner class DestinationCountViewHolder(val item: UtiItemAdvanceMuckingDestinationBinding) : RecyclerView.ViewHolder(item.root) {

        /**
         * Each flag becomes true on a spinner pick or when bind finds a matching id. Nothing sets
         * it back to false, so it stays true when the holder is rebound to another item.
         */
        private var isDestinationPicked = false
        private var isMaterialPicked = false

        private val mDestinationAdapter by lazy {
            CustomSpinnerAdapter(item.sDestination, mLocationData)
        }
        private val mMaterialAdapter by lazy {
            CustomSpinnerAdapter(item.sMaterial, mMaterialData)
        }

        init {
            item.sDestination.run {
                this.lifecycleOwner = this@DestinationCountAdapter.lifecycleOwner
                setSpinnerAdapter(mDestinationAdapter)
            }
            item.sMaterial.run {
                this.lifecycleOwner = this@DestinationCountAdapter.lifecycleOwner
                setSpinnerAdapter(mMaterialAdapter)
            }
            item.etCount.onTextSubmit {
                // The position is -1 while the holder is detached or pending, and input is ignored
                // then. The count is truncated to a whole number but stored in float form, so a
                // parsed 12.7 is stored as "12.0".
                val adapterPosition = adapterPosition.takeIf { it >= 0 } ?: return@onTextSubmit
                getItem(adapterPosition).data?.quantity = it?.toSafeFloat()?.toInt()?.toFloat()?.toString()
                onDestinationCountChanged()
            }
            mDestinationAdapter.setOnSpinnerItemSelectedListener<SpinnerData> { _, newItem ->
                val adapterPosition = adapterPosition.takeIf { it >= 0 } ?: return@setOnSpinnerItemSelectedListener
                // Stores the definition of the location whose _id matches the picked option, or
                // null if there is no match.
                getItem(adapterPosition).destination = locationList.find { location -> location._id == newItem.id }?.getDefinition()
                isDestinationPicked = true
                handleCountEnabling()
                onDestinationCountChanged()
            }
            mMaterialAdapter.setOnSpinnerItemSelectedListener<SpinnerData> { _, newItem ->
                val adapterPosition = adapterPosition.takeIf { it >= 0 } ?: return@setOnSpinnerItemSelectedListener
                getItem(adapterPosition).material = materialList.find { material -> material._id == newItem.id }?.getDefinition()
                isMaterialPicked = true
                handleCountEnabling()
                onDestinationCountChanged()
            }
            item.tvCreatedAt.setOnClickListener {
                val adapterPosition = adapterPosition.takeIf { it >= 0 } ?: return@setOnClickListener
                // The host receives the row's id to supply a date, and _id must be non-null here.
                callback.onDateRequested(getItem(adapterPosition)._id!!)
            }
            item.btnDelete.setOnClickListener {
                val adapterPosition = adapterPosition.takeIf { it >= 0 } ?: return@setOnClickListener
                deleteItem(getItem(adapterPosition))
            }
        }

        /**
         * A selection is restored only when the item's id matches an option. Otherwise the spinner
         * and its flag keep whatever they held before.
         */
        fun bind(data: CbTaskProgress) {
            data.destination?.id?.takeIf { it.isNotEmpty() }?.also { id ->
                mLocationData.find {
                    it.id == id
                }?.also {
                    isDestinationPicked = true
                    mDestinationAdapter.setDefaultSelection(mLocationData.indexOf(it))
                }
            }
            data.material?.id?.takeIf { it.isNotEmpty() }?.also { id ->
                mMaterialData.find {
                    it.id == id
                }?.also {
                    isMaterialPicked = true
                    mMaterialAdapter.setDefaultSelection(mMaterialData.indexOf(it))
                }
            }
            handleCountEnabling()
            item.tvCreatedAt.text = DateUtils.getDateAndTimeToDisplay(data.createdAt)
            // A stored "12.0" never equals the displayed "12", so in practice the field is usually
            // reset on each bind. The guard only skips setText on an exact string match.
            if (item.etCount.text?.toString() != data.data?.quantity) {
                item.etCount.setText(data.data?.quantity?.toSafeFloat()?.toInt()?.toString())
            }
        }

        private fun handleCountEnabling() {
            item.etCount.isEnabled = isDestinationPicked && isMaterialPicked
            item.tvCreatedAt.setAlphaAndEnabled(isDestinationPicked && isMaterialPicked)
        }
    }

    private fun List<CbLocation>.toSpinnerData(): MutableList<SpinnerData> {
        // Locations without a name are dropped, and any remaining location with a null _id throws.
        return filter { it.locationName != null }.map { SpinnerData(it._id!!, it.locationName!!) }.toMutableList()
    }

    private fun List<CbMaterial>.toMaterialSpinnerData(): MutableList<SpinnerData> {
        // The label reads "name (category)", and a null part prints as "null".
        return map { SpinnerData(it._id!!, "${it.materialName} (${it.materialCategory})") }.toMutableList()
    }

    override fun submitList(list: MutableList<CbTaskProgress>?) {
        // The list is handed to the differ first and then kept in mData, so later edits and
        // deletions work on the same list objects that are displayed.
        super.submitList(list)
        mData = list
    }

    private fun deleteItem(item: CbTaskProgress) {
        submitList(mData?.filter { it._id != item._id }?.toMutableList())
        // By this point submitList has already replaced mData with the filtered list, so the
        // callback reports the list without the deleted row.
        onDestinationCountChanged()
    }

    private fun onDestinationCountChanged() {
        mData?.also {
            callback.onDestinationCountUpdated(totalData = it)
        }
    }

    interface DestinationCountUpdate : TaskProgressDateRequestCallback {
        fun onDestinationCountUpdated(totalData: List<CbTaskProgress>)
    }

    companion object {
        private val mDiffCallback = object : DiffUtil.ItemCallback<CbTaskProgress>() {
            override fun areItemsTheSame(
                oldItem: CbTaskProgress,
                newItem: CbTaskProgress
            ): Boolean {
                // Rows are matched by _id, and a matched row is rebound only when equals reports a
                // change.
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: CbTaskProgress, newItem: CbTaskProgress): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationCountViewHolder {
        return DestinationCountViewHolder(
            UtiItemAdvanceMuckingDestinationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DestinationCountViewHolder, position: Int) {
        // Binds the holder to the item at this position in the differ's current list.
        holder.bind(getItem(position))
    }
}
