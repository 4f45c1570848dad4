/*
 * Wraps a SafActualEndDate reason and passes SAF_SUB_ACTIVITY_REASON to its base.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

class SafsActivityStatusOtherReason(val reason: SafActualEndDate) :
    SafsActualEndDate("SAF_SUB_ACTIVITY_REASON")
