/*
 * Wraps a DataSourceInspection and forwards every inspection call to it unchanged, giving callers
 * the same interface so they can hold the repository instead of the source. Each lookup is
 * callback based, and the caller's callback goes straight to the source. When it runs, and whether
 * it receives null, depends only on that source.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceInspection
import com.torrivo.data.models.hogModels.CBEquipmentInspectionConfig
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.data.models.hogModels.CbWorkplaceInspectionConfig

class RepoInspection(private val cbDs: DataSourceInspection) : DataSourceInspection {

    override fun getEquipmentInspections(equipmentId: String, res: (List<CbForm>?) -> Unit) {
        cbDs.getEquipmentInspections(equipmentId, res)
    }

    override fun getInspectionByInspectionId(inspectionId: String, res: (CbForm?) -> Unit) {
        cbDs.getInspectionByInspectionId(inspectionId, res)
    }

    override fun getInspectionFormConfig(
        equipmentType: String,
        role: String,
        res: (CBEquipmentInspectionConfig?) -> Unit
    ) {
        cbDs.getInspectionFormConfig(equipmentType, role, res)
    }

    override fun getAllInspectionsForLocation(
        locationId: String,
        res: (List<CbWorkplaceForm>?) -> Unit
    ) {
        cbDs.getAllInspectionsForLocation(locationId, res)
    }

    override fun getWorkPlaceInspectionConfig(res: (CbWorkplaceInspectionConfig?) -> Unit) {
        cbDs.getWorkPlaceInspectionConfig(res)
    }

    override fun getWorkPlaceInspectionForm(formId: String, res: (CbWorkplaceForm?) -> Unit) {
        cbDs.getWorkPlaceInspectionForm(formId, res)
    }

    /**
     * Clearing is delegated as well, so the owner of this repository can release the source
     * without holding it separately.
     */
    override fun onCleared() {
        cbDs.onCleared()
    }
}
