/*
 * Drives a collapsible section of the task update screen where bolts are recorded by size and
 * type, backed by a SafBoltTypeSize. bind stores the data and calls loadUI, which wires the header
 * toggle, builds the bolt list once size and type options exist, sets up the add button and shows
 * the total. Row edits and added rows pass through mBoltsUpdateCallback, which writes the rows
 * back into the data, recomputes the total and reports a SafsBoltTypeSize to the callback.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.bolts

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiProdBoltTypeSizeBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavBoltTypeSize(
    private val item: UtiProdBoltTypeSizeBinding,
    private val callback: UpdateTaskAdapter.DataRequestCallback,
    private val lifeCycleOwner: LifecycleOwner
) : BaseActualItem(item) {

    private var mData: SafBoltTypeSize? = null

    /**
     * Does nothing until bind has set mData, so updates arriving before binding are dropped.
     */
    private val mBoltsUpdateCallback by lazy {
        object :BoltTypeSizeAdapter.BoltsUpdate{
            override fun onBoltsUpdated(totalData: List<CbTaskProgress>) {
                mData?.let {
                    it.taskProgresses = totalData
                    handleTotalCount()
                    callback.onDataPicked(SafsBoltTypeSize(it))
                }
            }
        }
    }

    companion object {
        /**
         * Rows whose size or type is null or empty are dropped. Each remaining pair keeps its
         * first row, and that row's quantity is overwritten in place with the group sum, so the
         * input objects are changed. Example: "2.0" and "3" for one pair give "5.0".
         */
        fun List<CbTaskProgress>.shrinkToBoltSizeAndType(): List<CbTaskProgress> {
            // 1. Get distinct (size, type) combinations
            val distinctCombinations = this
                .mapNotNull { task ->
                    val size = task.data?.size
                    val type = task.data?.type
                    if (size.isNullOrEmpty() || type.isNullOrEmpty()) null else size to type
                }
                .toSet()

            // 2. For each unique combination, merge the quantity
            return distinctCombinations.map { (size, type) ->
                val matching = this.filter {
                    it.data?.size == size && it.data?.type == type
                }
                // Cannot fail, since every combination came from at least one row.
                val representative = matching.first()
                // Each quantity is truncated before summing, so "1.5" counts as 1.
                val summedQuantity = matching.sumOf { it.data?.quantity?.toFloatOrNull()?.toInt() ?: 0 }

                representative.apply {
                    data?.quantity = summedQuantity.toFloat().toString()
                }
            }
        }
    }

    override fun loadUI() {
        item.plHeader.clHeader.setOnClickListener {
            toggleVisibility(
                item.clBody,
                item.plHeader.ivChevron,
                item.clRoot
            )
        }

        // Builds the list only when both bolt sizes and types are available
        fun handleBoltTypeSizeList() {
            val mTotalBoltsByDimension = mData?.boltSize ?: return
            val mType = mData?.boltType ?: return

            // With no saved rows, one empty row is shown so the user has something to fill in.
            val dataCopy = mData?.taskProgresses?.toMutableList() ?: mutableListOf(getEmptyTaskProgressObject())

            if(dataCopy.size > 1)
                dataCopy.sortBy { it.updatedAt }

            mData?.taskProgresses = dataCopy

            val adapter = BoltTypeSizeAdapter(mTotalBoltsByDimension, mType, lifeCycleOwner, mBoltsUpdateCallback)
            adapter.submitList(dataCopy)

            item.rvBoltTypeAndSizeList.apply {
                // Setting a limit of zero recycled views for view type 0 means rows that scroll
                // away are not reused for other rows.
                recycledViewPool.setMaxRecycledViews(0, 0)
                layoutManager = LinearLayoutManager(item.root.context)
                this.adapter = adapter
            }
        }
        handleBoltTypeSizeList()

        item.btnAddBolt.setOnClickListener{
            val list = mData?.taskProgresses?.toMutableList() ?: mutableListOf()
            list.add(getEmptyTaskProgressObject())
            mData?.taskProgresses = list

            if(list.size > 1)
                list.sortBy { it.updatedAt }

            // This is null when the size or type was missing at bind time. In that case the row is
            // kept and reported but not shown.
            val adapter = item.rvBoltTypeAndSizeList.adapter as? BoltTypeSizeAdapter
            adapter?.submitList(list)
            // Reports the list even when no adapter exists, so the new row is still saved and
            // counted.
            mBoltsUpdateCallback.onBoltsUpdated(list)
        }

        // Runs after setup so the shown total matches the freshly bound rows.
        handleTotalCount()
    }

    private fun handleTotalCount() {
        // Each quantity is truncated to an int, so "2.5" and "3" total 5. A missing list or
        // quantity counts as 0.
        val mTotalBolts = mData?.taskProgresses?.sumOf {
            it.data?.quantity?.toSafeFloat()?.toInt() ?: 0
        } ?: 0
        item.tvTotalCountValue.text = mTotalBolts.toString()
        mData?.actualQuantity = mTotalBolts?.toFloat()
    }

    override fun bind(data: Any) {
        when (data) {
            is SafBoltTypeSize -> {
                mData = data
                item.data = data
                loadUI()
            }
        }
    }

    /**
     * Gives a blank row a random id and sets both timestamps to the current time, which places it
     * last when the rows are sorted by updatedAt.
     */
    private fun getEmptyTaskProgressObject(): CbTaskProgress{
        return CbTaskProgress(
            _id = getRandomUDID(),
            data = CbTaskProgressDataDefinition(),
            createdAt = getCurrentDateInServerFormat(),
            updatedAt = getCurrentDateInServerFormat(),
        )
    }
}
