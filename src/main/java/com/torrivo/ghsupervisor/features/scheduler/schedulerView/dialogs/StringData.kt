/*
 * One list row: id, title, and mutable selected and enabled flags.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.dialogs

data class StringData(
	val itemId: String, val itemTitle: String,
	var isSelected: Boolean = false, var isEnabled: Boolean = true
)
