package com.torrivo.data.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbEquipmentDefinition
import com.torrivo.data.models.hogModels.CbEquipmentDefinition.Companion.clone
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.models.hogModels.CbTaskDefinition
import com.torrivo.data.models.hogModels.CbUserDefinition
import com.torrivo.data.models.hogModels.definition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat

/**
 * One record of what happened on a task: a start, an end, a status change, a load, a dump, a
 * supervisor's edit. Only records with action "SAVE" count; a record replaced by a newer one is
 * saved again with action "UNDO".
 */
data class CbTaskProgress(
    @SerializedName(ACTION)
    var action: String? = null,
    @SerializedName(DATA)
    var data: CbTaskProgressDataDefinition? = null,
    @SerializedName(TASK)
    var task: CbTaskDefinition? = null,
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(EQUIPMENT)
    var equipment: CbEquipmentDefinition? = null,
    @SerializedName(LOCATION)
    var location: CbLocationDefinition? = null,
    @SerializedName(DESTINATION)
    var destination: CbLocationDefinition? = null,
    @SerializedName(MATERIAL)
    var material: CbMaterialDefinition? = null,
    @SerializedName(SHIFT)
    var shift: String? = null,
    @SerializedName(SHIFT_DATE)
    var shiftDate: String? = null
) : CbBaseModel() {

    constructor(_id: String?, data: CbTaskProgressDataDefinition?, createdAt: String?, updatedAt: String?) : this(data = data) {
        this._id = _id
        this.createdAt = createdAt
        this.updatedAt = updatedAt
    }

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_task_progress"
        const val ACTION = "action"
        const val ACTION_SAVE = "SAVE"
        const val ACTION_UNDO = "UNDO"
        const val DATA = "data"
        const val TASK = "task"
        const val OWNER = "owner"
        const val EQUIPMENT = "equipment"
        const val LOCATION = "location"
        const val DESTINATION = "destination"
        const val MATERIAL = "material"
        const val SHIFT = "shift"
        const val SHIFT_DATE = "shiftDate"

        /**
         * A new SAVE record of task by user, with a fresh id and both dates now; its data type is
         * status. The equipment is a copy, so changing it leaves the task's untouched.
         */
        fun getTaskProgress(task: CbTask, status: String?, user: CbUserDefinition?): CbTaskProgress {
            return CbTaskProgress(
                action = ACTION_SAVE,
                data = CbTaskProgressDataDefinition(type = status),
                task = task.definition,
                owner = user,
                equipment = task.equipment?.clone(),
                location = task.location,
                destination = task.destinationLocation,
                material = task.material,
                shift = task.shift,
                shiftDate = task.shiftDate
            ).apply {
                _id = getRandomUDID()
                createdAt = getCurrentDateInServerFormat()
                updatedAt = createdAt
            }
        }

        /**
         * A deep copy of progress, its _id and dates included.
         */
        fun clone(progress: CbTaskProgress): CbTaskProgress =
            Gson().run { fromJson(toJson(progress), CbTaskProgress::class.java) }

        /**
         * A new record by the edited task's owner holding the supervisor-edited fields of edited
         * that differ from initial; the others are left null.
         */
        fun getDiffTaskProgress(initial: CbTask, edited: CbTask): CbTaskProgress {
            fun <T> changed(get: (CbTask) -> T): T? = get(edited).takeIf { it != get(initial) }
            return getTaskProgress(edited, null, edited.owner).apply {
                data?.plannedStartDate = changed { it.plannedStartDate }
                data?.plannedEndDate = changed { it.plannedEndDate }
                data?.plannedQuantity = changed { it.plannedQuantity }
                data?.plannedDrillFeetToAdvance = changed { it.plannedDrillFeetToAdvance }
                data?.supportingTask = changed { it.supportingTask }
                data?.supportingOperation = changed { it.supportingOperation }
                data?.supportingOperators = changed { it.supportingOperators }
                data?.supportingEquipment = changed { it.supportingEquipment }
                data?.supervisorNotes = changed { it.supervisorNotes }
            }
        }
    }
}
