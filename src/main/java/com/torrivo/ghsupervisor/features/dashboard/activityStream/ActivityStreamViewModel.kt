/*
 * Builds the supervisor dashboard's activity feed from four sources: supply requests fetched
 * through repoTask, rejected tasks, ten-minute notifications and equipment state changes. Each
 * source is mapped into ItemActivityStream entries and cached in its own list. setData then merges
 * the list or lists chosen by activityFilter and posts them newest-first to activityStream. Supply
 * requests load once at construction and are fetched again on every modifyActivityStream call,
 * while tasks and equipment states arrive only as arguments to that method. Each cache is replaced
 * whole, so a later call overwrites earlier entries of the same kind.
 */
package com.torrivo.ghsupervisor.features.dashboard.activityStream

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch

class ActivityStreamViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Updated with postValue, so observers get the merged, sorted list on the main thread even
     * when setData runs inside ioScope.
     */
    val activityStream = MutableLiveData<List<ItemActivityStream>>()
    /**
     * Because the initial value is posted rather than set, value stays null until the main thread
     * handles the post; setData's else branch treats null the same as ACTIVITY_STREAM_ALL.
     */
    val activityFilter = MutableLiveData<String>().apply { postValue(ACTIVITY_STREAM_ALL) }
    /**
     * Per-source caches: setData only reads them, and the mapping code writes each one by clear
     * followed by addAll.
     */
    private val mRequestSuppliesStream = arrayListOf<ItemActivityStream>()
    private val m10NotificationStreams = arrayListOf<ItemActivityStream>()
    private val mRejectTasksStream = arrayListOf<ItemActivityStream>()
    private val mEquipmentStateStream = arrayListOf<ItemActivityStream>()

    init {
        getRequestSupplies()
    }

    private fun getRequestSupplies() {
        // A null result leaves the cached supply requests unchanged, but setData still runs, so
        // the feed is posted either way.
        repoTask.getRequestSupplies {
            if (it != null) {
                // Null entries are dropped, and each remaining entry must have a non-null _id and
                // updatedAt, otherwise the !! throws.
                val additionalStreams = it.filterNotNull().map { updates ->
                    ItemActivityStream(
                        id = updates._id!!,
                        message = "${updates.owner?.firstName} ${updates.owner?.lastName} (${updates.owner?.username}) requested for supplies",
                        time = updates.updatedAt!!
                    )
                }
                mRequestSuppliesStream.clear()
                mRequestSuppliesStream.addAll(additionalStreams)
            }
            setData()
        }
    }

    /**
     * A null argument leaves that category's cache untouched, while an empty list clears it. For
     * example, passing only equipmentState keeps the previous rejected-task and notification
     * entries.
     */
    fun modifyActivityStream(
        tasks: List<CbTask>? = null,
        equipmentState: List<CbEquipmentState>? = null
    ) {
        ioScope.launch {
            getRequestSupplies()
            tasks?.let {
                // A task with status REJECTED and notification true appears twice, once here and
                // once among the notifications.
                val rejectTasks = it.filter { task -> task.status == "REJECTED" }
                val rejectTaskStreams = rejectTasks.map { reject ->
                    ItemActivityStream(
                        id = reject._id!!,
                        message = "${reject.operator?.firstName} ${reject.operator?.lastName} (${reject.operator?.username}) has rejected task.",
                        time = reject.updatedAt!!
                    )
                }

                mRejectTasksStream.clear()
                mRejectTasksStream.addAll(rejectTaskStreams)

                val notifications = it.filter { task -> task.notification == true }
                val notificationStreams = notifications.map { notification ->
                    ItemActivityStream(
                        id = notification._id!!,
                        message = "${notification.operator?.firstName} ${notification.operator?.lastName} (${notification.operator?.username}) has sent a ten minute notification.",
                        time = notification.updatedAt!!
                    )
                }

                m10NotificationStreams.clear()
                m10NotificationStreams.addAll(notificationStreams)
                // setData runs once per non-null argument. When both lists are given, observers
                // may first see a post where only the task caches are refreshed.
                setData()
            }
            equipmentState?.let { eqState ->
                val equipmentStateStreams = eqState.map { state ->
                    ItemActivityStream(
                        id = state._id!!,
                        message = "${state.equipment?.equipment} status has been updated to ${state.state?.state ?: ""}",
                        time = state.updatedAt!!,
                        state = state.state
                    )
                }

                mEquipmentStateStream.clear()
                mEquipmentStateStream.addAll(equipmentStateStreams)
                setData()
            }
        }
    }

    /**
     * Selects the caches that match the current filter; any value that is not one of the named
     * constants, including null, merges all four.
     */
    fun setData() {
        val streams = mutableListOf<ItemActivityStream>()
        when (activityFilter.value) {
            ACTIVITY_STREAM_EQUIPMENT_STATUS -> {
                streams.addAll(mEquipmentStateStream)
            }
            ACTIVITY_STREAM_REJECTED_TASKS -> {
                streams.addAll(mRejectTasksStream)
            }
            ACTIVITY_STREAM_TEN_MIN_NOTIFICATIONS -> {
                streams.addAll(m10NotificationStreams)
            }
            ACTIVITY_STREAM_ADDITIONAL_SUPPLIES -> {
                streams.addAll(mRequestSuppliesStream)
            }
            else -> {
                streams.addAll(mRejectTasksStream)
                streams.addAll(m10NotificationStreams)
                streams.addAll(mEquipmentStateStream)
                streams.addAll(mRequestSuppliesStream)
            }
        }
        // time is compared as a String, so the order follows the text of updatedAt, and reversed()
        // puts the greatest value first.
        activityStream.postValue(streams.sortedBy { it.time }.reversed())
    }


    companion object {
        const val ACTIVITY_STREAM_ALL = "Activity Stream"
        const val ACTIVITY_STREAM_REJECTED_TASKS = "Rejected Tasks"
        const val ACTIVITY_STREAM_EQUIPMENT_STATUS = "Equipment Status"
        const val ACTIVITY_STREAM_ADDITIONAL_SUPPLIES = "Additional Supplies"
        const val ACTIVITY_STREAM_TEN_MIN_NOTIFICATIONS = "Ten Min. Notifications"
    }
}
