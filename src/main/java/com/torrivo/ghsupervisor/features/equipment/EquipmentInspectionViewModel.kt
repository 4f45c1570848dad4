/*
 * Loads an inspection record and its form configuration through repoInspection. It posts the
 * header fields to LiveData and keeps both form strings in plain properties. It then reports
 * success through a callback. formJson and formData are assigned before res(true), so a caller can
 * read them inside that callback.
 */
package com.torrivo.ghsupervisor.features.equipment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torrivo.ghsupervisor.GHSupervisorApp
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.DateUtils
import com.torrivo.ghsupervisor.features.base.BaseViewModel

class EquipmentInspectionViewModel(app: Application, private val formId: String) :
    BaseViewModel(app) {
    val obsOperatorName = MutableLiveData<String>()
    val obsActivity = MutableLiveData<String>()
    val obsDateTime = MutableLiveData<String>()
    val obsTitle = MutableLiveData<String>()
    var formJson: String? = null
    var formData: String? = null

    /**
     * Calls res(true) only after both strings are stored. It calls res(false) when the equipment
     * type, or for INSPECTION the owner role, is missing. For any other FormType, res is never
     * called.
     */
    fun getInspection(inspectionType: FormType, res: (Boolean) -> Unit) {
        when (inspectionType) {
            FormType.INSPECTION -> {
                obsTitle.postValue((getApplication() as GHSupervisorApp).getString(R.string.ops_information))
                repoInspection.getInspectionByInspectionId(formId) {
                    // A null owner or name part is printed as the text "null" by the string
                    // template.
                    obsOperatorName.postValue("${it?.owner?.firstName} ${it?.owner?.lastName}")
                    obsDateTime.postValue(DateUtils.getDateAndTimeToDisplay(it?.updatedAt))
                    // Returns from the lambda with res(false) after the header fields are already
                    // posted.
                    val equip = it?.equipment?.equipmentType ?: return@getInspectionByInspectionId res(false)
                    val role = it.owner?.role
                    if (role != null) {
                        // The config is chosen by equipment type and owner role together.
                        repoInspection.getInspectionFormConfig(equip, role) { config ->
                            formJson = config?.data?.toString()
                            formData = it.data?.toString()
                            res(true)
                        }
                    } else {
                        res(false)
                    }
                }
            }
            FormType.WORKPLACEINSPECTION -> {
                repoInspection.getWorkPlaceInspectionForm(formId) {
                    obsTitle.postValue("Workplace Inspection ${it?.location?.locationName}")
                    obsOperatorName.postValue("${it?.owner?.firstName} ${it?.owner?.lastName}")
                    obsDateTime.postValue(DateUtils.getDateAndTimeToDisplay(it?.updatedAt))
                    // Here the equipment type is only checked for presence; the workplace config
                    // is fetched without it.
                    if (it?.equipment?.equipmentType != null) {
                        repoInspection.getWorkPlaceInspectionConfig { config ->
                            formJson = config?.data?.toString()
                            formData = it.data?.toString()
                            res(true)
                        }
                    } else {
                        res(false)
                    }
                    // The activity field is only set for workplace inspections.
                    obsActivity.postValue(it?.task?.operation)
                }
            }
            else -> {
            }
        }
    }
}
