/*
 * Holds one side-menu entry's name and flags; clone copies an item, changing isSelected only when
 * a non-null value is passed.
 */
package com.torrivo.ghsupervisor.features.capabilities

data class MenuItem(
    val itemName: String,
    val enable: Boolean,
    val visible: Boolean,
    val isSelected: Boolean = false,
) {
    companion object {
        fun MenuItem.clone(selected: Boolean? = null): MenuItem {
            return MenuItem(
                itemName = itemName,
                enable = enable,
                visible = visible,
                isSelected = selected ?: isSelected
            )
        }
    }
}
