/*
 * Callback contract for alerts that have a single neutral button.
 */
package com.torrivo.ghsupervisor.features.base

interface OnAlertOneButtonClickListener {
    fun onNeutralClick()
}
