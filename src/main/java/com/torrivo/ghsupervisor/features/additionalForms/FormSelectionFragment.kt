/*
 * Shows a list of form templates for the user to pick one, then opens the form renderer for the
 * pick. On view creation it asks the view model to load templates, sets up the RecyclerView with
 * this adapter, and hands each non-null list from the LiveData to the adapter. The adapter is
 * built with this fragment as its SelectedListener, and onFormSelection enables Continue. Continue
 * builds a FormRenderingFragment for the adapter's current form id, with a submit listener that
 * pops this screen, and adds it to the container. The back icon also pops this screen.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.common.setDivider
import com.torrivo.ghsupervisor.databinding.FragmentFormSelectionBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment

class FormSelectionFragment : BaseFragment(), SelectedListener {

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives view
     * re-creation.
     */
    private val viewModel: FormsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { FormsViewModel(requireActivity().application) })[FormsViewModel::class.java]
    }

    private val mAdapter: FormSelectionAdapter by lazy {
        FormSelectionAdapter(this)
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentFormSelectionBinding =
            FragmentFormSelectionBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the observer is attached, but LiveData hands the latest value to
        // a new observer, so an early result still reaches the adapter.
        viewModel.getFormTemplates()

        requireView().findViewById<RecyclerView>(R.id.rvSelectForm)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setDivider(requireContext())
            adapter = this@FormSelectionFragment.mAdapter
        }

        viewModel.obsFormTemplates.observe(viewLifecycleOwner, Observer {
            it?.let {
                mAdapter.submitList(it)
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btnContinue)?.setOnClickListener {
            // The id is read null-safely, so a null adapter form passes a null id to the renderer.
            val formFragment = FormRenderingFragment.getInstance(mAdapter.form?._id, formSubmitListener = object :
                FormSubmitListener {
                override fun onSubmit() {
                    popCurrentFragment()
                }
            })
            addFragmentToContainer(formFragment)
        }

        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            popCurrentFragment()
        }
    }


    /**
     * The chosen template itself is not used here; a selection only unlocks Continue.
     */
    override fun onFormSelection(formName: CbUtilFormTemplates) {
        requireView().findViewById<MaterialButton>(R.id.btnContinue)?.isEnabled = true
    }
}
