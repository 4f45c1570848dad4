package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs.consumables

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

/**
 * Custom [InputFilter] that rejects input while the current text does not match [mPattern].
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
        // Checks dest, the text before this edit, not the text the edit would produce.
        val matcher = mPattern.matcher(dest)

        // An empty string drops the typed source. Returning null keeps it unchanged.
        if (!matcher.matches()) return ""

        return null
    }
}
