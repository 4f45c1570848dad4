/*
 * Turns an equipment callback into a coroutine result by resuming the waiting continuation with
 * that equipment's capacity.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.hogModels.CbEquipment

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CapacityCallback(private val continuation: Continuation<Float?>) : (CbEquipment?) -> Unit {

    override fun invoke(equipment: CbEquipment?) {

        val tmpCapacity = equipment?.capacity

        // A null equipment still resumes, with null.
        continuation.resume(tmpCapacity)
    }


}
