/*
 * Shows a searchable list of shift tasks, with a progress bar that each emission of the screen's
 * task list hides. Tasks come from a view model scoped to the activity. Whenever those tasks or
 * the search text change, the fragment passes the current query and the full task list to its own
 * view model for filtering. Its observed list then goes to the task adapter or, when empty, to a
 * no-results message.
 */
package com.torrivo.ghsupervisor.features.shiftLog

import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentShiftLogBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.base.DataViewModel

class ShiftLogFragment :
    BaseAbstractFragment<ShiftLogViewModel, FragmentShiftLogBinding>(R.layout.fragment_shift_log) {
    /**
     * Scoped to the host activity, so it holds the same task data as other fragments of that
     * activity; lazy because requireActivity only works once attached.
     */
    val mDataViewModel: DataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            DataViewModel::class.java
        )
    }

    /**
     * Kept as one instance so it can be put back after the no-result adapter has replaced it.
     */
    val mShiftTasksAdapter: ShiftTasksAdapter by lazy {
        ShiftTasksAdapter()
    }

    /**
     * The factory builds the view model from the application, and the provider keys it to this
     * fragment.
     */
    override fun setViewModel(): ShiftLogViewModel =
        ViewModelProvider(
            this,
            ViewModelFactory {
                requireActivity().let {
                    ShiftLogViewModel(
                        it.application
                    )
                }
            }
        ).get(ShiftLogViewModel::class.java)

    override fun setupViews(): FragmentShiftLogBinding.() -> Unit {

        return {

            prbBar.show()

            with(rvShiftTasks) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mShiftTasksAdapter
            }

            //Add text changed listener to the search query
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Every keystroke re-filters the full task list against the new text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    postFilteredValue()
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        }
    }

    override fun setupObservers(): ShiftLogViewModel.() -> Unit {

        return {
            obsShiftTasks.observe(viewLifecycleOwner, Observer {
                prbBar.hide()

                if (!it.isNullOrEmpty()) {
                    // An earlier empty emission swapped in the no-result adapter, so the task
                    // adapter is restored before a non-empty list is submitted.
                    if (mBinding.rvShiftTasks.adapter !is ShiftTasksAdapter)
                        requireView().findViewById<RecyclerView>(R.id.rvShiftTasks).apply {
                            adapter = mShiftTasksAdapter
                        }
                    mShiftTasksAdapter.submitList(it)
                } else {

                    requireView().findViewById<RecyclerView>(R.id.rvShiftTasks).setNoResultAdapter(
                        requireActivity().resources.getString(R.string.shift_log_no_data_message)
                    )

                }

            })


            //Observe data model for changes
            mDataViewModel.obsTasks.observe(viewLifecycleOwner, Observer {
                // Re-filter whenever the shared tasks change, so the current search text stays
                // applied.
                postFilteredValue()
            })
        }
    }


    //Post filtered value
    fun postFilteredValue() {
        // A null value, meaning no tasks yet, becomes an empty list; the search text is passed as
        // is, even when empty.
        val checkLists = mDataViewModel.obsTasks.value ?: emptyList()
        (mViewModel as ShiftLogViewModel).postFilteredValues(
            requireView().findViewById<TextInputEditText>(
                R.id.etSearch
            )?.text.toString(), checkLists
        )
    }
}
