/*
 * Binds a drilling row of the update-task list. It shows one row per hole progress entry in a
 * nested list, keeps those entries sorted by update time on the bound data, and totals their
 * quantities into the data's actual count. Every change from the nested adapter or the add button
 * writes the list back to the data, recomputes the total and reports the data through the
 * callback. bind must run before loadUI, because loadUI reads the bound data.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.drill

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.common.getRandomUDID
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiProdDrillingBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsHoles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem

class SavDrilling(
    val item: UtiProdDrillingBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback,
    private val lifeCycleOwner: LifecycleOwner
) : BaseActualItem(item) {
    override fun loadUI() {
        item.plHeader.clHeader.setOnClickListener {
            toggleVisibility(item.clBody, item.plHeader.ivChevron, item.clRoot)
        }
        // Without a depth of the round no adapter is set here, so a later add click updates the
        // data but submits only to an adapter left from an earlier binding.
        val depthSoRound = mData?.depthOfTheRound
        if (depthSoRound != null) {
            // A null progress list starts with one empty entry, so a fresh card shows one hole
            // row.
            val taskProgressList = mData?.taskProgresses?.toMutableList() ?: mutableListOf(
                getEmptyTaskProgressObject()
            )
            if (taskProgressList.size>1)
                // Oldest updates come first, so a newly added entry, stamped with the current
                // time, lands last.
                taskProgressList.sortBy { it.updatedAt }

            mData?.taskProgresses = taskProgressList
            val drillHolesAdapter = DrillHolesAdapter(depthSoRound, lifeCycleOwner, mHolesAdapter)
            drillHolesAdapter.submitList(taskProgressList)
            // A maximum of zero recycled views for view type 0 means discarded rows of that type
            // are never reused.
            item.rvHolesList.recycledViewPool.setMaxRecycledViews(0, 0)
            item.rvHolesList.layoutManager = LinearLayoutManager(item.root.context)
            item.rvHolesList.adapter = drillHolesAdapter
        }
        item.btnAdd.setOnClickListener {
            val taskProgressList = mData?.taskProgresses?.toMutableList() ?: mutableListOf()
            taskProgressList.add(getEmptyTaskProgressObject())
            if (taskProgressList.size>1)
                taskProgressList.sortBy { it.updatedAt }
            mData?.taskProgresses = taskProgressList
            (item.rvHolesList.adapter as? DrillHolesAdapter)?.submitList(taskProgressList)
            // This calls the same listener the nested adapter uses, so the total and the callback
            // stay in step with the add.
            mHolesAdapter.onHolesUpdated(taskProgressList)
        }
        handleTotalCount()
    }

    /**
     * The nested adapter and the add button share this listener. It replaces the data's list,
     * refreshes the total and passes the data to the callback wrapped as SafsHoles.
     */
    private val mHolesAdapter: DrillHolesAdapter.HolesUpdate by lazy {
        object : DrillHolesAdapter.HolesUpdate {
            override fun onHolesUpdated(totalData: List<CbTaskProgress>) {
                mData?.let { holes ->
                    holes.taskProgresses = totalData
                    handleTotalCount()
                    callback.onDataPicked(SafsHoles(holes))
                }

            }

        }
    }

    /**
     * Each quantity is truncated to an int, and a null quantity counts as 0. For example, "3",
     * "2.5" and null give 5.
     */
    fun handleTotalCount() {
        var totalCountOfHoles = 0
        mData?.taskProgresses?.forEach { progress->
            totalCountOfHoles += progress.data?.quantity?.toSafeFloat()?.toInt() ?: 0
        }
        item.tvTotalCountValue.text = totalCountOfHoles.toString()
        //Calculating quantity for the drilling task by sum of holes
        mData?.actualCount = totalCountOfHoles.toFloat()
    }


    /**
     * The entry gets a fresh id and both timestamps set to now. Its data starts empty, so it adds
     * nothing to the total.
     */
    fun getEmptyTaskProgressObject(): CbTaskProgress {
        return CbTaskProgress().also { progress ->
            progress._id = getRandomUDID()
            progress.data = CbTaskProgressDataDefinition()
            progress.updatedAt = getCurrentDateInServerFormat()
            progress.createdAt = getCurrentDateInServerFormat()
        }
    }

    /**
     * Data of any other type is ignored, and the previous binding stays in place.
     */
    override fun bind(data: Any) {
        if (data is SafDrillHoles) {
            mData = data
            item.data = data
            loadUI()
        }
    }

    var mData: SafDrillHoles? = null

    companion object {
        fun List<CbTaskProgress>.shrinkToHoledType(): List<CbTaskProgress> {
            // Entries with a null hole type are dropped. The first entry of each group is reused,
            // and its quantity is overwritten with the group sum, so the input objects are
            // changed. For example, two type-A entries with "2.0" and "3" become one entry with
            // "5.0".
            val groupedList = this.groupBy { it.data?.holeType }
                .filter { it.key != null && it.value.isNotEmpty() }
                .map { (_, value) ->
                    val defaultProgress = value.first()
                    // Set the total quantity for the data
                    defaultProgress.data?.apply {
                        var totalQuantity = 0
                        value.forEach { entry ->
                            totalQuantity += entry.data?.quantity?.toFloatOrNull()?.toInt() ?: 0
                        }
                        quantity = totalQuantity.toFloat().toString()
                    }
                    defaultProgress
                }
            return groupedList
        }
    }
}
