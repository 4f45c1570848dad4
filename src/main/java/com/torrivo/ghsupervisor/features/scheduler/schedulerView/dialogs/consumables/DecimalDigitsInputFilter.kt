package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * Custom [InputFilter] that rejects input when the resulting text would not match [mPattern].
 */
class DecimalDigitsInputFilter(digitsBeforeZero: Int = 5, digitsAfterZero: Int? = 2) : InputFilter {

    private var mPattern: Pattern = Pattern.compile(
        NumericEntryDialogFragment.generateInputFilter(digitsBeforeZero, digitsAfterZero)
    )

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int, dest: Spanned,
        dstart: Int,
        dend: Int
    ): String? {
        // Checks the text the edit would produce, not dest as it stands before the edit.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val matcher = mPattern.matcher(result)

        // An empty string drops the typed source. Returning null keeps it unchanged.
        if (!matcher.matches()) return ""

        return null
    }
}
