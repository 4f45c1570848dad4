/*
 * Turns equipment state configuration data into the pair of definitions used when a task ends. The
 * object holds no state and reads only its argument. Earlier configurations, map entries,
 * categories and sub-categories take priority over later ones.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition

/**
 * Walks the state configurations (configuration list → reasonCodes map → categories →
 * sub-categories) and returns the state configuration and reason definitions of the first
 * sub-category whose `applicable` list contains "TASK_END". Returns null when no such entry exists.
 */
object EquipmentStateConfigFinder : (List<CBEquipmentStateConfiguration>) -> Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? {

    override fun invoke(
        equipmentStateConfigurationList: List<CBEquipmentStateConfiguration>
    ): Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? {
        // A configuration with null reasonCodes is skipped; return@forEach only moves on to the
        // next configuration.
        equipmentStateConfigurationList.forEach { equipmentStateConfig ->
            val reasonCodes = equipmentStateConfig.reasonCodes ?: return@forEach
            for (reasonCodeCategoryListEntry in reasonCodes.entries) {
                for (cbReasonCodeCategory in reasonCodeCategoryListEntry.value) {
                    // A null applicable list counts as not matching, so such a category is
                    // skipped.
                    val reason = cbReasonCodeCategory.subCategory?.firstOrNull { subCat ->
                        subCat.applicable?.contains("TASK_END")
                            ?: false
                    } ?: continue
                    // Because forEach is inline, this return leaves invoke and ends the search at
                    // the first match.
                    return Pair(
                        CbEquipmentStateConfigDefinition(
                            equipmentStateConfig._id,
                            equipmentStateConfig.state,
                            equipmentStateConfig.stateCategory,
                            equipmentStateConfig.color
                        ),
                        CbEquipmentStateReasonDefinition(
                            reason.code,
                            cbReasonCodeCategory.categoryCode,
                            reason.description,
                            reason.displayCode,
                            cbReasonCodeCategory.categoryName
                        )
                    )
                }
            }
        }
        // Reached for an empty list or when nothing matches.
        return null
    }
}
