/*
 * Builds the readable history remark for one task progress record, or returns null when the record
 * should not be shown. The invoke method first formats the quantity. It then picks a message by
 * checking fixed type and action pairs, then truck tracking, then state-based capture, and finally
 * plain quantity entries. A null result tells TaskProgressListHandler to skip the record.
 */
package com.torrivo.ghsupervisor.features.tasks.taskDetails

import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.isStateBased
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.tasks.stateConfigurations.STATE_CATEGORY_CONFIGURATION_MODELS

internal class TaskProgressMessageBuilder(
    private val fetchHistory: FetchTaskHistoryCallback,
) : (CbTaskProgress, CbOperations) -> String? {

    override operator fun invoke(progress: CbTaskProgress, ops: CbOperations): String? {
        val labelResolver = ActionLabelFormatter(progress)
        val actions = ProgressLabelHelper(progress)

        // A zero fraction is dropped from the quantity: "3.0" becomes "3", since 3.0 minus 3 is
        // zero, while "2.5" stays "2.5"; a null or empty quantity gives an empty string.
        val add = if (progress.data?.quantity.isNullOrEmpty()) ""
        else progress.data?.quantity?.toFloat()
            .let { if (it!! - it.toInt() != 0f) it.toString() else it.toInt().toString() }

        val type = progress.data?.type
        val action = progress.action

        // Branches are tried top to bottom, so DELIVERED, ACCEPTED, START or END with SAVE or UNDO
        // is labeled here before the capture type is checked. START and END get an ED suffix, so
        // START becomes STARTED.
        return when {
            type == "DELIVERED" && action == "SAVE" -> labelResolver(type.toString())
            type == "DELIVERED" && action == "UNDO" -> ("${labelResolver("Undo")} $type")
            type == "ACCEPTED" && action == "SAVE" -> labelResolver(type.toString())
            type == "ACCEPTED" && action == "UNDO" -> ("${labelResolver("Undo")} $type")
            type == "START" && action == "SAVE" -> labelResolver("${type}ED")
            type == "START" && action == "UNDO" -> "${labelResolver("Undo")} $type"
            type == "END" && action == "SAVE" -> labelResolver("${type}ED")
            type == "END" && action == "UNDO" -> "${labelResolver("Undo")} $type"
            // Under truck tracking, any other non-null type is built here and prefixed with Undo
            // whenever the action is not SAVE.
            ops.productionCaptureType == "TRACK_TRUCK" && type != null -> buildString {
                if (action != "SAVE") append("Undo ")
                // Loading entries name the quantity, unit, material and supporting equipment;
                // other states name only the material and location.
                if (progress.data?.stateCategory == "LOADING_MATERIAL") {
                    append(
                        "${progress.data?.type} ${progress.data?.quantity} ${ops.unit} of ${progress.material?.materialName} into " +
                            "${progress.data?.supportingEquipment?.equipment} at ${progress.location?.locationName}",
                    )
                } else {
                    append("${progress.data?.type} with ${progress.material?.materialName} at ${progress.location?.locationName}")
                }
            }
            else -> {
                // A record counts as state-based if it has a state category, or if the operation's
                // capture type is state-based, SD-INCREMENT or ADVANCE_MUCKING.
                when {
                    // State-based progress entries
                    (progress.data?.stateCategory.isNullOrBlank()).not() ||
                        ops.productionCaptureType.isStateBased() ||
                        ops.productionCaptureType == "SD-INCREMENT" ||
                        ops.productionCaptureType == "ADVANCE_MUCKING" -> {
                        val builtMessage = when {
                            progress.data?.type.isNullOrEmpty() -> ""
                            progress.data?.type == "CYCLE_END" -> "Cycle end at ${progress.location?.locationName} "
                            progress.data?.type == "ABORT" -> "Cycle abort at ${progress.location?.locationName} "
                            action == "SAVE" || action == "UNDO" || action == "ABORT" -> {
                                val material =
                                    progress.material?.materialName
                                        ?: fetchHistory.viewModel.getApplication<GHSupervisorApp>()
                                            .getString(R.string.na)

                                // When the state category's configuration says the material is
                                // dumped, the remark names the destination rather than the
                                // location.
                                val remarks: String =
                                    if (STATE_CATEGORY_CONFIGURATION_MODELS[progress.data?.stateCategory]
                                            ?.shouldMaterialBeDumped == true
                                    ) {
                                        "${progress.data?.type} of $material at ${progress.destination?.locationName}"
                                    } else {
                                        "${progress.data?.type} of $material at ${progress.location?.locationName}"
                                    }

                                // The prefix follows the three actions this branch matched: SAVE,
                                // UNDO and ABORT map to Started, Undo and Aborted.
                                val remarkPrefix =
                                    when (action) {
                                        "SAVE" -> "Started"
                                        "UNDO" -> "Undo"
                                        "ABORT" -> "Aborted"
                                        else -> null
                                    }
                                if (remarkPrefix.isNullOrEmpty()) null else "$remarkPrefix $remarks"
                            }
                            else -> null
                        }
                        // Non-empty messages get the formatted quantity and unit appended, so a
                        // quantity of 3.0 with unit t adds "3 t"; an empty message becomes null.
                        if (builtMessage.isNullOrEmpty()) null else "$builtMessage $add ${ops.unit}"
                    }
                    // Records that are not state-based and have no quantity produce no entry.
                    add.isBlank() -> null
                    else -> {
                        val message =
                            if (action == "SAVE") "Added $add ${ops.unit}" else "Undo $add ${ops.unit}"
                        when {
                            // Bolt-size activities append the type and size; round-depth
                            // activities append the size as drill feet, with a dash when the size
                            // is null.
                            ops.activityData?.boltSize != null -> "$message [${progress.data?.type} - ${progress.data?.size}]"
                            ops.activityData?.roundDepth != null -> "$message [Drill feet - ${progress.data?.size ?: "-"}]"
                            else -> message
                        }
                    }
                }
            }
        }
    }
}
