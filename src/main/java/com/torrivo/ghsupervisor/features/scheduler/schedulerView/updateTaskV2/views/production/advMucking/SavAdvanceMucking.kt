/*
 * Binds an advance-mucking task card. It splits the task's progress rows into loading and dumping
 * lists by stateCategory, shows them in a source-material list and a destination-count list, and
 * keeps a total count. bind must run first, because every step reads the task it stores. An edit
 * reported by either adapter, or a row added by either Add button, replaces one list; submitList
 * then merges both lists back into the task, recomputes the total and reports the task to the
 * DataRequestCallback. Date requests from both adapters go through one shared callback, which
 * looks the row up in the task by id.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.advMucking

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.CbTaskProgressDataDefinition
import com.torrivo.data_engine.utilites.currentDateInServerFormat
import com.torrivo.ghsupervisor.common.mergeLists
import com.torrivo.ghsupervisor.common.randomUDID
import com.torrivo.ghsupervisor.common.toSafeFloat
import com.torrivo.ghsupervisor.databinding.UtiProdAdvanceMuckingBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsTaskProgressDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.TaskProgressDateRequestCallback

class SavAdvanceMucking(
    val item: UtiProdAdvanceMuckingBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback,
    private val lifeCycleOwner: LifecycleOwner,
) : BaseActualItem(item) {
    /**
     * Null until bind receives a SafAdvanceMucking, so every use below is null-guarded and does
     * nothing before then.
     */
    private var mData: SafAdvanceMucking? = null

    /**
     * The dumping rows last known for the destination list. It is null until loadUI runs, or while
     * no task is bound.
     */
    private var mDumpingTaskProgresses: List<CbTaskProgress>? = null
    private var mLoadingTaskProgresses: List<CbTaskProgress>? = null

    /**
     * Created lazily, so the tpDateRequestCallback it delegates onDateRequested to is read only on
     * first use.
     */
    private val mSourceMaterialCountCallback by lazy {
        object : SourceMaterialAdapter.SourceMaterialCountUpdate,
            TaskProgressDateRequestCallback by tpDateRequestCallback {
            override fun onSourceMaterialCountUpdated(totalData: List<CbTaskProgress>) {
                mLoadingTaskProgresses = totalData
                submitList()
            }
        }
    }
    /**
     * Mirrors the source callback, but receives the full dumping list whenever a destination row
     * changes.
     */
    private val mDestinationCountAdapterCallback by lazy {
        object : DestinationCountAdapter.DestinationCountUpdate,
            TaskProgressDateRequestCallback by tpDateRequestCallback {
            override fun onDestinationCountUpdated(totalData: List<CbTaskProgress>) {
                mDumpingTaskProgresses = totalData
                submitList()
            }
        }
    }

    val tpDateRequestCallback: TaskProgressDateRequestCallback by lazy {
        object : TaskProgressDateRequestCallback {
            override fun onDateRequested(tpId: String) {
                // Returns without doing anything if no task or no progress list is bound yet.
                val task = mData ?: return
                val taskProgresses = task.taskProgresses ?: return
                // Rows are matched by id against the task's stored progresses. A new empty row can
                // be found only after submitList has written it into the task; until then nothing
                // is requested.
                taskProgresses.find { it._id == tpId }?.let { tp ->
                    val taskProgressDate =
                        SafsTaskProgressDate.with(tp, taskProgresses)
                    callback.requestInputFor(taskProgressDate)
                }
            }
        }
    }

    /**
     * Both lists are set from the bound task's progresses by loadUI, then by the adapter callbacks
     * and the Add handlers, so the task's progresses become the rows each list last held.
     */
    fun submitList() {
        mData?.let { task ->
            task.taskProgresses = mergeLists(mLoadingTaskProgresses, mDumpingTaskProgresses)
            handleTotalCount()
            // The same mutated task object is passed on, wrapped in SafsAdvanceMucking.
            callback.onDataPicked(SafsAdvanceMucking(task))
        }
    }

    override fun loadUI() {
        // Clicking the header expands or collapses the card body and turns the chevron.
        item.plHeader.clHeader.setOnClickListener {
            toggleVisibility(item.clBody, item.plHeader.ivChevron, item.clRoot)
        }
        // These filtered lists are the baseline that each adapter update later replaces; rows with
        // null data fall into neither list.
        mLoadingTaskProgresses = mData?.taskProgresses?.filter { it.data?.stateCategory == "LOADING_MATERIAL" }
        mDumpingTaskProgresses = mData?.taskProgresses?.filter { it.data?.stateCategory == "DUMPING_MATERIAL" }

        // Destinations are the task's locations minus the one whose id matches the source
        // location. If locations or materials are null, no destination adapter is set up.
        mData?.let { task ->
            task.locations?.filter { it._id != task.sourceLocation?.id }?.let { destinations ->
                val materials = task.materials ?: return@let

                // Destination Counts
                val destinationCounts = task.taskProgresses?.filter {
                    it.data?.stateCategory == "DUMPING_MATERIAL"
                }?.toMutableList() ?: mutableListOf()
                if (destinationCounts.isEmpty()) {
                    // With no dumping rows, the list still shows one empty row, created here but
                    // not stored in the task.
                    destinationCounts.add(getEmptyDestinationTP())
                }
                if (destinationCounts.size > 1) {
                    destinationCounts.sortBy { it.updatedAt }
                }

                val destinationCountAdapter = DestinationCountAdapter(
                    destinations,
                    materials,
                    lifeCycleOwner,
                    mDestinationCountAdapterCallback
                ).apply {
                    submitList(destinationCounts)
                }
                item.rvDestinationMaterialCount.apply {
                    // A pool size of 0 for view type 0 means row views that leave the screen are
                    // discarded, not reused for other rows.
                    recycledViewPool.setMaxRecycledViews(0, 0)
                    layoutManager = LinearLayoutManager(item.root.context)
                    adapter = destinationCountAdapter
                }
            }
        }
        // Rebuilds from the task's stored loading progresses (or the shown empty row when there
        // are none) and appends one new empty row, which is reported so that binding the card
        // again shows it. Shows nothing if the list has no SourceMaterialAdapter.
        item.btnAddSource.setOnClickListener {
            // Source Counts
            val sourceCounts = mData?.taskProgresses?.filter {
                it.data?.stateCategory == "LOADING_MATERIAL"
            }?.toMutableList() ?: mutableListOf()
            if (sourceCounts.isEmpty()) {
                sourceCounts.add(getEmptySourceTP())
            }
            sourceCounts.add(getEmptySourceTP())
            if (sourceCounts.size > 1) {
                sourceCounts.sortBy { it.updatedAt }
            }
            item.rvSourceMaterialCount.let { rv ->
                (rv.adapter as? SourceMaterialAdapter)?.submitList(sourceCounts)
            }
            // Replaces the loading list even when no SourceMaterialAdapter is attached, so the
            // task still gets the new row.
            mLoadingTaskProgresses = sourceCounts
            submitList()
        }
        item.btnAddDestination.setOnClickListener {
            // Destination Counts
            val destinationCounts = mData?.taskProgresses?.filter {
                it.data?.stateCategory == "DUMPING_MATERIAL"
            }?.toMutableList() ?: mutableListOf()
            if (destinationCounts.isEmpty()) {
                destinationCounts.add(getEmptyDestinationTP())
            }
            destinationCounts.add(getEmptyDestinationTP())
            if (destinationCounts.size > 1) {
                destinationCounts.sortBy { it.updatedAt }
            }
            item.rvDestinationMaterialCount.let { rv ->
                (rv.adapter as? DestinationCountAdapter)?.submitList(destinationCounts)
            }
            mDumpingTaskProgresses = destinationCounts
            submitList()
        }
        // Shows the total for the bound task before any edit.
        handleTotalCount()

        // For UI Responses
        mData?.let { task ->
            val materials = task.materials ?: return


            // Source Counts
            val sourceCounts = task.taskProgresses?.filter {
                it.data?.stateCategory == "LOADING_MATERIAL"
            }?.toMutableList() ?: mutableListOf()
            if (sourceCounts.isEmpty()) {
                sourceCounts.add(getEmptySourceTP())
            }
            if (sourceCounts.size > 1) {
                sourceCounts.sortBy { it.updatedAt }
            }

            // Each bind builds a new adapter, so rows shown before come from the task's current
            // progresses, not from earlier adapter state.
            val adapter = SourceMaterialAdapter(
                materials,
                lifeCycleOwner,
                mSourceMaterialCountCallback
            )
            adapter.submitList(sourceCounts)

            item.rvSourceMaterialCount.apply {
                recycledViewPool.setMaxRecycledViews(0, 0)
                layoutManager = LinearLayoutManager(item.root.context)
                this.adapter = adapter
            }
        }
    }

    private fun handleTotalCount() {
        var totalCount = 0
        mData?.taskProgresses?.forEach {
            // Each quantity is truncated to an int before it is added, and rows whose value comes
            // back null are skipped. For example, "2.7" and "3.6" give 2 + 3 = 5, not 6.
            totalCount += it.data?.quantity?.toSafeFloat()?.toInt() ?: return@forEach
        }
        // The stored actual count is the float of that truncated sum.
        mData?.actualCount = totalCount.toFloat()
        item.tvTotalCountValue.text = totalCount.toString()
    }

    fun getEmptySourceTP(): CbTaskProgress {
        var tp = getEmptyTP()

        // Empty loading rows carry LOADING as both action and type, with the LOADING_MATERIAL
        // category that the filters above select on.
        tp.data = CbTaskProgressDataDefinition(
            action = SavAdvanceMucking.SUPPORTING_STAGE_LOADING,
            type = SavAdvanceMucking.SUPPORTING_STAGE_LOADING,
            stateCategory = "LOADING_MATERIAL"
        )
        return tp
    }

    fun getEmptyDestinationTP(): CbTaskProgress {
        var tp = getEmptyTP()

        tp.data = CbTaskProgressDataDefinition(
            action = SavAdvanceMucking.SUPPORTING_STAGE_DUMPING,
            type = SavAdvanceMucking.SUPPORTING_STAGE_DUMPING,
            stateCategory = "DUMPING_MATERIAL"
        )
        return tp
    }

    private fun getEmptyTP(): CbTaskProgress {
        // Each empty row gets a random id and the current server-format time as both createdAt and
        // updatedAt.
        var tp = CbTaskProgress()
        tp._id = randomUDID
        tp.createdAt = currentDateInServerFormat
        tp.updatedAt = currentDateInServerFormat
        return tp
    }

    override fun bind(data: Any) {
        // Any other data type is ignored. The task is also handed to the binding, and loadUI
        // rebuilds the adapters and replaces the click listeners.
        if (data is SafAdvanceMucking) {
            this.mData = data
            item.data = data
            loadUI()
        }
    }

    companion object {
        const val SUPPORTING_STAGE_LOADING = "LOADING"
        const val SUPPORTING_STAGE_DUMPING = "DUMPING"

        /**
         * Collapses rows that share a key into one row whose quantity is the sum of the group.
         * Rows of any other category are dropped.
         */
        fun List<CbTaskProgress>.shrinkByLoadType(): List<CbTaskProgress> {
            val loadingLoadTypes = filter {
                it.data?.stateCategory == "LOADING_MATERIAL"
            }.groupBy {
                // Loading rows are grouped by material id plus createdAt. A null id becomes the
                // text "null", so rows with no material share one key.
                it.material?.id + " " + it.createdAt
            }.mapNotNull {
                val firstElement = it.value.firstOrNull()
                val countSum = it.value.map {
                    it.data?.quantity?.toFloatOrNull() ?: 0f
                }.sum()
                // Writes the sum into the first row of the group, which is an object from the
                // receiver list. For example, "2" and "3.5" become "5.5", and text that is not a
                // number counts as 0.
                firstElement?.data?.quantity = countSum.toString()
                firstElement
            }
            val dumpingLoadTypes = filter {
                it.data?.stateCategory == "DUMPING_MATERIAL"
            }.groupBy {
                // Dumping rows are also keyed by destination id, so the same material dumped at
                // two destinations stays as two rows.
                it.destination?.id + " " + it.material?.id + " " + it.createdAt
            }.mapNotNull {
                val firstElement = it.value.firstOrNull()
                val countSum = it.value.map {
                    it.data?.quantity?.toFloatOrNull() ?: 0f
                }.sum()
                firstElement?.data?.quantity = countSum.toString()
                firstElement
            }
            return mergeLists(loadingLoadTypes, dumpingLoadTypes) as List<CbTaskProgress>
        }
    }
}
