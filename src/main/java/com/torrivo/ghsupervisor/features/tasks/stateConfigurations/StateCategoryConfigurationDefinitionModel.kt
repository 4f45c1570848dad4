/*
 * Holds, for one state category, which locations, inspection and material rules apply while a task
 * is in that state.
 */
package com.torrivo.ghsupervisor.features.tasks.stateConfigurations

data class StateCategoryConfigurationDefinitionModel(
    val isSourceLocationRequired: Boolean,
    val isDestinationLocationRequired: Boolean,
    val isWorkPlaceInspectionRequired: Boolean,
    val isMaterialRequired: Boolean,
    val shouldMaterialBeDumped: Boolean,
    val isMaterialLoaded: Boolean
)
