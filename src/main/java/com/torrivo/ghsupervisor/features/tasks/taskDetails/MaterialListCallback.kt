/*
 * Bridges a material-list callback to a coroutine continuation, resuming with an empty list when
 * the callback receives null.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.hogModels.CbMaterial
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MaterialListCallback(private val continuation: Continuation<List<CbMaterial>>) : (List<CbMaterial>?) -> Unit {

    override fun invoke(materials: List<CbMaterial>?) {
        continuation.resume(materials ?: emptyList())
    }
}
