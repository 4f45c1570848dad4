package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress

/**
 * Words a history key as a label: "STARTED" gives "Started", "Undo" stays "Undo".
 */
internal class ActionLabelFormatter(progress: CbTaskProgress) : (String) -> String {

    override fun invoke(key: String): String = key.lowercase().replaceFirstChar { it.uppercase() }
}
