/*
 * A numeric keypad dialog that slides in at the screen's end edge and passes the entered number to
 * a NumericEntryListener. The layout is bound with this fragment as host, and key presses go
 * through insert and delete. Each insert is kept only if the whole new text still matches
 * mInputValidator, and the text is held in mValue for the binding. setInputType swaps the
 * validator and mInputType together, so it must run before setInitialValue, which formats and
 * replays its number through insert. submitValue and cancel report to the listener and then close
 * the dialog.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.databinding.FragmentNumericEntryDialogBinding
import com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables.NumericEntryDialogFragment.INPUT_TYPE.*
import com.garvorio.rapidlogger.logger.RLog

class NumericEntryDialogFragment(private val callback : NumericEntryListener) : DialogFragment() {

    // The system makes a shown dialog again through this, but the caller's listener went with the
    // old screen, so the dialog made again closes.
    constructor() : this(object : NumericEntryListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        private val TAG = NumericEntryDialogFragment::class.java.simpleName

        private const val DEFAULT_MAX_LENGTH = 5
        private const val DEFAULT_DECIMAL_MAX_LENGTH = 2

        /**
         * A null limit allows any number of digits after the point, and 0 adds only an end anchor,
         * so no point is accepted. Any other n allows a point followed by up to n digits,
         * including a bare trailing point.
         */
        private fun getDecimalValidator( decimalPlaces : Int? ) : String {
            return if (decimalPlaces == null) {
                "(\\.(\\d{0,})?)?"
            } else if( decimalPlaces == 0 ) {
                "$"
            } else {
                "(\\.(\\d{0,${decimalPlaces}})?)?$"
            }
        }

        /**
         * The lookahead rejects text that starts with a point, so ".5" never matches.
         */
        private fun getIngerValidator( integerPlaces : Int? ) : String {
            return if( integerPlaces != null ) {
                "^(?!\\.)\\d{0,${integerPlaces}}"
            } else {
                "^(?!\\.)\\d{0,}"
            }
        }

        /**
         * With 5 and 2 the pattern accepts "", "12." and "12345.67" but not "123456" or "1.234".
         * Regex.matches must match the whole text.
         */
        fun generateInputValidator( maxIntegerCharacters : Int? = null , maxDecimalCharacters : Int? = null ) : Regex {

            val regexFilterString = getIngerValidator(maxIntegerCharacters) + getDecimalValidator(maxDecimalCharacters)

            return Regex(regexFilterString)
        }

        fun generateInputFilter( maxIntegerCharacters : Int? = null , maxDecimalCharacters : Int? = null ) : String {
            return getIngerValidator(maxIntegerCharacters) + getDecimalValidator(maxDecimalCharacters)
        }
    }

    /**
     * Integer-only, up to 5 digits, which matches the INTEGER start value of mInputType.
     */
    private var mInputValidator : Regex = generateInputValidator(DEFAULT_MAX_LENGTH , 0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            attributes?.windowAnimations = R.style.DialogSideInOutAnimation
            // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it. No
            // dim and a transparent background leave that content visible.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.END)
        }

        return dialog
    }

    /**
     * Override onStart Fragment lifecycle callback to resize dialog with content
     * */
    override fun onStart() {
        super.onStart()
        // Wrap the content width and fill the screen height
        dialog?.let {
            it.window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    enum class INPUT_TYPE {
        INTEGER,DECIMAL
    }

    private lateinit var mBinding : FragmentNumericEntryDialogBinding

    val mInputType = MutableLiveData<INPUT_TYPE>().apply { value = INTEGER }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater , R.layout.fragment_numeric_entry_dialog , container , false)
        mBinding.lifecycleOwner = this.viewLifecycleOwner
        mBinding.host = this
        return mBinding.root
    }

    val mValue = MutableLiveData<String>().apply { value = "" }

    fun setInitialValue( initialValue : Float ) {

        // The null branch formats like DECIMAL. It is needed only because the LiveData value type
        // is nullable.
        val initialValueString = when( mInputType.value ) {
            INTEGER -> {
                initialValue.toInt().toString()
            }
            DECIMAL -> {
                initialValue.toString()
            }
            null -> {
                initialValue.toString()
            }
        }

        mValue.value = ""

        // Replaying each character drops any that break the pattern. In DECIMAL mode, 3.14159f
        // builds "3.14", and the later digits are refused. In INTEGER mode, 12.7f becomes "12".
        initialValueString.forEach {
            insert(it.toString())
        }
    }

    fun setInputType( inputType : INPUT_TYPE ) {

        val newInputValidator = when( inputType ) {
            INTEGER -> {
                generateInputValidator(DEFAULT_MAX_LENGTH , 0)
            }
            DECIMAL -> {
                generateInputValidator(DEFAULT_MAX_LENGTH , DEFAULT_DECIMAL_MAX_LENGTH)
            }
        }
        mInputValidator = newInputValidator
        // mInputType is updated at once, together with the validator.
        mInputType.value = inputType
    }

    /**
     * Only the validator changes here. mInputType keeps its old value, so setInitialValue still
     * formats by the old type.
     */
    fun setInputValidator( inputValidator : Regex ) {
        mInputValidator = inputValidator
    }

    /**
     * A key that breaks the pattern is dropped silently. For example, "12.34" plus "5" leaves the
     * text at "12.34".
     */
    fun insert( value : String ) {

        val currentValue = mValue.value
        val newValue = currentValue + value

        if( mInputValidator.matches( newValue ) ) {
            mValue.value = newValue
        }
    }

    fun delete() {

        // An empty or blank value is left as it is, so no substring is taken at length -1.
        if( mValue.value.isNullOrBlank() ) {
            return
        }

        with( mValue.value ) {
            mValue.value = this?.substring( 0 , this.length - 1 )
        }
    }

    fun cancel() {
        callback.onCancel()
        dismiss()
    }

    fun submitValue() {
        with(mValue.value) {
            // No entry is reported as 0 before closing.
            if( this.isNullOrBlank() ) {
                callback.onValueEntered( 0F )
                dismiss()
                return@with
            }


            // A trailing point such as "12." is trimmed from the shown value before the number is
            // read.
            if( this.last() == '.') {
                mValue.value = this.substring(0 , this.length-1)
            }

            callback.onValueEntered( this.toFloat() )

            // postValue clears the text on a later main-thread pass.
            mValue.postValue("")
            dismiss()
        }

    }

    /**
     * Both methods default to logging only, so the listener made by the no-argument constructor
     * does nothing else.
     */
    interface NumericEntryListener {
        fun onValueEntered( value : Float ) {
            RLog.d( this::class.java , "Default Implementation : onValueEntered : ${value}" )
        }
        fun onCancel() {
            RLog.d( this::class.java , "Default Implementation : onCancel" )
        }
    }
}
