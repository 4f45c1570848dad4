package com.torrivo.lavasa.ParseAndRender

/**
 * How one field of a form blueprint is prefilled: type "current", "none", "custom" (then value
 * holds the text) or "<source>$$<value>" (e.g. "_gh_location$$all"); fieldType is the field's.
 */
data class PrefillData(
    val type: String? = null,
    val value: String? = null,
    val fieldType: String? = null
)
