/*
 * Turns a material callback into a coroutine result: the waiting continuation is resumed with the
 * material's definition, found through getDefinition.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.editTask

import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.getDefinition

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MaterialDefinitionCallback(private val continuation: Continuation<CbMaterialDefinition?>) : (CbMaterial?) -> Unit {

    override fun invoke(material: CbMaterial?) {

        val materialDefinition = material?.getDefinition()

        // A null material resumes with null and is never left suspended.
        continuation.resume(materialDefinition)

    }

}
