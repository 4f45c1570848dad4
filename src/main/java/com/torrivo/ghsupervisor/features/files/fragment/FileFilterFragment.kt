/*
 * Shows every tag as a chip in a wrapping row, lets the user pick some, then hands the picks back
 * to the list screen and closes. getInstance puts both tag lists in the arguments, so the getters
 * can read them again after the screen is made anew. The adapter is built once from the selected
 * tags and holds the working selection. Done sends that working selection to the listener, and
 * Clear empties it in place.
 */
package com.torrivo.ghsupervisor.features.files.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.button.MaterialButton
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.ghsupervisor.features.files.adapter.FileFilterAdapter

class FileFilterFragment : BaseFragment() {

    /**
     * Read from the arguments on every access, so a missing key gives an empty list rather than
     * null.
     */
    private val mSelectedList : List<String> get() = arguments?.getStringArrayList("selected").orEmpty()
    private val mTotalList get() = arguments?.getStringArrayList("total").orEmpty()

    // Made again by the system, the screen finds the list screen below it, made again too.
    private var mSelectedListener:FilterSelectionListener? = null
        get() = field ?: parentFragmentManager.fragments.filterIsInstance<FilterSelectionListener>().lastOrNull()

    /**
     * Built lazily on first use in onViewCreated and seeded with the selection passed in.
     */
    private val mAdapter by lazy {
        FileFilterAdapter(mSelectedList)
    }

    companion object{
        fun getInstance(selectedList : List<String>,totalList:List<String>,listener:FilterSelectionListener):FileFilterFragment{
            val fragment = FileFilterFragment()
            fragment.apply {
                arguments = Bundle().apply {
                    putStringArrayList("selected", ArrayList(selectedList))
                    putStringArrayList("total", ArrayList(totalList))
                }
                // The listener is kept only in the field and not in the arguments, so after the
                // screen is made again the getter falls back to its lookup.
                mSelectedListener = listener
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_file_filter, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvFilter = requireView().findViewById<RecyclerView>(R.id.rvFilter)
        rvFilter?.let { recyclerView ->
            val layoutManager = FlexboxLayoutManager(recyclerView.context)
            layoutManager.run {
                // Chips flow left to right and wrap onto new lines, starting at the left edge.
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = mAdapter

        }

        mAdapter.submitList(mTotalList)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireView().findViewById<MaterialButton>(R.id.btnDone).setOnClickListener {
            val btnDone = requireView().findViewById<MaterialButton>(R.id.btnDone)
            // The button is disabled before sending, so a second tap cannot report the selection
            // and go back twice.
            btnDone.isEnabled = false
            mSelectedListener?.onFilterSelection(mAdapter.mSelectedList)
            requireActivity().onBackPressed()
        }

        requireView().findViewById<MaterialButton>(R.id.btnClear).setOnClickListener{
            mAdapter.mSelectedList.clear()
            // The list was emptied in place rather than replaced, so the adapter has to be told to
            // redraw every chip.
            mAdapter.notifyDataSetChanged()
        }

    }
}
