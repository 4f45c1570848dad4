/*
 * Searches equipment state configurations for a reason sub category marked for task end, and turns
 * the first match into a pair: a state definition built from the configuration, and a reason
 * definition built from its category and sub category. The search ends at the first match by
 * returning out of the nested forEach lambdas. If no sub category matches, the result is null.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CBReasonCodeCategory
import com.torrivo.data.models.hogModels.CBReasonCodeSubCategory
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition

/**
 * Finds the first equipment state whose reason codes contain a sub category applicable to "TASK_END".
 */
internal object EquipmentStateFinder
    : (List<CBEquipmentStateConfiguration>) -> Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? {

    // Matches are checked in this order: configurations in list order, then reason-code map
    // entries in the map's own iteration order, then categories, then sub categories. For example,
    // if configuration A has no match and the second category of B does, B's pair is returned even
    // when later configurations also match.
    override fun invoke(equipmentStateConfigurationList: List<CBEquipmentStateConfiguration>): Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? {
        // forEach is inline, so the return inside these lambdas leaves invoke itself and does not
        // just skip to the next element.
        equipmentStateConfigurationList.forEach { cbEquipmentStateConfiguration: CBEquipmentStateConfiguration ->
            val cbReasonCodes = cbEquipmentStateConfiguration.reasonCodes
            // A configuration with null reasonCodes is skipped rather than ending the search.
            if (cbReasonCodes != null) {
                cbReasonCodes.forEach { entry ->
                    entry.value.forEach { cbReasonCodeCategory: CBReasonCodeCategory ->
                        val cbReasonCodeSubCategory: CBReasonCodeSubCategory? =
                            cbReasonCodeCategory.subCategory?.firstOrNull {
                                // Comparing with true makes a null applicable count as no match.
                                it.applicable?.contains("TASK_END") == true
                            }
                        if (cbReasonCodeSubCategory != null) {
                            // In the reason definition, id takes the sub category's code while
                            // code takes its displayCode.
                            return Pair(
                                first = CbEquipmentStateConfigDefinition(
                                    id = cbEquipmentStateConfiguration._id,
                                    state = cbEquipmentStateConfiguration.state,
                                    stateCategory = cbEquipmentStateConfiguration.stateCategory,
                                    color = cbEquipmentStateConfiguration.color,
                                ),
                                second =  CbEquipmentStateReasonDefinition(
                                    id = cbReasonCodeSubCategory.code,
                                    categoryCode = cbReasonCodeCategory.categoryCode,
                                    categoryName = cbReasonCodeCategory.categoryName,
                                    code = cbReasonCodeSubCategory.displayCode,
                                    description = cbReasonCodeSubCategory.description
                                )
                            )
                        }
                    }
                }
            }
        }
        // This is reached for an empty list or when no sub category anywhere matches.
        return null
    }
}
