/*
 * Searches the equipment state configurations in list order for the first reason subcategory whose
 * applicable list contains TASK_END. On a match it returns that configuration's state definition,
 * paired with a reason built from the matching category and subcategory. It returns null when
 * nothing matches.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTask

import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition

internal object DefaultStateConfigFinder : (List<CBEquipmentStateConfiguration>) -> Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? {
    override fun invoke(equipmentStateConfigurationList: List<CBEquipmentStateConfiguration>): Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>? {

        // The search walks each configuration, then each reasonCodes entry, then each category in
        // that entry's value, then its subCategory list. A null reasonCodes or subCategory is
        // skipped. For example, if the first configuration has no reason codes and the second has
        // a TASK_END subcategory, the second one is returned.
        equipmentStateConfigurationList.forEach { stateConfig ->
            stateConfig.reasonCodes?.let { reasonCodes ->
                reasonCodes.forEach { codeEntry ->
                    val codes = codeEntry.value
                    codes.forEach { category ->
                        category.subCategory?.let { subCategories ->
                            val patternStatus =
                                subCategories.find { it.applicable?.contains("TASK_END") == true }
                            // This is a non-local return from invoke, so it ends every enclosing
                            // forEach at the first hit.
                            patternStatus?.let { subCategory ->
                                return Pair(
                                    CbEquipmentStateConfigDefinition(
                                        stateConfig._id,
                                        stateConfig.state,
                                        stateConfig.stateCategory,
                                        stateConfig.color
                                    ), CbEquipmentStateReasonDefinition().apply {
                                        reasonCategory = category.categoryName
                                        displayCode = subCategory.displayCode
                                        code = subCategory.code
                                        categoryCode = category.categoryCode
                                        description = subCategory.description
                                    }
                                )

                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when no subcategory in any configuration matched.
        return null
    }
}
