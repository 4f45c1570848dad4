/*
 * A spinner row: shown text plus an id from getRandomUDID unless given.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.adapters

import com.torrivo.ghsupervisor.common.getRandomUDID

data class SpinnerData(
    val id: String = getRandomUDID(),
    val data: String,
)
