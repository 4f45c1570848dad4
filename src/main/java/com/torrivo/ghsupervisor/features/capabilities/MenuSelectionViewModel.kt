/*
 * Turns a company capability configuration into a menu list sorted by name, and saves the user's
 * pick through shared preferences as a position in that list. Call bakeMenuItems first, because
 * saveSelectedMenuItem looks the name up in the list it builds.
 */
package com.torrivo.ghsupervisor.features.capabilities

import android.app.Application
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.ghsupervisor.features.base.BaseViewModel

class MenuSelectionViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        private val TAG: String = MenuSelectionViewModel::class.java.simpleName
    }

    var menuItemsList: List<MenuItem>? = null

    fun bakeMenuItems(data: CbCompanyCapabilityConfiguration): List<MenuItem> {
        // Each map entry becomes one item named after its key, and only the "dashboard" key starts
        // selected. For example, keys "reports" and "dashboard" sort to dashboard at 0 and reports
        // at 1. Missing data or menu items give an empty list, so the non-null assertion below
        // holds.
        menuItemsList =  data.data?.menuItems?.mapValues {
            MenuItem(
                itemName = it.key,
                enable = it.value.enabled,
                visible = it.value.display,
                isSelected = it.key == "dashboard"
            )
        }?.values?.sortedBy { it.itemName } ?: listOf()
        return menuItemsList!!
    }

    fun saveSelectedMenuItem(item: String) {
        // Find the index of the selected item
        val selectedMenuItem = menuItemsList?.find { it.itemName == item }
        // If the list is still null, 0 is stored. If the name is not in the list, find gives null
        // and indexOf then gives -1, which is saved as is.
        val selectedIndex = menuItemsList?.indexOf(selectedMenuItem) ?: 0
        repoSharedPreferences.saveSelectedMenu(selectedIndex)
    }

    fun getSelectedItem(): Int {
        return repoSharedPreferences.getSelectedMenu()
    }
}
