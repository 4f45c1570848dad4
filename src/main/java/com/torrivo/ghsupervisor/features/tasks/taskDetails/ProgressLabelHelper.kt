package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress

/**
 * Made for each record the message builder words; the builder reads nothing from it.
 */
internal class ProgressLabelHelper(private val progress: CbTaskProgress)
