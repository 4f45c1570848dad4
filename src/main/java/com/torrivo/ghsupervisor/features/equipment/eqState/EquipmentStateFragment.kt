/*
 * Lets the user record a new state for one piece of equipment by picking a state, a reason
 * category, a sub-reason and a start date and time, then saving. The equipment id and the current
 * state (as Gson JSON) travel in the fragment arguments, and the view model is built from them.
 * The view model exposes three LiveData lists, and each one feeds one of three cascading spinners.
 * Picking an item writes the matching object into the view model and resets the text of the
 * spinners below it. The date button chains a date picker into a time picker through this
 * fragment's listener callbacks, which share the `cal` field, and the accepted time goes to
 * `viewModel.startTime`.
 */
package com.torrivo.ghsupervisor.features.equipment.eqState

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.common.ViewModelFactory
import com.torrivo.ghsupervisor.databinding.FragmentEquipmentStateBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.CustomSpinnerAdapter
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters.SpinnerData
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerView
import java.util.Calendar
import java.util.Date

class EquipmentStateFragment : DialogFragment(), DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {
    private lateinit var mBinding: FragmentEquipmentStateBinding
    // Kept in the arguments, so a dialog that the system makes again has them too.
    val mEquipmentId get() = arguments?.getString("equipmentId")
    /**
     * Parsed once, on first access. When null was passed to getInstance, Gson stores the JSON text
     * "null", and parsing that gives back null.
     */
    val mCurrentEquipmentState: CbEquipmentState? by lazy {
        Gson().fromJson(arguments?.getString("currentEquipmentState"), CbEquipmentState::class.java)
    }

    companion object {
        /**
         * The only builder that fills both arguments that the view model factory needs. A fragment
         * made with the bare constructor makes `mEquipmentId!!` throw.
         */
        fun getInstance(equipmentId:String,currentEquipmentState: CbEquipmentState?):EquipmentStateFragment{
            val fragment = EquipmentStateFragment()
            fragment.arguments = Bundle().apply {
                putString("equipmentId", equipmentId)
                putString("currentEquipmentState", Gson().toJson(currentEquipmentState))
            }
            return fragment
        }
    }

    /**
     * Shared by the two picker callbacks. onDateSet writes year, month and day, then onTimeSet
     * writes hour and minute. Seconds and milliseconds stay as they were when this Calendar was
     * first read.
     */
    private val cal by lazy {
        Calendar.getInstance()
    }

    /**
     * The factory runs only when ViewModelProvider has no instance for this fragment yet, so the
     * arguments are read just once per view model.
     */
    private val viewModel: EquipmentStateViewModel by lazy {
        ViewModelProvider(this,ViewModelFactory {
            EquipmentStateViewModel(requireActivity().application,mEquipmentId!!,mCurrentEquipmentState)
        })[EquipmentStateViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentEquipmentStateBinding.inflate(inflater,container,false)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Stored so that setupViews, the observers and the spinner listeners can reach the views
        // after onCreateView returns.
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(mBinding)
        setupObservers(viewModel)
    }

    private fun setupViews(binding:FragmentEquipmentStateBinding){
        //init current date and time in date button
        val currDate = getCurrentDateInServerFormat()
        binding.btnDate.text = DateUtils.getDateAndTimeToDisplay(currDate)
        // Now is shown on the button and put in the view model, so a save without using the
        // pickers still carries a start time.
        viewModel.startTime = currDate
        //click on date button to select date and time
        binding.btnDate.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog =
                DatePickerDialog(requireContext(), this, year, month, day)

            val datePicker: DatePicker = datePickerDialog.datePicker
            // Blocks future days only. The time check in onTimeSet covers later hours of today.
            datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()

        }
        binding.btnSave.setOnClickListener {
           // dismiss is handed over as a callback, so the dialog stays open unless the view model
           // calls it.
           viewModel.saveEquipmentState {
                dismiss()
            }


        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // Sets only the spinner text from the current state. It does not assign viewModel.state or
        // the reason fields here.
        viewModel.preFillEquipmentState.observe(viewLifecycleOwner){
            if(it == true && mCurrentEquipmentState!=null){
                binding.spState.text = mCurrentEquipmentState?.state?.state
                binding.spReason.text = mCurrentEquipmentState?.reason?.reasonCategory
                binding.spSubReason.text = mCurrentEquipmentState?.reason?.description
            }
        }


    }
    private fun setupObservers(viewModel: EquipmentStateViewModel){

        // Chooses which state configurations to offer, based on the current state's category. With
        // no category, only "AVAILABILITY" entries are offered. With "DOWN" and state name "X",
        // the default "AVAILABILITY" entries come first, then every entry whose state is "X"; an
        // entry that matches both rules appears twice. Any other category offers the whole list. A
        // null list always gives an empty list.
        val getFilteredConfigs = { list: List<CBEquipmentStateConfiguration>? ->

            val mainState = mCurrentEquipmentState?.state?.stateCategory
            val stateName = mCurrentEquipmentState?.state?.state

            val filteredList: MutableList<CBEquipmentStateConfiguration> = when {
                mainState.isNullOrEmpty() -> {
                    ArrayList<CBEquipmentStateConfiguration>().also { newList ->
                        list?.filter { it.stateCategory == ("AVAILABILITY") }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { newList.addAll(it) }
                    }
                }
                mainState == "DOWN" -> {
                    ArrayList<CBEquipmentStateConfiguration>().also { newList ->
                        list?.filter { it.stateCategory == "AVAILABILITY" && it.defaultState == true }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { newList.addAll(it) }

                        list?.filter { it.state == stateName }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { newList.addAll(it)}

                    }
                }
                else -> {
                    // A copy, so later changes cannot touch the LiveData's own list.
                    list?.toMutableList() ?: ArrayList()
                }
            }

            filteredList
        }

        viewModel.obsEquipmentStates.observe(viewLifecycleOwner){ list ->

            val filteredList = getFilteredConfigs(list)

            val list1 = ArrayList<SpinnerData>()
            filteredList.forEach {
                val id = it._id
                val name = it.state
                // Entries without an id or a name are skipped. Spinner positions can then differ
                // from filteredList indexes, which is why selection matches by name.
                if(!id.isNullOrEmpty() && !name.isNullOrEmpty()){
                    list1.add(SpinnerData(id = id,data =  name))
                }
            }
            // A new adapter is built for every emission and replaces the previous one on the
            // spinner.
            val adapter by lazy{
                CustomSpinnerAdapter(mBinding.spState,list1)
            }

            adapter.setOnSpinnerItemSelectedListener(object :OnSpinnerItemSelectedListener<SpinnerData>{
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    // Matched by state name, so when two configurations share a name, the first
                    // one wins.
                    filteredList.firstOrNull { configuration -> configuration.state == item.data }?.also {
                        viewModel.state = it
                        // Index -1 shows the hint text again. This clears the shown reason and
                        // sub-reason after the state changes.
                        mBinding.spReason.notifyItemSelected(-1,getString(R.string.equipment_state))
                        mBinding.spSubReason.notifyItemSelected(-1,getString(R.string.state_reason_category))
                    }
                }
            })
            mBinding.spState.setSpinnerAdapter(adapter)
        }

        viewModel.obsReasonsCategoryList.observe(viewLifecycleOwner){ list ->
            val list1 = ArrayList<SpinnerData>()
            list?.forEach {
                val id = it.categoryId
                val name = it.categoryName
                if(!id.isNullOrEmpty() && !name.isNullOrEmpty()){
                    list1.add(SpinnerData(id = id,data =  name))
                }
            }
            val adapter by lazy{
                CustomSpinnerAdapter(requireView().findViewById(R.id.spReason),list1)
            }
            adapter.setOnSpinnerItemSelectedListener(object :OnSpinnerItemSelectedListener<SpinnerData>{
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    // Matched by category name. A null list leaves viewModel.reasonCategory
                    // unchanged.
                    list?.firstOrNull{ reasonCategory ->  reasonCategory.categoryName == item.data }?.also {
                        viewModel.reasonCategory = it
                        mBinding.spSubReason.notifyItemSelected(-1,getString(R.string.state_reason_category))
                    }
                }
            })
            requireView().findViewById<PowerSpinnerView>(R.id.spReason).setSpinnerAdapter(adapter)
        }

        viewModel.obsSubReasonCategoryList.observe(viewLifecycleOwner){list ->
            val list1 =ArrayList<SpinnerData>()
            list?.forEach {
                val id = it.code
                val name = it.description
                if(!id.isNullOrEmpty() && !name.isNullOrEmpty()){
                    list1.add(SpinnerData(id = id,data = name))
                }
            }
            val adapter by lazy {
                CustomSpinnerAdapter(requireView().findViewById(R.id.spSubReason),list1)
            }
            adapter.setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener<SpinnerData>{
                override fun onItemSelected(position: Int, item: SpinnerData) {
                    // Matched by description text, and the first match wins.
                    list?.firstOrNull{ reasonSubCategory ->  reasonSubCategory.description == item.data }?.also {
                        viewModel.reasonSubCategory = it
                    }
                }

            })
            requireView().findViewById<PowerSpinnerView>(R.id.spSubReason).setSpinnerAdapter(adapter)

        }
    }

    /**
     * Shows the time picker, starting at the current hour and minute in 24-hour mode, and then
     * stores the chosen date in cal. onTimeSet runs only after the user confirms, so the date is
     * already in place when the time is added.
     */
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        //select time
        val calTime: Calendar = Calendar.getInstance()
        val currHr = calTime[Calendar.HOUR_OF_DAY]
        val currMin = calTime[Calendar.MINUTE]

        val timePickerDialog = TimePickerDialog(
            requireContext(),
            this,
            currHr,
            currMin,
            true
        )

        timePickerDialog.show()

        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = day

    }

    override fun onTimeSet(p0: TimePicker?, hours: Int, mins: Int) {
        cal[Calendar.HOUR_OF_DAY] = hours
        cal[Calendar.MINUTE] = mins

        val selDate = Date(cal.timeInMillis)
        // Allows one minute of slack past now. At 10:00:00 the limit is 10:01:00, so 10:02 today
        // is rejected and 9:59 is accepted.
        val  currentDate =  Calendar.getInstance().apply {
            add(Calendar.MINUTE,1)
        }.time


        Log.d(tag,"${currentDate}--${selDate}")

        // On rejection, the button text and startTime keep their previous value. cal still holds
        // the rejected fields until the next pick overwrites them.
        if(selDate.after(currentDate))
        {
            Toast.makeText(requireContext(),"Please select valid time",Toast.LENGTH_SHORT).show()
        }
        else
        {
            // Converted to the server format before being shown and stored, the same path the
            // default time takes in setupViews.
            val dt = getTimeInServerFormat(selDate)
            requireView().findViewById<MaterialButton>(R.id.btnDate).text = DateUtils.getDateAndTimeToDisplay(dt)
            viewModel.startTime = dt
        }

    }


    override fun onStart() {
        super.onStart()
        // Runs on every start. It makes the dialog window fill the screen, and ColorDrawable(0)
        // gives it a fully transparent background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }


}
