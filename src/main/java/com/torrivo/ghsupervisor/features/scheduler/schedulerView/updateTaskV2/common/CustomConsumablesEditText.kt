/*
 * An EditText for consumable quantities that limits input to five digits before a decimal point
 * and two after it, trimming the text as the user types, and hands its text to one callback. The
 * Done action, any focus change and key releases seen before the input method all call submitText,
 * so the callback can receive the same text several times.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class CustomConsumablesEditText : AppCompatEditText {
    /**
     * Holds a single listener. A later onTextSubmit replaces it, and submitText does nothing until
     * one is set.
     */
    private var callBack: ((String?) -> Unit)? = null

    /**
     * The three constructors repeat the same wiring, so keep them in step. The watcher is added
     * only after super returns, so text set during the superclass constructor is not trimmed.
     */
    constructor(context: Context) : super(context) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitText()
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs after the text is reported.
            return@setOnEditorActionListener false
        }
        // The focus flag is ignored, so the text is reported both on gaining and on losing focus.
        setOnFocusChangeListener { _, _ -> submitText() }

        setTextChangeListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitText()
            }
            return@setOnEditorActionListener false
        }
        setOnFocusChangeListener { _, _ -> submitText() }
        setTextChangeListener()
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
        setTextChangeListener()
    }


    fun onTextSubmit(logic: (String?) -> Unit) {
        callBack = logic
    }

    /**
     * Fires on every key release that reaches the view before the input method, such as Back
     * hiding the keyboard. Returning false lets dispatch continue.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_UP) {
            submitText()
        }
        return false
    }

    fun submitText() {
        if (callBack != null) {
            callBack!!(this.text?.toString())
        }
    }

    private fun setTextChangeListener() {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The setText calls inside setData fire this watcher again. That second pass finds the
            // shortened text within limits and changes nothing, which ends the recursion.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setData()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            //limits the input to 5 digits before the dot and 2 after it
            private fun setData() {
                if (text?.toString()?.contains(".") == true) {
                    val list = text?.toString()?.split(".")
                    // When nothing comes before the dot, .123 becomes 0.12, while .5 stays as
                    // typed because nothing needs trimming.
                    if (list?.get(0).isNullOrEmpty()) {
                        //when it is empty
                        val num1 = "0"
                        var num2 = "0"
                        if (!list?.get(1).isNullOrEmpty()) {
                            num2 = list?.get(1) ?: "0"
                        }
                        //if there are more than 5 digits before the dot
                        if (num1.length > 5) {
                            //keep 5 digits before the dot and 2 after it
                            num2 = num2.substring(0, 2)
                            setText("${num1.substring(0, 5)}.$num2")
                            // Puts the cursor at the end after the whole text is replaced.
                            this@CustomConsumablesEditText.setSelection(text.toString().length)
                        } else if (num2.length > 2) {
                            //keep 2 digits after the dot
                            num2 = num2.substring(0, 2)
                            setText("${num1}.$num2")
                            this@CustomConsumablesEditText.setSelection(text.toString().length)
                        }
                    } else {
                        //when it is not empty
                        var num1 = list?.get(0) ?: "0"
                        var num2 = ""
                        if (list?.get(1).isNullOrEmpty()) {
                            //when it is empty after the dot
                        } else {
                            //when it is not empty after the dot
                            num2 = list?.get(1) ?: "0"
                        }
                        //if there are more than 5 digits before the dot
                        if (num1.length > 5) {
                            //keep 5 digits before the dot and 2 after it
                            num2 = num2.take(2)
                            setText("${num1.substring(0, 5)}.$num2")
                            this@CustomConsumablesEditText.setSelection(text.toString().length)
                        } else if (num2.length > 2) {
                            //keep 2 digits after the dot
                            num2 = num2.substring(0, 2)
                            setText("${num1}.$num2")
                            this@CustomConsumablesEditText.setSelection(text.toString().length)
                        }
                    }
                } else {
                    //max length without a dot
                    if (text?.toString()?.length!! > 5) {
                        setText(text.toString().substring(0, 5))
                        this@CustomConsumablesEditText.setSelection(text.toString().length)
                    }
                }
            }

        })
    }

}
