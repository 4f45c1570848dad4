package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.bolts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CBBoltSize
import com.torrivo.data.models.hogModels.CBBoltType
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiItemBoltTypeSizeBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener

class BoltTypeSizeAdapter(
    private val boltSize: List<CBBoltSize>,
    private val boltType: List<CBBoltType>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: BoltsUpdate
) : ListAdapter<CbTaskProgress, BoltTypeSizeAdapter.ConsumableViewHolder>(mDiffCallback) {

    /**
     * Mirror of the last submitted list, kept so deleteItem and onBoltsChanged work on the same
     * rows the adapter shows. Null until the first submitList.
     */
    private var mData: List<CbTaskProgress>? = null

    /**
     * Built once from the constructor lists and shared by every row's spinner adapter.
     */
    private val mBoltSizeData by lazy {
        toSpinnerData(boltSize)
    }
    private val mBoltTypeData by lazy {
        toSpinnerData2(boltType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumableViewHolder {
        val binding =
            UtiItemBoltTypeSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsumableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConsumableViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    //it is function to convert bolt size local data to data that spinner can understand
    private fun toSpinnerData(list: List<CBBoltSize>): List<SpinnerData> {
        return list.map {
            // The title is both the spinner id and its text, so a null title throws here. With
            // duplicate titles, lookups return the first match.
            SpinnerData(it.title!!, it.title!!)
        }.toMutableList()
    }

    //it is function to convert bolt type local data to data that spinner can understand
    private fun toSpinnerData2(list: List<CBBoltType>): List<SpinnerData> {
        return list.map {
            SpinnerData(it.title!!, it.title!!)
        }.toMutableList()
    }

    //it takes [SpinnerData.id] and find its correspond [CBBoltSize]
    internal fun getBoltTSizeFor(boltSizeTitle: String?): CBBoltSize? {
        return boltSize.find { it.title == boltSizeTitle }
    }

    //it takes [SpinnerData.id] and find its correspond [CBBoltType]
    internal fun getBoltTTypeFor(boltTypeTitle: String?): CBBoltType? {
        return boltType.find { it.title == boltTypeTitle }
    }

    override fun submitList(list: List<CbTaskProgress>?) {
        // The list is handed to the superclass before mData is replaced, so both hold the same
        // list afterwards.
        super.submitList(list)
        mData = list
    }

    //it deletes [item] form list of data and submit new list of item
    internal fun deleteItem(item: CbTaskProgress) {
        // Removes every row sharing the deleted item's _id. If nothing was submitted yet, null is
        // submitted and no callback follows.
        val newList = mData?.filter {
            it._id != item._id
        }?.toMutableList()
        submitList(newList)
        onBoltsChanged()
    }

    //it passes [mData] to [callback]
    internal fun onBoltsChanged() {
        mData?.let {
            callback.onBoltsUpdated(it)
        }
    }

    inner class ConsumableViewHolder(val item: UtiItemBoltTypeSizeBinding) :
        RecyclerView.ViewHolder(item.root) {
        //it returns [CustomSpinnerAdapter] unique instance and store boltSize data into it
        private val mBoltSizeAdapter by lazy {
            CustomSpinnerAdapter(item.sBoltSize, mBoltSizeData)
        }
        //it returns [CustomSpinnerAdapter] unique instance and store boltType data into it
        private val mBoltTypeAdapter by lazy {
            CustomSpinnerAdapter(item.sBoltType, mBoltTypeData)
        }
        private var isBoltSizePicked = false
        private var isBoltTypePicked = false

        /**
         * Listeners are attached once per holder and read adapterPosition when the event fires, so
         * a recycled holder edits whichever row it currently shows.
         */
        init {
            item.sBoltType.setLifecycleOwner(lifecycleOwner)
            item.sBoltType.setSpinnerAdapter(mBoltTypeAdapter)
            item.sBoltSize.setLifecycleOwner(lifecycleOwner)
            item.sBoltSize.setSpinnerAdapter(mBoltSizeAdapter)
            item.etCount.onTextSubmit {
                // adapterPosition is -1 while the holder is detached or being removed, and getItem
                // would fail.
                if (adapterPosition < 0) return@onTextSubmit
                // Quantity is stored in the float's string form. "12" becomes "12.0", and text
                // that is not a number stores null.
                getItem(adapterPosition).data?.quantity = it?.toFloatOrNull()?.toString()
                onBoltsChanged()
            }

            //it will handle callback for bolt size when user select item from list
            mBoltSizeAdapter.setOnSpinnerItemSelectedListener(object :
                OnSpinnerItemSelectedListener<SpinnerData> {
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    if (adapterPosition < 0)  return
                    // Maps the picked title back to its value. An unmatched title clears the size
                    // to null.
                    getItem(adapterPosition).data?.size = getBoltTSizeFor(item.id)?.value
                    isBoltSizePicked = true
                    handleCountEnabling()
                    onBoltsChanged()
                }
            })

            //it will handle callback for bolt type when user select item from list
            mBoltTypeAdapter.setOnSpinnerItemSelectedListener(object :
                OnSpinnerItemSelectedListener<SpinnerData> {
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    if (adapterPosition < 0)  return
                    getItem(adapterPosition).data?.type = getBoltTTypeFor(item.id)?.value
                    isBoltTypePicked = true
                    handleCountEnabling()
                    onBoltsChanged()
                }
            })

            item.btnDelete.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener

                deleteItem(getItem(adapterPosition))
            }
        }

        fun bind(data: CbTaskProgress) {
            // Plain let, not ?.let, so size can be null here. Null or empty size leaves the
            // spinner unselected.
            data.data?.size.let { size ->
                if (!size.isNullOrEmpty()) {
                    //it finds boltSize that have same size value as [data] need and select it in list
                    boltSize.find {
                        it.value == size
                    }?.title.let { title ->
                        mBoltSizeData.find {
                            it.data == title
                        }?.let {
                            isBoltSizePicked = true
                            // notifyItemSelected takes an index into the same list the spinner
                            // adapter was built from.
                            mBoltSizeAdapter.notifyItemSelected(mBoltSizeData.indexOf(it))
                        }
                    }
                }
            }
            data.data?.type.let { type ->
                if (!type.isNullOrEmpty()) {
                    //it finds boltType that have  same type value as [data] need and select it in list
                    boltType.find {
                        it.value == type
                    }?.title.let { title ->
                        mBoltTypeData.find {
                            it.data == title
                        }?.let {
                            isBoltTypePicked = true
                            mBoltTypeAdapter.notifyItemSelected(mBoltTypeData.indexOf(it))
                        }
                    }
                }
            }
            handleCountEnabling()
            item.etCount.let {
                // Text is replaced only when it differs from the stored quantity. A stored "12.5"
                // is shown as "12", because the value is truncated by toInt.
                if (it.text?.toString() != data.data?.quantity) {
                    it.setText(
                        if (data.data?.quantity != null) data.data?.quantity?.toSafeFloat()
                            ?.toInt()
                            ?.toString() else null
                    )
                }
            }
        }

        //it enable or disable count text view depend on user selection of bolt size and bolt type
        internal fun handleCountEnabling() {
            item.etCount.let {
                // Count stays disabled until both a size and a type have been picked or restored
                // for this holder.
                it.isEnabled = isBoltSizePicked && isBoltTypePicked
            }
        }
    }

    //it works as interface to pass [mData] to its implementation if changes
    interface BoltsUpdate {
        /*
        * this function pass [mData] to its implementation that will implement this [BoltsUpdate] recyclerView adapter
        * @param [totalData] is now updated [mData]
        * */
        fun onBoltsUpdated(totalData: List<CbTaskProgress>)
    }


    //it is difference call back class for [CbTaskProgress] List
    companion object {
        private val mDiffCallback: DiffUtil.ItemCallback<CbTaskProgress> =
            object : DiffUtil.ItemCallback<CbTaskProgress>() {
                override fun areItemsTheSame(
                    oldItem: CbTaskProgress,
                    newItem: CbTaskProgress
                ): Boolean {
                    // Rows are matched by _id. Rows are edited in place, so an unchanged instance
                    // compares equal and is not rebound.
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
}
