/*
 * Callback contract for alerts with positive and negative buttons.
 */
package com.torrivo.ghsupervisor.features.base

interface OnAlertTwoButtonClickListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
