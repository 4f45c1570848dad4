/*
 * Names the task state categories and maps each one to a fixed set of requirement flags. The list
 * extensions below use that table to pick specific states out of a list of
 * CBStateCategoryConfigurationDefinition. One lookup picks the state whose index is 1. The others
 * scan the table in order for the first category with a given flag, then return the lowest-index
 * state in that category. The ...Value variants return that state's stateValue and throw
 * IllegalStateException when it is null.
 */
package com.torrivo.ghsupervisor.features.tasks.stateConfigurations

import com.torrivo.data.models.hogModels.CBStateCategoryConfigurationDefinition

/**
 * These strings are the table keys, and the lookups compare them with each state's stateCategory.
 */
const val CATEGORY_TRAVELLING = "TRAVELLING"
const val CATEGORY_WAITING_TO_LOAD = "WAITING_TO_LOAD"
const val CATEGORY_WAITING_NO_INSPECTION = "WAITING_NOINSPECTION"
const val CATEGORY_LOADING_MATERIAL = "LOADING_MATERIAL"
const val CATEGORY_HAULING_MATERIAL = "HAULING_MATERIAL"
const val CATEGORY_WAITING_TO_DUMP = "WAITING_TO_DUMP"
const val CATEGORY_DUMPING_MATERIAL = "DUMPING_MATERIAL"

/**
 * linkedMapOf keeps insertion order, and the lookups depend on it: they scan from the top and act
 * on the first flagged entry. Reordering entries, or setting a flag on an earlier entry, changes
 * which category they return.
 */
val STATE_CATEGORY_CONFIGURATION_MODELS = linkedMapOf(
        CATEGORY_TRAVELLING to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = false,
            isWorkPlaceInspectionRequired = false,
            isMaterialRequired = false,
            shouldMaterialBeDumped = false,
            isMaterialLoaded = false
        ),
        CATEGORY_WAITING_TO_LOAD to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = false,
            isWorkPlaceInspectionRequired = true,
            isMaterialRequired = false,
            shouldMaterialBeDumped = false,
            isMaterialLoaded = false
        ),
        // NO INSPECTION
        CATEGORY_WAITING_NO_INSPECTION to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = false,
            isWorkPlaceInspectionRequired = false,
            isMaterialRequired = false,
            shouldMaterialBeDumped = false,
            isMaterialLoaded = false
        ),
        CATEGORY_LOADING_MATERIAL to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = false,
            isWorkPlaceInspectionRequired = false,
            isMaterialRequired = true,
            shouldMaterialBeDumped = false,
            isMaterialLoaded = true
        ),
        CATEGORY_HAULING_MATERIAL to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = true,
            isWorkPlaceInspectionRequired = false,
            isMaterialRequired = true,
            shouldMaterialBeDumped = false,
            isMaterialLoaded = true
        ),
        CATEGORY_WAITING_TO_DUMP to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = true,
            isWorkPlaceInspectionRequired = true,
            isMaterialRequired = true,
            shouldMaterialBeDumped = false,
            isMaterialLoaded = true
        ),
        CATEGORY_DUMPING_MATERIAL to StateCategoryConfigurationDefinitionModel(
            isSourceLocationRequired = true,
            isDestinationLocationRequired = true,
            isWorkPlaceInspectionRequired = false,
            isMaterialRequired = true,
            shouldMaterialBeDumped = true,
            isMaterialLoaded = false
        )
)


/**
 * Matches index == 1 exactly rather than the smallest index, so a list whose indexes start at 0
 * throws; with duplicate index 1, the earliest in list order wins.
 */
fun List<CBStateCategoryConfigurationDefinition>.getFirstState(): CBStateCategoryConfigurationDefinition {
    return this.firstOrNull { it.index == 1 }
        ?: throw IllegalStateException("State cannot be null.")
}

/**
 * Throws the same message whether the state or its stateValue is missing.
 */
fun List<CBStateCategoryConfigurationDefinition>.getFirstStateValue(): String {
    return this.getFirstState().stateValue
        ?: throw IllegalStateException("State cannot be null.")
}


/**
 * In the table, only DUMPING_MATERIAL sets shouldMaterialBeDumped, so this returns the
 * lowest-index state whose stateCategory is DUMPING_MATERIAL.
 */
fun List<CBStateCategoryConfigurationDefinition>.getFistDumpingState(): CBStateCategoryConfigurationDefinition {
    for (entry in STATE_CATEGORY_CONFIGURATION_MODELS.entries) {
        return if (entry.value.shouldMaterialBeDumped) {
            // sortedBy is stable, so ties on index keep list order. If no state has the category,
            // first throws NoSuchElementException rather than IllegalStateException, and later
            // table entries are not tried.
            this.sortedBy { it.index }.first { state ->
                state.stateCategory == entry.key
            }
        } else continue
    }
    // Reached only if no table entry sets the flag; with the table above, that cannot happen.
    throw IllegalStateException("State cannot be null.")

}

fun List<CBStateCategoryConfigurationDefinition>.getFistDumpingStateValue(): String {
    return this.getFistDumpingState().stateValue
        ?: throw IllegalStateException("State cannot be null.")

}

/**
 * HAULING_MATERIAL is the first entry with isDestinationLocationRequired. WAITING_TO_DUMP and
 * DUMPING_MATERIAL also set it but come later, so they are never used. Sorting and failure behave
 * as in getFistDumpingState.
 */
fun List<CBStateCategoryConfigurationDefinition>.getFistHaulingState(): CBStateCategoryConfigurationDefinition {
    for (entry in STATE_CATEGORY_CONFIGURATION_MODELS.entries) {
        return if (entry.value.isDestinationLocationRequired) {
            this.sortedBy { it.index }.first { state ->
                state.stateCategory == entry.key
            }
        } else continue
    }
    throw IllegalStateException("State cannot be null.")

}

/**
 * A null stateValue on the chosen hauling state gives IllegalStateException.
 */
fun List<CBStateCategoryConfigurationDefinition>.getFistHaulingStateValue(): String {
    return this.getFistHaulingState().stateValue
        ?: throw IllegalStateException("State cannot be null.")

}
