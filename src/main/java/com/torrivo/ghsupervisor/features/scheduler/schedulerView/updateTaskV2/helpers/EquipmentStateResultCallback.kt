/*
 * Lets a callback resume a suspended coroutine: the continuation receives
 * EquipmentStateConfigFinder's result for a non-null list, or null when the list is null.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class EquipmentStateResultCallback(
    private val continuation: Continuation<Pair<CbEquipmentStateConfigDefinition, CbEquipmentStateReasonDefinition>?>
) : (List<CBEquipmentStateConfiguration>?) -> Unit {
    /**
     * A continuation from suspendCoroutine throws if it is resumed twice, so invoke this at most
     * once.
     */
    override fun invoke(data: List<CBEquipmentStateConfiguration>?) {
        data?.let {
            val pair = EquipmentStateConfigFinder(data)
            continuation.resume(pair)
        } ?: continuation.resume(null)
    }

}
