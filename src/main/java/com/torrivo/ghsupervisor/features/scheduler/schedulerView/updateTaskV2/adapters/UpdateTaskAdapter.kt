/*
 * Shows the actual values of a scheduler task as a RecyclerView list, with one row type per kind
 * of field. getItemViewType maps each SchedulerActualField subtype to a view-type number.
 * onCreateViewHolder inflates the matching binding and wraps it in its holder, and
 * onBindViewHolder passes the item to that holder's bind. Every holder gets the shared
 * DataRequestCallback, so user input goes back to whoever owns the adapter rather than being kept
 * here. The companion differ lets ListAdapter work out which rows changed when a new list is
 * submitted, keying rows by title.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.torrivo.ghsupervisor.common.exhaustive
import com.torrivo.ghsupervisor.databinding.UtiConsumablesBinding
import com.torrivo.ghsupervisor.databinding.UtiEndTimeBinding
import com.torrivo.ghsupervisor.databinding.UtiEndTimeStateBinding
import com.torrivo.ghsupervisor.databinding.UtiProdAdvanceMuckingBinding
import com.torrivo.ghsupervisor.databinding.UtiProdBoltTypeSizeBinding
import com.torrivo.ghsupervisor.databinding.UtiProdCountBinding
import com.torrivo.ghsupervisor.databinding.UtiProdDrillingBinding
import com.torrivo.ghsupervisor.databinding.UtiProdImagesBinding
import com.torrivo.ghsupervisor.databinding.UtiProdSDIncrementBinding
import com.torrivo.ghsupervisor.databinding.UtiProdStateBasedBinding
import com.torrivo.ghsupervisor.databinding.UtiProdTrackTruckBinding
import com.torrivo.ghsupervisor.databinding.UtiStartTimeBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SaAction
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualEndDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafCountBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafDrillHoles
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafProdImages
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafSDIncrementBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafTrackTruck
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SafsActualEndDateStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualField
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common.SchedulerActualSubField
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.BaseActualItem
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.SavActualEndDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.SavActualEndDateStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.SavActualStartDate
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.consumables.SavConsumables
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.SavCountBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.SavSDIncrement
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.advMucking.SavAdvanceMucking
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.bolts.SavBoltTypeSize
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.drill.SavDrilling
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.images.SavProductionImages
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.state.SavStateBased
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.views.production.trackTruck.SavTrackTruck

/**
 * The list is typed as Any, but only SchedulerActualField items can be shown. The differ casts
 * every item to that type, and any other item gets view type -1, which onCreateViewHolder rejects.
 */
class UpdateTaskAdapter constructor(
        val callback: DataRequestCallback,
        val lifecycleOwner: LifecycleOwner) : ListAdapter<Any, BaseActualItem>(differ) {

    /**
     * Implemented by the adapter's owner and handed to every holder. Holders call it to ask for
     * input on a sub-field, to report a picked value, or to raise an SaAction.
     */
    interface DataRequestCallback {
        fun requestInputFor(data: SchedulerActualSubField)
        fun onDataPicked(field: SchedulerActualSubField)
        fun onAction(saAction: SaAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseActualItem {
        // Every request builds a new holder, since RecyclerView needs a distinct instance for each
        // row on screen.
        var holderItem: BaseActualItem? = null
        if (holderItem == null) {
            // The viewType comes from getItemViewType, so each branch here must stay paired with
            // one branch there. A new field kind needs a constant, a mapping in getItemViewType
            // and a branch here.
            holderItem = when (viewType) {
                VIEW_TYPE_ACTUAL_START_DATE -> {
                    // attachToParent is false because RecyclerView adds the row view to the parent
                    // itself.
                    val binding = UtiStartTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavActualStartDate(binding, callback)
                }
                VIEW_TYPE_ACTUAL_END_DATE -> {
                    val binding = UtiEndTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // Only some holders take the LifecycleOwner. The start-date, state-based
                    // end-date, count, SD-increment and images holders are built with the callback
                    // alone.
                    SavActualEndDate(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_ACTUAL_END_DATE_STATE_BASED -> {
                    val binding = UtiEndTimeStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavActualEndDateStateBased(binding, callback)
                }
                VIEW_TYPE_CONSUMABLES -> {
                    val binding = UtiConsumablesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavConsumables(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_COUNT_BASED -> {
                    val binding = UtiProdCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavCountBased(binding, callback)
                }
                VIEW_TYPE_BOLT_TYPE_SIZE -> {
                    val binding = UtiProdBoltTypeSizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavBoltTypeSize(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_DRILL_HOLES -> {
                    val binding = UtiProdDrillingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavDrilling(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_STATE_BASED -> {
                    val binding = UtiProdStateBasedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavStateBased(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_ADVANCE_MUCKING -> {
                    val binding = UtiProdAdvanceMuckingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavAdvanceMucking(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_S_D_INCREMENT -> {
                    val binding = UtiProdSDIncrementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavSDIncrement(binding, callback)
                }
                VIEW_TYPE_TRACK_TRUCK -> {
                    val binding = UtiProdTrackTruckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavTrackTruck(binding, callback, lifecycleOwner)
                }
                VIEW_TYPE_PROD_IMAGES -> {
                    val binding = UtiProdImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SavProductionImages(binding, callback)
                }
                else -> {
                    // Reached for -1, which getItemViewType returns for any item that is not a
                    // SchedulerActualField, so such an item fails when its row is created rather
                    // than showing an empty row.
                    throw AssertionError("Invalid view type : $viewType.")
                }
            }
        }
        return holderItem
    }

    override fun onBindViewHolder(holder: BaseActualItem, position: Int) {
        // RecyclerView only passes a holder created for this position's view type, so each
        // holder's bind receives the Saf subtype it was built for.
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // The outer when separates scheduler fields from anything else; the inner return leaves
        // the function directly with the mapped number.
        return when (val actValue = getItem(position)) {
            is SchedulerActualField -> {
                // This when has no else but is used as a value, so Kotlin accepts it only because
                // every subtype of SchedulerActualField is listed. Adding a subtype makes this
                // fail to compile until it is mapped. For example, a SafDrillHoles item yields 7.
                return when (actValue) {
                    is SafActualStartDate -> VIEW_TYPE_ACTUAL_START_DATE
                    is SafActualEndDate -> VIEW_TYPE_ACTUAL_END_DATE
                    is SafsActualEndDateStateBased -> VIEW_TYPE_ACTUAL_END_DATE_STATE_BASED
                    is SafConsumables -> VIEW_TYPE_CONSUMABLES
                    is SafCountBased -> VIEW_TYPE_COUNT_BASED
                    is SafBoltTypeSize -> VIEW_TYPE_BOLT_TYPE_SIZE
                    is SafDrillHoles -> VIEW_TYPE_DRILL_HOLES
                    is SafStateBased -> VIEW_TYPE_STATE_BASED
                    is SafAdvanceMucking -> VIEW_TYPE_ADVANCE_MUCKING
                    is SafSDIncrementBased -> VIEW_TYPE_S_D_INCREMENT
                    is SafTrackTruck -> VIEW_TYPE_TRACK_TRUCK
                    is SafProdImages -> VIEW_TYPE_PROD_IMAGES
                }.exhaustive
            }
            else -> -1
        }
    }

    companion object {
        /**
         * The numbers only need to differ from each other and from -1. RecyclerView uses them to
         * reuse holders of the same kind across rows.
         */
        private const val VIEW_TYPE_ACTUAL_START_DATE = 1
        private const val VIEW_TYPE_ACTUAL_END_DATE = 2
        private const val VIEW_TYPE_ACTUAL_END_DATE_STATE_BASED = 3
        private const val VIEW_TYPE_CONSUMABLES = 4
        private const val VIEW_TYPE_COUNT_BASED = 5
        private const val VIEW_TYPE_BOLT_TYPE_SIZE = 6
        private const val VIEW_TYPE_DRILL_HOLES = 7
        private const val VIEW_TYPE_STATE_BASED = 8
        private const val VIEW_TYPE_ADVANCE_MUCKING = 9
        private const val VIEW_TYPE_S_D_INCREMENT = 10
        private const val VIEW_TYPE_TRACK_TRUCK = 11
        private const val VIEW_TYPE_PROD_IMAGES = 12

        /**
         * ListAdapter runs this comparison when a new list is submitted, off the main thread. It
         * first matches rows by identity, then checks matched rows for changed content.
         */
        private val differ = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Rows are identified by title alone, so two fields with the same title are
                // treated as one row that changed. A non-field item throws ClassCastException
                // here.
                return (oldItem as SchedulerActualField).title == (newItem as SchedulerActualField).title
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only scheduler fields are expected in this list
                oldItem as SchedulerActualField
                newItem as SchedulerActualField
                // Advance-mucking and state-based fields are compared through their own
                // areContentsEqual. Every other pairing falls to equals, including two different
                // subtypes sharing a title. For example, an old SafStateBased and a new
                // SafAdvanceMucking with the same title skip both branches and are compared with
                // ==.
                return when {
                    (oldItem is SafAdvanceMucking && newItem is SafAdvanceMucking) -> {
                        oldItem.areContentsEqual(newItem)
                    }
                    (oldItem is SafStateBased && newItem is SafStateBased) -> {
                        oldItem.areContentsEqual(newItem)
                    }
                    else -> {
                        // A false result makes ListAdapter rebind that row through
                        // onBindViewHolder, so the holder shows the new values.
                        oldItem == newItem
                    }
                }
            }
        }
    }
}
