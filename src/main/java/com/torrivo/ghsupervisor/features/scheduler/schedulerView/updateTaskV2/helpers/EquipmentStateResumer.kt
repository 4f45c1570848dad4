/*
 * Links a callback that delivers equipment state configurations to a suspended coroutine: invoking
 * it resumes the stored continuation with the finder's pair, or with null when the callback
 * receives null.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition
import kotlin.coroutines.Continuation

/**
 * A continuation may be resumed only once, so each instance should be invoked at most once.
 */
internal class EquipmentStateResumer(
    private val continuation: Continuation<Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>?>,
): (List<CBEquipmentStateConfiguration>?) -> Unit {


    override fun invoke(equipmentStateConfigurationList: List<CBEquipmentStateConfiguration>?) {
        if (equipmentStateConfigurationList != null) {
            continuation.resumeWith(Result.success(EquipmentStateFinder(equipmentStateConfigurationList)))
        } else {
            // A null list resumes with null, the same as a list with no match.
            continuation.resumeWith(Result.success(null))
        }
    }
}
