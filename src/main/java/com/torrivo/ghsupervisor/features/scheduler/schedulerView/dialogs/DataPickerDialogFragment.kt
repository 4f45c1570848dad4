/*
 * A side-anchored dialog lists StringData items with a search box and hands picks back through
 * OnItemPickedCallback. The caller must call setTitle and setDataList before the view is created,
 * because onCreateView reads the title and onViewCreated passes the list to the adapter. Results
 * come through the adapter's callbacks: onItemSelected reports one id and closes, while
 * onItemChecked and onItemUnChecked keep mListOfSelectItems, which the OK button reports. The OK
 * button is shown only in multi-select mode, and back or an outside tap reports onPickCancelled
 * instead.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.hide
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.common.show
import com.torrivo.ghsupervisor.databinding.DialogDataPickerBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_FIELDS
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.SCHEDULER_PLANNED_FIELDS

class DataPickerDialogFragment(
    private val callback: OnItemPickedCallback,
    private val dataType: SCHEDULER_FIELDS,
    private val pickerType: SELECTION_TYPE = SELECTION_TYPE.SINGLE_SELECT,
    private val maxNumber: Int? = null,
) : DialogFragment(), StringAdapter.ItemSelectionCallback {

    // The system makes a shown picker again through this, but the caller's callback, title and
    // list went with the old screen, so the picker made again closes.
    constructor() : this(object : OnItemPickedCallback {
        override fun onDataPicked(itemId: String, type: SCHEDULER_FIELDS) {}
        override fun onDataPicked(itemIds: List<String>, type: SCHEDULER_FIELDS) {}
    }, SCHEDULER_PLANNED_FIELDS.PLANNED_MATERIAL())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs only on a restore, so a first show, where the state is null, goes ahead
        // as normal.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var mBinding: DialogDataPickerBinding
    /**
     * Must be set through setTitle before onCreateView; otherwise setUi throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mTitle: String
    /**
     * Holds the full unfiltered list; searches filter copies of it and never change it.
     */
    private val mListOfAllItems = mutableListOf<StringData>()
    /**
     * Built on first use in onViewCreated; the third argument is false only when dataType is
     * PLANNED_OPERATOR.
     */
    private val mStringAdapter: StringAdapter by lazy {
        StringAdapter(
            pickerType,
            this,
            dataType !is SCHEDULER_PLANNED_FIELDS.PLANNED_OPERATOR,
            maxNumber
        )
    }
    /**
     * Seeded in setDataList with the ids of items already flagged isSelected, so reopening with
     * prior picks keeps them in the result.
     */
    private val mListOfSelectItems = mutableListOf<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            attributes?.windowAnimations = R.style.DialogSideInOutAnimation
            setGravity(Gravity.END)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Fixes the dialog at 800 pixels wide and the full screen height, and is applied again
        // each time the dialog starts.
        dialog?.window?.setLayout(800, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_data_picker,
            container,
            false
        )
        mBinding.lifecycleOwner = this.viewLifecycleOwner
        setUi()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvDataList.let { rvDataList ->
            rvDataList.layoutManager = LinearLayoutManager(requireContext())
            rvDataList.setDivider(requireContext())
            rvDataList.adapter = mStringAdapter

            // The adapter gets the full list as well as the shown list passed below.
            mStringAdapter.setOriginalList(mListOfAllItems)

            // Starts with every item shown; an empty list shows the no-results message instead.
            setRecyclerViewData(mListOfAllItems)

        }
    }

    private fun setUi() {
        mBinding.tvDataPickerTitle.text = "Select $mTitle"
        if (pickerType == SELECTION_TYPE.SINGLE_SELECT) mBinding.btnOkay.hide()
        else mBinding.btnOkay.show()

        mBinding.btnOkay.setOnClickListener { submitData() }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Matches case-insensitively anywhere in the title, so "ab" keeps "Cable";
                // clearing the text matches everything and restores the full list.
                setRecyclerViewData(mListOfAllItems.filter { it.itemTitle.contains(s.toString(), true) })
            }

        })

    }

    /**
     * Each call appends to the existing lists, and an empty list is ignored, which leaves the
     * picker showing no results.
     */
    fun setDataList(data: List<StringData>) {
        if (data.isNotEmpty()) {
            mListOfAllItems.addAll(data)
            mListOfSelectItems.addAll(
                data
                    .filter { it.isSelected }
                    .map { it.itemId }
            )
        }
    }

    private fun setRecyclerViewData(data: List<StringData>) {
        // With nothing to show, the real adapter is swapped for a no-results adapter that shows
        // the message.
        if (data.isEmpty()) {
            val rvList = requireView().findViewById<RecyclerView>(R.id.rvDataList)
            rvList.setNoResultAdapter(getString(R.string.no_serach_results_found))
        } else {
            // After a no-results swap, a later search with matches has to put the real adapter
            // back before submitting.
            if (mBinding.rvDataList.adapter !is StringAdapter) {
                val rvList = requireView().findViewById<RecyclerView>(R.id.rvDataList)
                rvList.adapter = mStringAdapter
            }
            mStringAdapter.submitList(data)
        }
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    private fun submitData() {
        // Reports the current checked ids even when none are checked, then closes.
        callback.onDataPicked(mListOfSelectItems, dataType)
        dismiss()
    }

    interface OnItemPickedCallback {
        fun onDataPicked(itemId: String, type: SCHEDULER_FIELDS)
        fun onDataPicked(itemIds: List<String>, type: SCHEDULER_FIELDS)
        // Called when the picker is closed with back or a tap outside, without a pick.
        fun onPickCancelled() {}
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs only for back or an outside tap; closing through dismiss() after a pick
        // does not call it, so onPickCancelled never follows a result.
        callback.onPickCancelled()
    }

    override fun onItemSelected(itemId: String) {
        callback.onDataPicked(itemId, dataType)
        dismiss()
    }

    override fun onItemChecked(itemId: String) {
        // A check appends the id; the list keeps the order in which items were checked.
        mListOfSelectItems.add(itemId)
    }

    override fun onItemUnChecked(itemId: String) {
        // Removes the first matching id, undoing a check.
        mListOfSelectItems.remove(itemId)
    }

    /**
     * Called by the adapter when a selection would pass the limit; the message shows maxNumber.
     */
    override fun onError() {
        Toast.makeText(
            requireContext(),
            "Maximum $maxNumber selections are allowed",
            Toast.LENGTH_SHORT
        ).show()
    }
}
