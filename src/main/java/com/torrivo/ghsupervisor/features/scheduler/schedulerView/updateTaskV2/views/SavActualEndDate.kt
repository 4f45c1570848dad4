/*
 * Drives an expandable card for recording a task's actual end time and whether the activity was
 * completed, using two PowerSpinner dropdowns and a free-text reason field. bind stores a
 * SafActualEndDate as mData, which every listener reads and changes in place, and then rebuilds
 * the UI through loadUI. Picking a status clears the reason fields and refills the second spinner
 * through loadStatusReasonUI. Picking a reason looks up the matching notes entry to decide whether
 * the text field appears. Each change is reported to the DataRequestCallback as a Safs* wrapper
 * around mData, and tapping the end time asks the callback for input.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views

import androidx.lifecycle.LifecycleOwner
import com.torrivo.data.models.hogModels.CbTaskStatusNotes
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.hide
import com.torrivo.ghsupervisor.common.show
import com.torrivo.ghsupervisor.databinding.UtiEndTimeBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.UpdateTaskAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActivityStatus
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActivityStatusOtherReason
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActivityStatusReason
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateAndTime
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * init runs loadUI while mData is still null, so until bind is called the status spinner has no
 * default selection and the reason group is hidden.
 */
class SavActualEndDate(
    val mView: UtiEndTimeBinding,
    val callback: UpdateTaskAdapter.DataRequestCallback,
    lifeCycleOwner: LifecycleOwner
) : BaseActualItem(mView) {

    /**
     * The two status strings serve as both the spinner labels and the keys the status listener
     * maps back to true or false, so renaming a label changes what gets recognised.
     */
    companion object {
        private const val ACTIVITY_STATUS_COMPLETED = "Completed"
        private const val ACTIVITY_STATUS_NOT_COMPLETED = "Not Completed"
        private const val TITLE_NEXT_BEST_HEADING_STATUS = "Next best heading status"
        private const val TITLE_NOT_COMPLETED_REASONS = "Not completed reasons"
    }

    /**
     * Stays null until bind is called. Every listener reaches it through safe calls, so events
     * before binding change no data and send no callbacks.
     */
    private var mData: SafActualEndDate? = null

    /**
     * The order matters: Completed must stay at index 0 and Not Completed at index 1, because
     * loadUI maps isActivityCompleted to those positions for the default selection.
     */
    private val mActivitySpinnerData: List<SpinnerData> by lazy {
        mutableListOf(
            SpinnerData(data = ACTIVITY_STATUS_COMPLETED),
            SpinnerData(data = ACTIVITY_STATUS_NOT_COMPLETED)
        )
    }
    private val mActivityStatusAdapter: CustomSpinnerAdapter by lazy {
        CustomSpinnerAdapter(
            mView.root.findViewById<PowerSpinnerView>(R.id.sActivityStatus),
            mActivitySpinnerData
        )
    }
    private val mActivityStatusCallback: OnSpinnerItemSelectedListener<SpinnerData> by lazy {
        object : OnSpinnerItemSelectedListener<SpinnerData> {
            override fun onItemSelected(position: Int, item: SpinnerData) {
                // Any label other than the two constants sets isActivityCompleted to null, which
                // makes loadStatusReasonUI hide the reason spinner.
                mData?.apply {
                    isActivityCompleted = when (item.data) {
                        ACTIVITY_STATUS_COMPLETED -> true
                        ACTIVITY_STATUS_NOT_COMPLETED -> false
                        else -> null
                    }
                }
                // Both reasons are cleared before the callback fires, so a reason picked under the
                // old status never carries over. The note group is hidden for the same reason.
                mData?.apply {
                    activityStatusReason = null
                    activityStatusOtherReason = null
                    callback.onDataPicked(SafsActivityStatus(reason = this))
                }
                loadStatusReasonUI()
                mView.gActivityStatusOtherReason.hide()
            }
        }
    }

    /**
     * Built once, on first read, from whatever mData holds at that moment, and kept after later
     * bind calls. A null mData or a null list gives an empty list. The first read happens in
     * loadStatusReasonUI, and only once isActivityCompleted is non-null.
     */
    private val mActivityCompletedReasons: List<SpinnerData> by lazy {
        mData?.nextBestHeadingStatus?.map {
            toSpinnerData(it)
        } ?: emptyList()
    }

    private val mActivityNotCompletedReasons: List<SpinnerData> by lazy {
        mData?.notCompletedReasons?.map {
            toSpinnerData(it)
        } ?: emptyList()
    }

    private val mActivityStatusReasonAdapter: CustomSpinnerAdapter by lazy {
        CustomSpinnerAdapter(
            mView.root.findViewById<PowerSpinnerView>(R.id.sActivityStatusReason)
        )
    }
    private val mActivityStatusReasonCallback: OnSpinnerItemSelectedListener<SpinnerData> by lazy {
        object : OnSpinnerItemSelectedListener<SpinnerData> {
            override fun onItemSelected(position: Int, item: SpinnerData) {

                // For example, with isActivityCompleted true and item.id equal to the value of a
                // nextBestHeadingStatus entry whose notesRequired is true, the note group is
                // shown. If no entry matches, or the status is unset, showNote is false and the
                // group is hidden.
                val showNote = when (mData?.isActivityCompleted) {
                    true -> {
                        mData?.nextBestHeadingStatus?.firstOrNull { it.value == item.id }?.notesRequired ?: false
                    }
                    false -> {
                        mData?.notCompletedReasons?.firstOrNull { it.value == item.id }?.notesRequired ?: false
                    }
                    else -> false
                }
                if (showNote) mView.gActivityStatusOtherReason.show()
                else mView.gActivityStatusOtherReason.hide()

                // Any earlier free-text note is wiped from both the model and the field, so a note
                // never outlives the reason it was written for.
                mData?.apply {
                    activityStatusOtherReason = null
                    mView.etOtherReason.setText(null)
                    activityStatusReason = item.id
                    callback.onDataPicked(SafsActivityStatusReason(reason = this))
                }
            }
        }
    }

    init {
        mView.sActivityStatus.setLifecycleOwner(lifeCycleOwner)
        mView.sActivityStatusReason.setLifecycleOwner(lifeCycleOwner)

        loadUI()
    }

    override fun loadUI() {
        mView.plHeader.clHeader.setOnClickListener {
            mView.sActivityStatus.dismiss()
            mView.sActivityStatusReason.dismiss()
            toggleVisibility(
                body = mView.clBody,
                panelView = mView.plHeader.ivChevron,
                cardView = mView.clRoot,
            )
        }

        // Sends the request only when mData is bound and adapterPosition is non-negative. The time
        // itself is set elsewhere, through the callback.
        mView.tvActualEndTimeValue.setOnClickListener {
            mData?.apply {
                if (adapterPosition >= 0) callback.requestInputFor(data = SafsActualEndDateAndTime())
            }
        }

        // Runs before the status default selection is applied, so the reason spinner reflects the
        // isActivityCompleted value already stored in mData.
        loadStatusReasonUI()

        mActivityStatusAdapter.setItems(mActivitySpinnerData)
        mActivityStatusAdapter.notifyDataSetChanged()
        mView.sActivityStatus.setSpinnerAdapter(mActivityStatusAdapter)

        // true maps to index 0 and false to index 1. A null status applies no default selection.
        when (mData?.isActivityCompleted) {
            true -> 0
            false -> 1
            else -> null
        }?.let {
            mActivityStatusAdapter.setDefaultSelection(it)
        }

        mActivityStatusAdapter.setOnSpinnerItemSelectedListener(mActivityStatusCallback)

        // If mData is null the receiver is null, which clears the text. A non-empty note shows the
        // group, but an empty one does not hide a group that is already visible.
        mData?.activityStatusOtherReason.run {
            if (!isNullOrEmpty()) mView.gActivityStatusOtherReason.show()
            mView.etOtherReason.setText(this)
        }

        // Each submitted text overwrites activityStatusOtherReason and is reported to the
        // callback.
        mView.etOtherReason.onTextSubmit { reason ->
            mData?.apply {
                activityStatusOtherReason = reason
                callback.onDataPicked(SafsActivityStatusOtherReason(reason = this))
            }

        }
    }

    //Loads Completed or Not Completed Reasons
    fun loadStatusReasonUI() {
        // The listener and adapter are attached again on every call. This is harmless because both
        // are the same lazy instances each time.
        mActivityStatusReasonAdapter.setOnSpinnerItemSelectedListener(
            mActivityStatusReasonCallback
        )
        mView.sActivityStatusReason.setSpinnerAdapter(mActivityStatusReasonAdapter)
        val title: String? = when (mData?.isActivityCompleted) {
            true -> {
                TITLE_NEXT_BEST_HEADING_STATUS
            }
            false -> {
                TITLE_NOT_COMPLETED_REASONS
            }
            else -> null
        }
        val statusReason: List<SpinnerData>? = when (mData?.isActivityCompleted) {
            true -> {
                mActivityCompletedReasons
            }
            false -> {
                mActivityNotCompletedReasons
            }
            else -> null
        }

        // For example, Not Completed with activityStatusReason matching the third item's id shows
        // "Not completed reasons" and preselects index 2. An unmatched or null reason leaves no
        // default selection.
        if (title != null && statusReason != null) {
            mView.gActivityStatusReason.show()
            mView.tvActivityStatusReasonTitle.text = title
            mActivityStatusReasonAdapter.setItems(statusReason)
            statusReason.firstOrNull { it.id == mData?.activityStatusReason }?.let {
                mActivityStatusReasonAdapter.setDefaultSelection(statusReason.indexOf(it))
            }
        } else {
            mView.gActivityStatusReason.hide()
        }

    }

    /**
     * Throws a NullPointerException if any notes entry has a null value or title, and that aborts
     * building the whole reason list.
     */
    private fun toSpinnerData(notes: CbTaskStatusNotes): SpinnerData =
        SpinnerData(notes.value!!, notes.title!!)


    /**
     * Data of any other type is ignored, leaving mData and the UI unchanged.
     */
    override fun bind(data: Any) {
        if (data is SafActualEndDate) {
            mData = data
            mView.data = data
            loadUI()
        }
    }
}
