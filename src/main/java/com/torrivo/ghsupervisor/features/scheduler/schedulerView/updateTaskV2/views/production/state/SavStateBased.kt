/*
 * Shows a state-based production card: a list of dumping task-progress rows, an add button and a
 * running total. bind stores a SafStateBased and calls loadUI, which builds a StateBasedAdapter
 * over the dumping entries sorted by updatedAt. The adapter reports edits through
 * mStateBasedAdapter. That listener writes them back, merges them into taskProgresses, recomputes
 * the total and passes the data on through callback.onDataPicked. Row date requests are matched by
 * id and sent to callback.requestInputFor, and shrinkByMaterial collapses entries that share
 * material, location and creation date.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.state

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.toSafeDouble
import com.torrivo.ghsupervisor.databinding.UtiProdStateBasedBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsCycles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsTaskProgressDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.TaskProgressDateRequestCallback

class SavStateBased(
    val item: UtiProdStateBasedBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback,
    private val lifeCycleOwner: LifecycleOwner
) : BaseActualItem(item) {

    /**
     * Null until bind; while null, loadUI only wires the listeners and the total shows 0.0.
     */
    private var mData: SafStateBased? = null

    override fun loadUI() {

        item.plHeader.clHeader.setOnClickListener {
            toggleVisibility(item.clBody, item.plHeader.ivChevron, item.clRoot)
        }

        mData?.let { data ->
            data.materials?.let { materials ->
                mData?.locations?.let { locations ->
                    val forSource = mData?.forSource ?: true
                    // With no dumping entries yet, one blank entry is seeded so the list has an
                    // editable row; the copy is what gets sorted and stored back.
                    val totalTaskProgress = mData?.dumpingTaskProgress?.toMutableList()
                        ?: mutableListOf( getEmptyTaskProgressObject())

                    if (totalTaskProgress.size > 1) {
                        totalTaskProgress.sortBy { t -> t.updatedAt }
                    }

                    // Storing back makes the seeded row and sorted order visible to
                    // handleTotalCount and the add button, though it reaches taskProgresses only
                    // after an update is reported.
                    mData?.dumpingTaskProgress = totalTaskProgress
                    val adapter =
                        StateBasedAdapter(materials, locations, forSource, lifeCycleOwner, mStateBasedAdapter)
                    adapter.submitList(totalTaskProgress)
                    item.rvStateBasedAdapter.apply {
                        // A limit of zero for view type 0 means row views of that type are never
                        // reused for another entry.
                        recycledViewPool.setMaxRecycledViews(0, 0)
                        layoutManager = LinearLayoutManager(item.root.context)
                        this.adapter = adapter
                    }
                }
            }
        }

        // Appends a blank entry, re-sorts, stores the list, resubmits it to the adapter if one is
        // attached, then reports it like an edit.
        item.btnAdd.setOnClickListener {
            val totalTaskProgress = mData?.dumpingTaskProgress?.toMutableList()
                ?: mutableListOf()
            totalTaskProgress.add(getEmptyTaskProgressObject())

            if (totalTaskProgress.size > 1) {
                totalTaskProgress.sortBy { t -> t.updatedAt }
            }
            mData?.dumpingTaskProgress = totalTaskProgress

            val adapterr = item.rvStateBasedAdapter.adapter
            if (adapterr is StateBasedAdapter) {
                adapterr.submitList(totalTaskProgress)
            }
            // Reporting here merges the blank row into taskProgresses and calls onDataPicked
            // before any value is entered.
            mStateBasedAdapter.onLocationMaterialCountUpdate(totalTaskProgress)
        }

        handleTotalCount()
    }

    /**
     * Sums each dumping entry's quantity through toSafeDouble, counting a missing data or quantity
     * as 0.0; if the values come out as 2.0 and 3.5, actualCount becomes 5.5f and the text "5.5".
     */
    fun handleTotalCount() {
        val localTotal =
            mData?.dumpingTaskProgress?.map { m -> m.data?.quantity?.toSafeDouble() ?: 0.0 }
                ?.sum()
                ?: 0.0

        mData?.actualCount = localTotal.toFloat()
        item.tvTotalCountValue.text = localTotal.toString()
    }

    /**
     * A new row gets a random id, the current time for both createdAt and updatedAt, and data
     * whose fourth constructor argument is DUMPING_MATERIAL with the rest null.
     */
    private fun getEmptyTaskProgressObject(): CbTaskProgress {
        val tz = CbTaskProgress()
        tz._id = getRandomUDID()
        tz.data = CbTaskProgressDataDefinition(null, null, null, "DUMPING_MATERIAL")
        tz.createdAt = getCurrentDateInServerFormat()
        tz.updatedAt = getCurrentDateInServerFormat()
        return tz
    }

    // merge this list into destination, replacing items that share an id
    private fun List<CbTaskProgress>.mergeInto(destination: List<CbTaskProgress>?): List<CbTaskProgress> {
        // With nothing to merge into, a copy of this list is returned unsorted.
        if (destination.isNullOrEmpty()) {
            return this.toMutableList()
        }

        val dest = destination.toMutableList()

        // drop dumping items of dest that are no longer present in this list
        val itemsToRemove = dest
            .filter { i -> i.data?.stateCategory == "DUMPING_MATERIAL" && i.data?.type != "CYCLE_END" }
            .filter { item -> !this.any { it._id == item._id } }

        // CYCLE_END dumping entries and entries of other categories are kept even when their id is
        // absent from this list.
        dest.removeAll(itemsToRemove)

        // remove existing items that are in both lists
        this.forEach { item ->
            val exists = dest.find {  it._id == item._id }
            // Only the first match per id is removed, so duplicate ids already in dest leave their
            // extra copies.
            exists?.let {
                dest.remove(it)
            }
        }

        // add list of new items
        dest.addAll(this)

        // Example: dest [A, B dumping, C CYCLE_END] merged with this [B2 same id as B, D] yields
        // A, C, B2 and D ordered by updatedAt.
        return dest.sortedBy { it.updatedAt }

    }

    /**
     * Data of any other type is ignored, leaving the previous binding and UI as they were.
     */
    override fun bind(data: Any) {
        if (data is SafStateBased) {
            mData = data
            item.data = data
            loadUI()
        }
    }

    /**
     * Looks the id up in taskProgresses, not dumpingTaskProgress, and passes the match with the
     * whole list; an unknown id or null list does nothing.
     */
    private val tpDateRequestCallback by lazy {
        object : TaskProgressDateRequestCallback {
            override fun onDateRequested(tpId: String) {
                // first get the selected item
                mData?.let { data ->
                    data.taskProgresses?.let { t ->

                        val tpp = t.find { i -> i._id == tpId }
                        tpp?.let {
                            val ts = SafsTaskProgressDate.with(it, t)
                            callback.requestInputFor(ts)
                        }
                    }
                }
            }
        }
    }

    /**
     * The same listener is handed to each adapter loadUI builds, and it forwards date requests to
     * tpDateRequestCallback by delegation.
     */
    private val mStateBasedAdapter by lazy {
        object : StateBasedAdapter.MaterialCountUpdate,
            TaskProgressDateRequestCallback by tpDateRequestCallback {
            override fun onLocationMaterialCountUpdate(totalData: List<CbTaskProgress>) {
                mData?.let { data ->
                    data.dumpingTaskProgress = totalData
                    // merge this data with tasksProgress
                    val mergedTp = totalData.mergeInto(data.taskProgresses)
                    data.taskProgresses = mergedTp

                    // handle total count
                    handleTotalCount()
                    // The total is recomputed first so actualCount in the data sent on is current.
                    callback.onDataPicked(SafsCycles(data))
                }
            }
        }
    }

    companion object {
        // group key of material id, location (or destination) id and creation date; null when an id is missing
        private fun CbTaskProgress.getGroupName(forSource: Boolean): String? {
            val materialId = material?.id
            if (materialId.isNullOrEmpty()) {
                return null
            }
            val locationId = if (forSource) location?.id else destination?.id
            if (locationId.isNullOrEmpty()) {
                return null
            }
            // Example: material m1, location l1 and createdAt t give "m1 l1 t"; with forSource
            // false the destination id replaces l1.
            return "$materialId $locationId $createdAt"
        }

        // keeps the first item of each group with the summed quantity of the group
        fun List<CbTaskProgress>.shrinkByMaterial(forSource: Boolean): List<CbTaskProgress> {
            // Entries with a null key are dropped; the first entry of each group is changed in
            // place to hold the Float sum as text, so "2" and "3" give "5.0" and unparsable
            // quantities count as 0.
            return this.groupBy { it.getGroupName(forSource) }
                .filter { it.key != null && it.value.isNotEmpty() }
                .map { entry ->
                    val total = entry.value.map { m -> m.data?.quantity?.toFloatOrNull() ?: 0f }.sum()
                    val first = entry.value.first()
                    first.data?.quantity = total.toString()
                    first
                }
        }
    }

}
