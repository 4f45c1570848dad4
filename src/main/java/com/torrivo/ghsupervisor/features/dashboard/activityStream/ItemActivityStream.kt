/*
 * Holds one activity-stream entry: id, message and time text, plus an optional equipment state.
 */
package com.torrivo.ghsupervisor.features.dashboard.activityStream

import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition

data class ItemActivityStream(val id: String, val message: String, val time: String, val state: CbEquipmentStateConfigDefinition? = null)
