package com.tortalix.ghrffwrapper.common

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that takes decimal numbers. onTextSubmit reports its text when Done is pressed or
 * the field loses focus.
 */
class DecimalEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var submit: ((String?) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) submit?.invoke(text?.toString())
            false
        }
        setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) submit?.invoke(text?.toString()) }
    }

    fun onTextSubmit(logic: (String?) -> Unit) {
        submit = logic
    }
}
