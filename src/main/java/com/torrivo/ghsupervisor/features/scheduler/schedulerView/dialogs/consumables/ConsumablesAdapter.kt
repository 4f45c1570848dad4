/*
 * Shows a list of consumables and picks each row's layout from its configured consumable type: a
 * stepper, a field that opens a numeric dialog, or a free text field. Edits write straight into
 * the ConsumablesData item, and each change made is passed to ItemSelectionCallback. For the
 * numeric path, submitList must have stored the list, and focusedPosition must be set before the
 * shared dialog is shown. The dialog's listener then uses that position to update the item and
 * refresh the row.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torrivo.ghsupervisor.databinding.ItemConsumableDefaultBinding
import com.torrivo.ghsupervisor.databinding.ItemConsumableIncrementBinding
import com.torrivo.ghsupervisor.databinding.ItemConsumableNumericInputBinding
import com.torrivo.ghsupervisor.features.dashboard.DashboardActivity

class ConsumablesAdapter(
    internal val callback: ItemSelectionCallback, private val mActivity: DashboardActivity
) :
    ListAdapter<ConsumablesData, RecyclerView.ViewHolder>(DIFF_UTILS) {

    /**
     * Created on first use and reused for every numeric row. Its listener writes the entered value
     * into the item at focusedPosition, refreshes that row and reports it, and does nothing if no
     * list was submitted.
     */
    private val mNumericInputDialog: NumericEntryDialogFragment by lazy {
        NumericEntryDialogFragment(object : NumericEntryDialogFragment.NumericEntryListener {
            override fun onValueEntered(value: Float) {
                this@ConsumablesAdapter.mListOfConsumables?.get(focusedPosition)?.let { item ->
                    item.value = value

                    notifyItemChanged(focusedPosition)
                    callback.onConsumablesUpdated(item)
                }
            }
        }).apply {
            setInputType(NumericEntryDialogFragment.INPUT_TYPE.DECIMAL)
        }
    }

    /**
     * Holds the same list last passed to submitList; the dialog listener and
     * showNumericInputDialog index it with focusedPosition.
     */
    internal var mListOfConsumables: List<ConsumablesData>? = null

    /**
     * Position of the numeric row whose dialog was last opened; it is -1 until a numeric field is
     * tapped.
     */
    var focusedPosition: Int = -1

    /**
     * Only the three constants from getItemViewType reach here, so the else branch throws for any
     * other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_INCREMENT -> {
            IncrementTypeViewHolder(
                ItemConsumableIncrementBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        VIEW_TYPE_NUMERIC -> {
            NumericTypeViewHolder(
                ItemConsumableNumericInputBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        VIEW_TYPE_DEFAULT -> {
            DefaultTypeViewHolder(
                ItemConsumableDefaultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        else -> throw AssertionError("Un-supported consumables type : $viewType.")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IncrementTypeViewHolder -> holder.bind(getItem(position))
            is NumericTypeViewHolder -> holder.bind(getItem(position))
            is DefaultTypeViewHolder -> holder.bind(getItem(position))
        }
    }

    /**
     * Receives the item after its value has already been changed in place.
     */
    interface ItemSelectionCallback {
        fun onConsumablesUpdated(consumablesData: ConsumablesData)
    }

    inner class IncrementTypeViewHolder(val item: ItemConsumableIncrementBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.ivIncreaseCount.setOnClickListener {
                // A negative position means the holder is no longer bound to an item, so the click
                // is ignored.
                if (adapterPosition < 0) return@setOnClickListener

                val consumablesData = this@ConsumablesAdapter.getItem(adapterPosition)
                // The item is changed in place, e.g. 2.0 becomes 3.0, and the binding's data is
                // set again so the row shows the new count.
                consumablesData?.value = consumablesData?.value!! + 1f
                item.data = consumablesData
                callback.onConsumablesUpdated(consumablesData)
            }

            item.ivDecreaseCount.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener

                val consumablesData = this@ConsumablesAdapter.getItem(adapterPosition)
                // Stepping down happens only while the value is above zero, so a value of 0 stays
                // 0 and no callback fires.
                if (consumablesData.value!! > 0) {
                    consumablesData.value = consumablesData.value!! - 1f
                    item.data = consumablesData
                    callback.onConsumablesUpdated(consumablesData)
                }
            }
        }

        fun bind(data: ConsumablesData) {
            item.data = data
        }
    }

    inner class NumericTypeViewHolder(val item: ItemConsumableNumericInputBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.etCountValue.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener

                // The position must be stored before the dialog opens, because its listener reads
                // focusedPosition when a value is entered.
                focusedPosition = adapterPosition
                showNumericInputDialog()
            }
        }

        fun bind(data: ConsumablesData) {
            item.data = data
        }
    }

    inner class DefaultTypeViewHolder(val item: ItemConsumableDefaultBinding) : RecyclerView.ViewHolder(item.root) {
        init {
            if (adapterPosition >= 0) {
                val consumablesData = getItem(adapterPosition)
                item.etCountValue.setText("${consumablesData.value}")
            }

            // Each text change that parses as a Float, such as "4.5", is written to the item and
            // reported; blank or unparsable text leaves the value unchanged.
            item.etCountValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) return

                    val newValue = s.toString().toFloatOrNull() ?: return
                    val consumablesData = getItem(adapterPosition)
                    consumablesData!!.value = newValue
                    callback.onConsumablesUpdated(consumablesData)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        fun bind(data: ConsumablesData) {
            item.data = data
        }
    }

    /**
     * Keeps a reference so that dialog callbacks can look items up by focusedPosition.
     */
    override fun submitList(list: List<ConsumablesData>?) {
        mListOfConsumables = list
        super.submitList(list)
    }

    /**
     * A null type falls back to the default row, and so does any string that matches neither
     * label.
     */
    override fun getItemViewType(position: Int) = when (getItem(position).consumableConfiguration.consumableType ?: "DEFAULT") {
        "Increment/Decrement Input" -> VIEW_TYPE_INCREMENT
        "Numeric Input" -> VIEW_TYPE_NUMERIC
        else -> VIEW_TYPE_DEFAULT
    }

    /**
     * The isAdded check keeps the single reused dialog from being shown a second time.
     */
    internal fun showNumericInputDialog() {
        if (!mNumericInputDialog.isAdded) {
            // In cases where a consumable value has already been set, we pre-populate the numeric entry
            // dialog
            if ((mListOfConsumables?.get(focusedPosition)?.value ?: 0f) > 0) {
                // A stored value such as 3.5 is passed as the start value; a value of 0 or a
                // missing item sets nothing.
                mNumericInputDialog.setInitialValue(mListOfConsumables?.get(focusedPosition)?.value!!)
            }
            mNumericInputDialog.show(
                mActivity.supportFragmentManager,
                NumericEntryDialogFragment::class.java.simpleName
            )
        }
    }

    companion object {

        private const val VIEW_TYPE_DEFAULT = 0

        private const val VIEW_TYPE_INCREMENT = 1

        private const val VIEW_TYPE_NUMERIC = 2

        val TAG: String = ConsumablesAdapter::class.java.name

        /**
         * Both callbacks return false, so every item in a new list counts as different and is
         * treated as removed and re-inserted after submitList.
         */
        val DIFF_UTILS = object : DiffUtil.ItemCallback<ConsumablesData>() {
            override fun areItemsTheSame(oldItem: ConsumablesData, newItem: ConsumablesData): Boolean = false

            override fun areContentsTheSame(oldItem: ConsumablesData, newItem: ConsumablesData): Boolean = false
        }
    }
}
