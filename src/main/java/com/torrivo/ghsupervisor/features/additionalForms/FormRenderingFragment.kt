/*
 * Loads a form template by the id in the arguments, renders it with RFFFormRender and saves the
 * filled response through FormsViewModel. onViewCreated asks the view model for the template, and
 * the obsFormTemplate observer passes its data to showRffForm and sets the title. showRffForm
 * builds prefills from the blueprint, creates the renderer and renders the form into rfLayout. The
 * submit button reads the response from rffFormRender, which stays null until the coroutine in
 * showRffForm has assigned it, so a tap before then does nothing.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.WrapperFormListener
import com.torrivo.data.DatabaseManager
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.PrefillUtilities
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentFormRenderingBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import com.torrivo.lavasa.ParseAndRender.RFPrefillParser
import kotlinx.coroutines.launch

class FormRenderingFragment : BaseFragment() {
    /**
     * Both getters read the arguments on every access, so they hold the values given to
     * getInstance, or null when none was passed.
     */
    private val templateId get() = arguments?.getString("templateId")
    private val formData get() = arguments?.getString("formData")
    private var rffFormRender: RFFFormRender? = null
    private var formSubmitListener: FormSubmitListener? = null
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { FormsViewModel(requireActivity().application) }).get(
            FormsViewModel::class.java)
    }

    companion object {
        const val UTIL_FORM = "UTIL_FORM"
        const val CUSTOM_SECTION = "CustomSectionView"

        fun getInstance(
            templateId: String? = null,
            formData: String? = null,
            formSubmitListener: FormSubmitListener? = null
        ): FormRenderingFragment {
            // The ids are kept in the arguments, so a fragment recreated by the system shows the
            // same form. The listener is a plain field and is null after that.
            return FormRenderingFragment().also {
                it.arguments = Bundle().apply {
                    putString("templateId", templateId)
                    putString("formData", formData)
                }
                it.formSubmitListener = formSubmitListener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentFormRenderingBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls mean a layout without these views skips the listener instead of crashing.
        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener { popCurrentFragment() }
        requireView().findViewById<MaterialButton>(R.id.btnSubmit)?.setOnClickListener {
            rffFormRender?.formResponse?.let {
                // The result is handled inside uiScope.launch, so popping the fragment and showing
                // the Snackbar go through that scope whatever thread saveForm calls back on.
                viewModel.saveForm(it) { success -> uiScope.launch {
                    if (success) {
                        popCurrentFragment()
                        // Running the pending pop immediately means the fragment is already
                        // removed when onSubmit is called.
                        parentFragmentManager.executePendingTransactions()
                        formSubmitListener?.onSubmit()
                    } else {
                        Snackbar.make(
                            requireView().findViewById(R.id.btnSubmit),
                            "Please contact administrator", Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } }
            }
        }
        // With no templateId nothing is requested, so the observer never delivers a template and
        // no form is rendered.
        this.templateId?.let { viewModel.getForm(it) }
        viewModel.obsFormTemplate.observe(viewLifecycleOwner, Observer { template ->
            template?.data?.let {
                // The template data is rendered as its string form, and a template without data
                // still gets its name shown below.
                showRffForm(it.toString())
            }
            requireView().findViewById<TextView>(R.id.tvFormName)?.text = template?.formName
        })
    }

    private fun showRffForm(formBlueprint: String) {
        uiScope.launch {
            val prefillUtilities = PrefillUtilities(requireActivity().application)
            val rfPrefillParser = RFPrefillParser()
            // The blueprint is parsed for its elements so PrefillUtilities can look up the values
            // to prefill; only the second part of the returned pair reaches the renderer.
            val elementsList = rfPrefillParser.parse(formBlueprint)
            val prefills = prefillUtilities.getPrefilledData(elementsList)
            // The renderer is configured with the shared database helper, the UTIL_FORM image
            // category and the view model's refId as parent before rendering.
            rffFormRender = RFFFormRender.instance()
                .setHelper(DatabaseManager.cbHelper)
                .setImageCategory(UTIL_FORM)
                .setParentId(viewModel.refId)
            // The fourth argument is true only when formData exists, the same condition that hides
            // the submit button below.
            rffFormRender?.renderForm(
                formBlueprint,
                formData,
                requireView().findViewById(R.id.rfLayout),
                formData != null,
                object : WrapperFormListener {
                    override fun onSafetyItemFilled(isFilled: Boolean) {

                    }

                    override fun onFormFilled(isFilled: Boolean) {
                        // The submit button's enabled state follows the renderer, so it is enabled
                        // only while the form reports itself filled.
                        requireView().findViewById<MaterialButton>(R.id.btnSubmit)?.isEnabled = isFilled
                    }
                },
                prefills.second
            )
        }
        // Existing form data is shown read-only, so there is nothing to submit
        if (formData != null) {
            // This runs right away, without waiting for the launched rendering to finish.
            requireView().findViewById<MaterialButton>(R.id.btnSubmit)?.visibility = View.GONE
        }
    }
}
