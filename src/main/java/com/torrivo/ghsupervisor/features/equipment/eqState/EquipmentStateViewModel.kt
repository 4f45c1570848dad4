package com.torrivo.ghsupervisor.features.equipment.eqState

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CBReasonCodeCategory
import com.torrivo.data.models.hogModels.CBReasonCodeSubCategory
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.models.hogModels.CbEquipmentStateConfigDefinition
import com.torrivo.data.models.hogModels.CbEquipmentStateReasonDefinition
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The state dialog of one equipment: the state configurations to pick from, the reason categories
 * of the picked state and the sub-reasons of the picked category. The picks fill newEquipmentState,
 * a new "START" state of this equipment started by the current user in the current shift.
 */
class EquipmentStateViewModel(
    app: Application,
    private val equipmentId: String,
    private val currentEquipmentState: CbEquipmentState?
) : BaseViewModel(app) {
    val obsEquipmentStates = MutableLiveData<List<CBEquipmentStateConfiguration>?>()
    val obsReasonsCategoryList = MutableLiveData<List<CBReasonCodeCategory>?>()
    val obsSubReasonCategoryList = MutableLiveData<List<CBReasonCodeSubCategory>?>()
    val preFillEquipmentState = MutableLiveData<Boolean>()

    val newEquipmentState = CbEquipmentState(
        status = CbEquipmentState.STATUS_START,
        shiftDate = repoSharedPreferences.getShiftDetails()?.shiftDate,
        shift = repoSharedPreferences.getShiftDetails()?.shiftName
    )

    /** A new state clears the reason picked under the previous one. */
    var state: CBEquipmentStateConfiguration? = null
        set(value) {
            field = value
            newEquipmentState.state = value?.let { CbEquipmentStateConfigDefinition(it._id, it.state, it.stateCategory, it.color) }
            newEquipmentState.reason = null
            obsReasonsCategoryList.postValue(value?.reasonCodes?.values?.flatten())
        }

    var reasonCategory: CBReasonCodeCategory? = null
        set(value) {
            field = value
            newEquipmentState.reason = null
            obsSubReasonCategoryList.postValue(value?.subCategory)
        }

    var reasonSubCategory: CBReasonCodeSubCategory? = null
        set(value) {
            field = value
            val category = reasonCategory
            newEquipmentState.reason = value?.let {
                CbEquipmentStateReasonDefinition(
                    id = it.code, categoryCode = category?.categoryCode, description = it.description, code = it.code,
                    categoryName = category?.categoryName, reasonCategory = category?.categoryName, displayCode = it.displayCode
                )
            }
        }

    /** The start of the new state, in server format. */
    var startTime: String? = null
        set(value) {
            field = value
            newEquipmentState.start = value
        }

    init {
        // The current state and reason stay picked until the user picks others.
        currentEquipmentState?.let {
            newEquipmentState.state = it.state
            newEquipmentState.reason = it.reason
            preFillEquipmentState.postValue(true)
        }
        repoConfig.getEquipmentStateConfigurationList { configurations ->
            obsEquipmentStates.postValue(configurations)
            configurations?.firstOrNull { it._id == currentEquipmentState?.state?.id }?.let {
                obsReasonsCategoryList.postValue(it.reasonCodes?.values?.flatten())
            }
        }
        repoEquipment.getEquipment(equipmentId) { newEquipmentState.equipment = it?.getDefinition() }
        ioScope.launch { newEquipmentState.startedBy = getCurrentUser() }
    }

    /** Saves only once a state and a reason are picked; res runs after the save. */
    fun saveEquipmentState(res: () -> Unit) {
        if (newEquipmentState.state == null || newEquipmentState.reason == null) return
        runSaveEquipmentState(res)
    }
}
