/*
 * Shows the files in a two-column grid, with a strip of chips naming the active tag filter, or
 * "All" when none is set. The filter screen is opened with the current selection and all tags. It
 * reports back through onFilterSelection, which sorts the picks, keeps them in mSelectedList and
 * shows only files carrying at least one of them. Whenever the view model's file list changes, the
 * observer reapplies that filter if one is set; otherwise it shows the whole list or a no-result
 * message. Tapping a file stores it in the view model before the preview opens.
 */
package com.torrivo.ghsupervisor.features.files.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrivo.data.models.CbFile
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.NpaGridLayoutManager
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentFileListBinding
import com.torrivo.ghsupervisor.features.base.BaseAbstractFragment
import com.torrivo.ghsupervisor.features.files.adapter.FilesAdapter
import com.torrivo.ghsupervisor.features.files.adapter.SelectedFilterAdapter
import com.torrivo.ghsupervisor.features.files.viewModel.FileListViewModel

class FileListFragment : BaseAbstractFragment<FileListViewModel, FragmentFileListBinding>(R.layout.fragment_file_list),
FilesAdapter.OnClicked, FilterSelectionListener {

    private val viewModel by lazy {
        val factory = FileListViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, factory).get(FileListViewModel::class.java)
    }

    /**
     * The active tag filter; an empty list means every file is shown.
     */
    var mSelectedList  : List<String> = arrayListOf()

    private val mFilesAdapter by lazy {
        FilesAdapter(requireContext(), this)
    }

    private val mSelectedAdapter by lazy { SelectedFilterAdapter() }

    override fun setViewModel(): FileListViewModel = viewModel

    override fun setupViews(): FragmentFileListBinding.() -> Unit  = {

        rvFiles.layoutManager = NpaGridLayoutManager(requireContext(), 2)
        rvFiles.adapter = mFilesAdapter

        rvFilterItems.apply {
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.run {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }

            this.layoutManager = layoutManager
            adapter  = mSelectedAdapter
            mSelectedAdapter.submitList(arrayListOf("All"))
        }

        ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        btnFilter.setOnClickListener {
            // This fragment goes in as the listener, so the chosen tags come back to
            // onFilterSelection.
            addFragmentToContainer(FileFilterFragment.getInstance(mSelectedList,mViewModel.obsTags.value!!,this@FileListFragment))
        }
    }


    override fun setupObservers(): FileListViewModel.() -> Unit = {

        viewModel.obsList.observe(viewLifecycleOwner, Observer { filesList ->
            if(mSelectedList.isNotEmpty()) {
                // A fresh copy is passed because onFilterSelection sorts the list it gets and
                // keeps it.
                onFilterSelection(mSelectedList.toMutableList())
                return@Observer
            }
            if(!filesList.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rvFiles)?.apply {
                    // Puts the files adapter back in case an earlier empty result swapped in the
                    // no-result adapter.
                    adapter = mFilesAdapter
                }
                mFilesAdapter.submitList(filesList)
            }
            else{
                requireView().findViewById<RecyclerView>(R.id.rvFiles)?.let {
                    it.setNoResultAdapter(getString(R.string.no_files_available))
                }
            }
        })
    }

    override fun onClicked(file: CbFile) {
        // The file is stored in the view model first, then the preview is added on top.
        mViewModel.saveFileDetails(file)

        addFragmentToContainer(FilePreviewFragment())
    }

    override fun onFilterSelection(selected: MutableList<String>) {
        if(selected.size>1){
            // Sorts in natural string order, so picks ["b", "a"] become ["a", "b"]; a list with
            // one item or none is left as is.
            selected.sortWith(Comparator { o1, o2 ->
                compareValues(o1,o2)
            })
        }
        mSelectedList = selected
        if(selected.isNotEmpty()){
            mSelectedAdapter.submitList(mSelectedList)
            mSelectedAdapter.notifyDataSetChanged()

            // A set keeps each file once, by the file's equality, even when it carries two
            // selected tags. It also keeps insertion order, so files come grouped by the first
            // matching tag in sorted order.
            val filteredSet = mutableSetOf<CbFile>()

            selected.forEach {
                // A file with null tags never matches.
                val temp = viewModel.obsList.value?.filter { file ->
                    file.tags?.contains(it) == true
                }
                temp?.let { list -> filteredSet.addAll(list) }
            }

            if(filteredSet.isNotEmpty()){
                requireView().findViewById<RecyclerView>(R.id.rvFiles)?.adapter = mFilesAdapter
                // The set is copied into a new list for the adapter.
                mFilesAdapter.submitList(arrayListOf<CbFile>().apply {
                    addAll(filteredSet)
                })
            }
            else{
                requireView().findViewById<RecyclerView>(R.id.rvFiles)?.setNoResultAdapter(
                    getString(
                    R.string.no_files_available))
            }

        }
        else{
            // With no tags picked, the chip strip goes back to "All" and the full list returns;
            // that list may be null if nothing has loaded yet.
            mSelectedAdapter.submitList(arrayListOf("All"))
            mSelectedAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvFiles)?.adapter = mFilesAdapter
            mFilesAdapter.submitList(mViewModel.obsList.value)
        }



    }

}
