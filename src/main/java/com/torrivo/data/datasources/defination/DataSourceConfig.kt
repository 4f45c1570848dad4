/*
 * Declares callback-based configuration reads for operations, consumables, equipment states,
 * company settings, menu capabilities, safety messages, a mine map, files and company logos, plus
 * a user acknowledgement write. Results arrive through a res callback with a nullable parameter
 * rather than as return values. getEquipmentStateConfigForState, createAcknowledge and
 * getSafetyMessages have no body, so each implementation must supply them; most other defaults
 * throw.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.models.CbFile
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbSafetyMessage
import com.torrivo.data.models.hogModels.CbUserAcknowledgement
import com.torrivo.data.notImplementedException

interface DataSourceConfig : BaseDataSource {
    fun getOperationsConfiguration(operation: String, res: (CbOperations?) -> Unit) {
        throw notImplementedException
    }

    fun getAllOperationsConfigurations(res: (List<CbOperations>?) -> Unit) {
        throw notImplementedException
    }

    fun getConsumablesConfiguration(operation: String, res: (CBConsumableConfiguration?) -> Unit) {
        throw notImplementedException
    }

    /**
     * Takes only a category, while getEquipmentStateFor below narrows the lookup to a category and
     * a state name.
     */
    fun getDefaultEquipmentStateFor(stateCategory: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        throw notImplementedException
    }

    fun getEquipmentStateFor(stateCategory: String, stateName: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        throw notImplementedException
    }

    fun getEquipmentStateConfigurationList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        throw notImplementedException
    }

    fun getCompanyConfig(res: (CbCompanyConfiguration?) -> Unit) {
        throw notImplementedException
    }

    /**
     * Empty default: unlike getEquipmentStateConfigurationList, which has the same callback type
     * and throws, this returns without ever calling res unless overridden.
     */
    fun getEquipmentStateConfigsList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
    }

    fun getEquipmentStateConfigForState(state: String, res: (CBEquipmentStateConfiguration?) -> Unit)

    fun createAcknowledge(cbUserAcknowledgement: CbUserAcknowledgement, res: (Boolean) -> Unit)

    fun getMineMapAttachment(res: (ByteArray?) -> Unit) {
        throw notImplementedException
    }

    fun getMenuCapabilities(res: (CbCompanyCapabilityConfiguration?) -> Unit) {
        throw notImplementedException
    }

    fun getSafetyMessages(res: (List<CbSafetyMessage>?) -> Unit)

    /**
     * These three defaults throw a newly built Exception with their own message instead of
     * notImplementedException.
     */
    fun getFiles(res: (List<CbFile>?) -> Unit) {
        throw Exception(("Not Implemented in child class"))
    }

    fun getFile(docId: String, res: (CbBlob?) -> Unit) {
        throw Exception(("Not Implemented in child class"))
    }

    fun getCompanyLogo(code: String, res: (ByteArray?) -> Unit) {
        throw Exception(("Not Implemented in child class"))
    }

    override fun onCleared() {
        notImplementedException
    }
}
