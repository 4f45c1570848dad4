/*
 * Declares lookups for inspection forms: equipment inspections as CbForm, with a config chosen by
 * equipment type and role, and workplace inspections as CbWorkplaceForm, with a workplace config.
 * Every result reaches the caller through a nullable res callback, and every member has a default
 * body.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.notImplementedException
import com.torrivo.data.models.hogModels.CBEquipmentInspectionConfig
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.data.models.hogModels.CbWorkplaceInspectionConfig

interface DataSourceInspection : BaseDataSource {

    fun getEquipmentInspections(equipmentId : String , res: (List<CbForm>?) -> Unit) { notImplementedException }
    fun getInspectionByInspectionId(inspectionId: String, res: (CbForm?) -> Unit) { notImplementedException }

    fun getInspectionFormConfig(equipmentType: String, role: String, res: (CBEquipmentInspectionConfig?) -> Unit) { notImplementedException }

    /**
     * Workplace inspections are looked up by location id, while equipment inspections above are
     * looked up by equipment id.
     */
    fun getAllInspectionsForLocation(locationId : String , res: (List<CbWorkplaceForm>?) -> Unit) { notImplementedException }

    fun getWorkPlaceInspectionForm(formId: String , res: (CbWorkplaceForm?) -> Unit) { notImplementedException }
    fun getWorkPlaceInspectionConfig(res: (CbWorkplaceInspectionConfig?) -> Unit ) { notImplementedException }

    override fun onCleared() { notImplementedException }
}
