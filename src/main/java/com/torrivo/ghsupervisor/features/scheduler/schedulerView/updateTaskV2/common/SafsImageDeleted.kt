/*
 * Subfield marking a removed image, identified only by its ID string.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsImageDeleted(val deletedImageId: String): SchedulerActualSubField("SAF_SUB_IMAGE_DELETED")
