/*
 * Subfield carrying one ImageThumbnailData entry under the "SAF_SUB_IMAGE" title.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import com.torrivo.data.models.hogModels.ImageThumbnailData

class SafsImage(val imageData: ImageThumbnailData): SchedulerActualSubField("SAF_SUB_IMAGE")
