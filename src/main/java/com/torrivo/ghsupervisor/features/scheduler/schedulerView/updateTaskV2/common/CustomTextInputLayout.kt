/*
 * An EditText that passes its current text to one callback set through onTextSubmit, with no
 * limits on input. The Done action, any focus change (gaining or losing) and every key release
 * seen before the input method all call submitText, so the callback may get the same text several
 * times.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class CustomTextInputLayout : AppCompatEditText {
    private var callBack: ((String?) -> Unit)? = null

    /**
     * The three constructors repeat identical wiring, so keep them in step when changing any of
     * them.
     */
    constructor(context: Context) : super(context) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitText()
            }
            return@setOnEditorActionListener false
        }
        setOnFocusChangeListener { _, _ -> submitText() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitText()
            }
            return@setOnEditorActionListener false
        }
        setOnFocusChangeListener { _, _ -> submitText() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitText()
            }
            return@setOnEditorActionListener false
        }
        setOnFocusChangeListener { _, _ -> submitText() }
    }


    fun onTextSubmit(logic: (String?) -> Unit) {
        callBack = logic
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_UP) {
            submitText()
        }
        // Returning false never consumes the key, so normal dispatch and input-method handling
        // continue.
        return false
    }

    fun submitText() {
        if (callBack != null) {
            callBack!!(this.text?.toString())
        }
    }

}
