package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.helpers

import com.torrivo.data.models.hogModels.CbEquipment
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Pre-bake step that fetches the equipment document bound to the task and copies its
 * capacity into [UpdateTaskBaker.mEquipmentCapacity].
 *
 * Returns early when the task has no equipment or the equipment has no id.
 * The fetch is wrapped in [suspendCoroutine].
 */
internal class EquipmentPreFetch(
    private val baker: UpdateTaskBaker
) {

    suspend operator fun invoke() {
        // No equipment bound to the task — nothing to fetch.
        val taskEquipment = baker.modTask.equipment ?: return
        // Equipment without an id is skipped like missing equipment, and mEquipmentCapacity keeps
        // its previous value.
        val equipmentId = taskEquipment.id ?: return

        val equipment = fetchEquipment(equipmentId)
        baker.mEquipmentCapacity = equipment.capacity
    }

    /**
     * Resumes only with a non-null document. A null resumes the coroutine with an
     * AssertionError.
     */
    private suspend fun fetchEquipment(equipmentId: String): CbEquipment =
        suspendCoroutine { c ->
            baker.repoEquipment.getEquipment(equipmentId) { equipment ->
                equipment?.let { c.resume(it) }
                    ?: c.resumeWithException(AssertionError("Failed to fetch Equipment document for $equipmentId."))
            }
        }
}
