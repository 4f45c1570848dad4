/*
 * Shows one stored inspection as a rendered form, together with a header that is bound to the view
 * model. The fragment reads its form id and type from the arguments that getInstance sets. On view
 * creation it asks EquipmentInspectionViewModel to load the inspection. When the load calls back,
 * it hands formJson and formData to the shared RFFFormRender instance, which draws them into
 * rfLayout.
 */
package com.torrivo.ghsupervisor.features.equipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.WrapperFormListener
import com.torrivo.data.DatabaseManager
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentInspectionBinding
import com.torrivo.ghsupervisor.features.base.BaseFragment
import kotlinx.coroutines.launch

class EquipmentInspectionFragment : BaseFragment() {
    private val formId get() = arguments?.getString("formId") ?: ""
    /**
     * Null when the argument is absent; onViewCreated asserts it non-null, so this fragment must
     * be made through getInstance.
     */
    private val inspectionType get() = arguments?.getSerializable("inspectionType") as FormType?
    private val viewModel: EquipmentInspectionViewModel by lazy {
        // The factory runs only when this fragment's store has no view model yet, so a recreated
        // view keeps the formId from the first creation.
        ViewModelProvider(
            this, ViewModelFactory {
                EquipmentInspectionViewModel(requireActivity().application, formId)
            }
        ).get(EquipmentInspectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEquipmentInspectionBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Lets the layout observe the view model's LiveData fields so the header updates as values
        // are posted.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Boolean result is ignored, so showRffForm runs even after a false result; if
        // formJson is still null then, nothing is drawn.
        viewModel.getInspection(inspectionType!!) { uiScope.launch { showRffForm() } }
        requireView().findViewById<ImageView>(R.id.ivBack)?.setOnClickListener { popCurrentFragment() }
    }

    private fun showRffForm() {
        var form = viewModel.formJson
        // Replaces every occurrence of "sectionOne" in the raw JSON text before rendering.
        form = form?.replace("sectionOne", "Inspection Item")
        // apply keeps renderForm on the same instance that was just given the helper, image
        // category and parent id.
        RFFFormRender.instance().setHelper(DatabaseManager.cbHelper).setImageCategory("POST")
            .setParentId(formId)
            .apply {
                form?.let {
                    renderForm(
                        it, viewModel.formData,
                        requireView().findViewById<LinearLayout>(R.id.rfLayout), true,
                        object : WrapperFormListener {
                            override fun onSafetyItemFilled(isFailed: Boolean) {
                            }

                            override fun onFormFilled(isFilled: Boolean) {
                            }
                        }
                    )
                }
            }
    }

    companion object {
        /**
         * The only place formId and inspectionType are set. They are kept in the arguments, so a
         * fragment that the system makes again has them too.
         */
        fun getInstance(formId: String, formType: FormType): EquipmentInspectionFragment {
            val fragment = EquipmentInspectionFragment()
            fragment.arguments = Bundle().apply {
                putString("formId", formId)
                putSerializable("inspectionType", formType)
            }
            return fragment
        }

        val TAG: String = EquipmentInspectionFragment::class.java.simpleName
    }
}
