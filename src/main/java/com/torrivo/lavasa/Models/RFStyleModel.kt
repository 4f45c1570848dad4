package com.torrivo.lavasa.Models

/**
 * Colours of a rendered form, each written "(r,g,b)".
 */
data class RFStyleModel(
    val backgroundColor: String = "(255,255,255)",
    val fontColor: String = "(0,0,0)",
    val tintColor: String = "(0,0,0)"
)
