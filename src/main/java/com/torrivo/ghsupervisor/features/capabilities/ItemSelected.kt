/*
 * Receives the MenuItem chosen in the capabilities menu.
 */
package com.torrivo.ghsupervisor.features.capabilities

interface ItemSelected {
    fun onItemSelected(value: MenuItem)
}
