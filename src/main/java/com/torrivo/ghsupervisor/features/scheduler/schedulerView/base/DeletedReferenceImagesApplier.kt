/*
 * Sets a task's reference images from a shared mutable holder, reading the holder when invoked
 * rather than when constructed.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import com.torrivo.data.models.hogModels.CbReferenceImageDef
import com.torrivo.data.models.hogModels.CbTask
import kotlin.jvm.internal.Ref

private class DeletedReferenceImagesApplier(private val referenceImages: Ref.ObjectRef<Set<CbReferenceImageDef>?>) :
  (CbTask) -> Unit {
  override fun invoke(task: CbTask) {
    // A null element clears the task's images.
    task.referenceImages = referenceImages.element
  }
}
