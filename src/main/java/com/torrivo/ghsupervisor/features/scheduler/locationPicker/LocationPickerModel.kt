/*
 * Carries one location's id and display name, plus a mutable selection flag for the picker.
 */
package com.torrivo.ghsupervisor.features.scheduler.locationPicker

data class LocationPickerModel(
    val locationId: String,
    val locationName: String,
    var isSelected: Boolean = false
)
