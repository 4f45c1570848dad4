/*
 * Lists the forms already submitted. Once the view exists, it asks FormsViewModel for them and
 * fills rvSubmittedForms inside uiScope, with either a no-result message or SubmittedFormsAdapter.
 * The fragment is also the adapter's selection listener. A tapped form opens
 * FormRenderingFragment, and btnSubmitNew opens FormSelectionFragment, both through
 * addFragmentToContainer.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setNoResultAdapter
import com.torrivo.ghsupervisor.databinding.FragmentSubmittedFormsBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import kotlinx.coroutines.launch

class SubmittedFormsFragment : BaseFragment(), SubmittedFormSelectionListener {

    /**
     * Created on first access, at the binding in onCreateView, and scoped to this fragment. It
     * needs requireActivity, so the fragment must already be attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { FormsViewModel(requireActivity().application) }
        ).get(FormsViewModel::class.java)
    }

    /**
     * Lazy, so one adapter instance serves every time the list is filled.
     */
    private val mAdapter: SubmittedFormsAdapter by lazy { SubmittedFormsAdapter(this) }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = FragmentSubmittedFormsBinding.inflate(inflater, container, false)
        view.vm = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        view.lifecycleOwner = this
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is filled only in this callback, so rvSubmittedForms has no adapter until the
        // view model answers.
        viewModel.getSubmittedForms {  forms -> uiScope.launch {
            requireView().findViewById<RecyclerView>(R.id.rvSubmittedForms)?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // A null list and an empty one both get the placeholder message in place of the
                // form adapter.
                if(forms.isNullOrEmpty())
                setNoResultAdapter(getString(R.string.no_additional_forms_message) )
                else{
                    adapter = mAdapter
                    mAdapter.submitList(forms)
                }
            }
        } }
        requireView().findViewById<MaterialButton>(R.id.btnSubmitNew)
            .setOnClickListener { addFragmentToContainer(FormSelectionFragment()) }
    }

    override fun onFormSelection(form: CbUtilForms) {
        // A form whose template or template id is null opens nothing. Its data is passed on as the
        // string from toString.
        form.template?.id?.let {
            val fragment = FormRenderingFragment.getInstance(it, form.data.toString())
            // getInstance may return null, and then no fragment is added.
            fragment?.let { it1 -> addFragmentToContainer(it1) }
        }
    }

}
