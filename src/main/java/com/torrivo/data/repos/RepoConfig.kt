/*
 * Reads company configuration through DataSourceConfig: menu capabilities, operations, equipment
 * states, consumables, files, logos, the mine map and safety messages. Its one write records a
 * user acknowledgement. Every method hands its arguments and callback straight to the injected
 * source, so null or empty results, threading and errors all come from that source unchanged.
 */
package com.torrivo.data.repos

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.datasources.defination.DataSourceConfig
import com.torrivo.data.models.CbFile
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbSafetyMessage
import com.torrivo.data.models.hogModels.CbUserAcknowledgement

/**
 * Keeps no state besides cbDs, so it can stand in for the source or be wrapped by another
 * implementation of the same interface.
 */
class RepoConfig(private val cbDs: DataSourceConfig) : DataSourceConfig {
    override fun getMenuCapabilities(res: (CbCompanyCapabilityConfiguration?) -> Unit) {
        cbDs.getMenuCapabilities(res)
    }

    override fun getCompanyConfig(res: (CbCompanyConfiguration?) -> Unit) {
        cbDs.getCompanyConfig(res)
    }

    override fun getAllOperationsConfigurations(res: (List<CbOperations>?) -> Unit) {
        cbDs.getAllOperationsConfigurations(res)
    }

    override fun getOperationsConfiguration(operation: String, res: (CbOperations?) -> Unit) {
        cbDs.getOperationsConfiguration(operation, res)
    }

    /**
     * Yields raw bytes, not a decoded image; decoding is left to the caller.
     */
    override fun getMineMapAttachment(res: (ByteArray?) -> Unit) {
        cbDs.getMineMapAttachment(res)
    }

    /**
     * Takes only a category, while getEquipmentStateFor also takes a state name; which entry
     * counts as the default is decided by the source.
     */
    override fun getDefaultEquipmentStateFor(stateCategory: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        cbDs.getDefaultEquipmentStateFor(stateCategory, res)
    }

    override fun getEquipmentStateFor(stateCategory: String, stateName: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        cbDs.getEquipmentStateFor(stateCategory, stateName, res)
    }

    override fun getConsumablesConfiguration(operation: String, res: (CBConsumableConfiguration?) -> Unit) {
        cbDs.getConsumablesConfiguration(operation, res)
    }

    override fun getCompanyLogo(code: String, res: (ByteArray?) -> Unit) {
        cbDs.getCompanyLogo(code, res)
    }

    override fun getFiles(res: (List<CbFile>?) -> Unit) {
        cbDs.getFiles(res)
    }

    override fun getFile(docId: String, res: (CbBlob?) -> Unit) {
        cbDs.getFile(docId, res)
    }

    override fun getEquipmentStateConfigurationList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        cbDs.getEquipmentStateConfigurationList(res)
    }

    override fun getSafetyMessages(res: (List<CbSafetyMessage>?) -> Unit) {
        cbDs.getSafetyMessages(res)
    }

    /**
     * Success is reported as a Boolean through the callback, not a return value, so callers must
     * wait for it before treating the acknowledgement as recorded.
     */
    override fun createAcknowledge(cbUserAcknowledgement: CbUserAcknowledgement, res: (Boolean) -> Unit) {
        cbDs.createAcknowledge(cbUserAcknowledgement, res)
    }

    override fun onCleared() {
        cbDs.onCleared()
    }

    /**
     * Looks up by state alone, unlike getEquipmentStateFor, which needs both a category and a
     * name.
     */
    override fun getEquipmentStateConfigForState(state: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        cbDs.getEquipmentStateConfigForState(state, res)
    }

    override fun getEquipmentStateConfigsList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        cbDs.getEquipmentStateConfigsList(res)
    }

}
