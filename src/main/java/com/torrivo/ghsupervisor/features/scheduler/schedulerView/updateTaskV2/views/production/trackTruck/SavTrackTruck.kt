/*
 * Shows a truck-loading entry as a list of task-progress rows with a running total quantity. bind
 * stores the SafTrackTruck and calls loadUI. loadUI builds the row list, sorts it by updatedAt,
 * writes it back to mData and hands it to TrackTruckAdapter. Edits from the adapter and the add
 * button both go through one callback. That callback writes the list into mData, recomputes the
 * total and reports the whole object through callback.onDataPicked.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.trackTruck

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data_engine.utilites.currentDateInServerFormat
import com.torrivo.ghsupervisor.common.randomUDID
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiProdTrackTruckBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsTrackTruck
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavTrackTruck(
        private val item: UtiProdTrackTruckBinding,
        private val callback: UpdateTaskAdapter.DataRequestCallback,
        private val lifeCycleOwner: LifecycleOwner) :
        BaseActualItem(item) {

    /**
     * Both the adapter and the add button use this callback; when mData is still null it does
     * nothing, so no total is computed and nothing is reported.
     */
    private val mTruckMaterialCountAdapter: TrackTruckAdapter.TruckMaterialCountCallback by lazy {
        object : TrackTruckAdapter.TruckMaterialCountCallback {
            override fun onTruckMaterialCountUpdated(totalData: List<CbTaskProgress>) {
                mData?.let {
                    it.taskProgresses = totalData
                    handleTotalCount()
                    callback.onDataPicked(SafsTrackTruck(it))
                }
            }
        }
    }

    override fun loadUI() {
        item.run {
            plHeader.run {
                clHeader.setOnClickListener {
                    toggleVisibility(clBody, ivChevron, clRoot)
                }
            }

            // The list is attached only when both equipments and materials are present; otherwise
            // rows are not shown, but the total is still refreshed below.
            val equipments = mData?.equipments
            val materials = mData?.materials
            if (equipments != null && materials != null) {
                // With no saved progress, the list starts with one blank entry so there is a row
                // to fill in.
                val mTruckCountList = mData?.taskProgresses?.toMutableList()
                        ?: mutableListOf(getEmptyTaskProgressObject())

                if (mTruckCountList.size > 1) {
                    mTruckCountList.sortBy { it.updatedAt }
                }

                // The sorted copy replaces mData's list, so the stored order matches what the
                // adapter shows.
                mData?.taskProgresses = mTruckCountList

                val adapter = TrackTruckAdapter(
                        equipments,
                        materials,
                        lifeCycleOwner,
                        mTruckMaterialCountAdapter
                )

                adapter.submitList(mTruckCountList)

                rvTruckMaterialCount.run {
                    // A pool size of zero for view type 0 stops rows of that type from being kept
                    // for reuse, so each row gets a newly created holder.
                    recycledViewPool.setMaxRecycledViews(0, 0)
                    layoutManager = LinearLayoutManager(root.context)
                    this.adapter = adapter
                }
            }

            btnAddTruck.run {
                setOnClickListener {
                    // A new list is built from the current data on every click rather than
                    // changing the list the adapter already holds.
                    val mTruckCountList = mData?.taskProgresses?.toMutableList() ?: mutableListOf()

                    mTruckCountList.add(getEmptyTaskProgressObject())

                    // The list is assigned before sorting, but it is the same object, so mData
                    // still ends up sorted.
                    mData?.taskProgresses = mTruckCountList

                    if (mTruckCountList.size > 1) {
                        mTruckCountList.sortBy { it.updatedAt }
                    }

                    (rvTruckMaterialCount.adapter as? TrackTruckAdapter)
                            ?.submitList(mTruckCountList)
                    // Calling the callback directly recomputes the total and reports the added
                    // blank row, just as an edit from the adapter would.
                    mTruckMaterialCountAdapter.onTruckMaterialCountUpdated(mTruckCountList)
                }
            }

            handleTotalCount()
        }
    }

    private fun handleTotalCount() {
        val data = mData?.taskProgresses
        val totalCount = if (mData != null && data != null) {
            // Quantities are summed as floats, so "2.7" and "3" total 5.7.
            data.fold(0f) { total, progress ->
                total + (progress.data?.quantity?.toSafeFloat() ?: 0f)
            }
        } else 0f

        // The text is the Float's string form, so a total of 5 shows as "5.0".
        item.tvTotalCountValue.text = "$totalCount"
        mData?.actualQuantity = totalCount
    }

    /**
     * Each blank entry gets a fresh id, the LOADING and LOADING_MATERIAL labels, and current
     * timestamps for both created and updated times.
     */
    private fun getEmptyTaskProgressObject(): CbTaskProgress {
        return CbTaskProgress().apply {
            _id = randomUDID
            data = CbTaskProgressDataDefinition(
                    null,
                    "LOADING",
                    null,
                    "LOADING_MATERIAL"
            )
            createdAt = currentDateInServerFormat
            updatedAt = currentDateInServerFormat
        }
    }

    private var mData: SafTrackTruck? = null

    /**
     * Data of any other type is ignored, leaving the row unchanged.
     */
    override fun bind(data: Any) {
        if (data is SafTrackTruck) {
            mData = data
            item.data = data
            loadUI()
        }
    }

    companion object {
        /**
         * Keeps only LOADING_MATERIAL entries and groups them by equipment id and material id;
         * missing ids become "null" in the key, so they group together. Each group's quantities
         * are summed, treating unparsable values as 0, and the sum is written into the group's
         * first entry, which is changed in place. For example, "2" and "3.5" for the same truck
         * and material become one entry with "5.5".
         */
        fun List<CbTaskProgress>.shrinkByTruckAndMaterial(): MutableList<CbTaskProgress> {
            return filter { it.data?.stateCategory == "LOADING_MATERIAL" }
                    .groupBy {
                        val key = "${it.data?.supportingEquipment?.id} ${it.material?.id}"
                        key
                    }.map {
                        val value = it.value

                        val sum = value.fold(0f) { total, progress ->
                            total + (progress.data?.quantity?.toFloatOrNull() ?: 0f)
                        }.toString()
                        value.first().apply {
                            data?.quantity = sum
                        }
                    }.toMutableList()
        }

    }

}
