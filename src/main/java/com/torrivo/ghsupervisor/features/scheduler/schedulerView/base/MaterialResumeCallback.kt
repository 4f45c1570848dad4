/*
 * Bridges a callback-style material lookup to a coroutine by resuming the suspended caller with
 * the delivered material, null included.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbMaterial
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class MaterialResumeCallback(private val continuation: Continuation<CbMaterial?>) :
  (CbMaterial?) -> Unit {
  override fun invoke(material: CbMaterial?) {
    continuation.resume(material)
  }
}
