/*
 * Copies the set held in a shared reference onto the task's reference images at invocation time.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbReferenceImageDef
import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

private class ReferenceImagesApplier(private val referenceImages: Ref.ObjectRef<Set<CbReferenceImageDef>>) :
  (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    task.apply {
      // Inside apply, a bare referenceImages would resolve to the task's own property, so the
      // qualified this is required.
      referenceImages = this@ReferenceImagesApplier.referenceImages.element
    }
  }
}
