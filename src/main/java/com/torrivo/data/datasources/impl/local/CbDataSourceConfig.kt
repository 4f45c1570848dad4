/*
 * Looks up company, operations, equipment-state, consumable, file and safety-message configuration
 * documents in a local Couchbase store, and saves user acknowledgements there. Each method builds
 * a DeQuery from cbHelper that filters on the document "type" field plus any extra fields, runs
 * it, and passes the outcome to a caller-supplied callback instead of returning it. Errors become
 * null, or false for the save, so callers cannot tell "not found" from "failed". The mine-map and
 * company-logo lookups work in two stages: a query that selects only "_id", then an attachment
 * fetch for that id. getSafetyMessages is the only lookup registered with LiveQueryManager, under
 * instanceGuid, and onCleared clears what was registered under that key.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.couchbasecoremodels.CbModel
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceConfig
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.CbFile
import com.torrivo.data.models.hogModels.CBConsumableConfiguration
import com.torrivo.data.models.hogModels.CBEquipmentStateConfiguration
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbCompany
import com.torrivo.data.models.hogModels.CbCompanyCapabilityConfiguration
import com.torrivo.data.models.hogModels.CbCompanyConfiguration
import com.torrivo.data.models.hogModels.CbMineMapAttachment
import com.torrivo.data.models.hogModels.CbOperations
import com.torrivo.data.models.hogModels.CbSafetyMessage
import com.torrivo.data.models.hogModels.CbUserAcknowledgement
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery.ORDER
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

/**
 * Keeps no state besides cbHelper and instanceGuid; every method starts a fresh DeQuery from
 * cbHelper, so calls do not share query objects.
 */
class CbDataSourceConfig(private val cbHelper: CbHelper) : DataSourceConfig {

    /**
     * Joins TAG with a random id once per instance, so onCleared can clear the live queries this
     * instance registered and not those of another instance with the same TAG.
     */
    private val instanceGuid = "$TAG ${getRandomUDID()}"

    /**
     * Matches capability configurations for the SUPERVISOR application type without a limit, so
     * every match is fetched but only the first in result order is passed on.
     */
    override fun getMenuCapabilities(res: (CbCompanyCapabilityConfiguration?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_company_capability_configuration")
                .and("applicationType", WHERE.EQUALS, "SUPERVISOR")
                .run(CbCompanyCapabilityConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        // firstOrNull gives null for an empty list and the safe cast gives null
                        // for an element of another type, so res gets either a configuration or
                        // null and this line does not throw.
                        res(responseList.firstOrNull() as? CbCompanyCapabilityConfiguration)
                    }


                    // The error code and message are dropped without logging; the caller only sees
                    // null.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                    }
                })
    }

    /**
     * Takes the first of all company configuration documents; with no ordering or limit, when
     * several exist the one delivered depends on the store's result order.
     */
    override fun getCompanyConfig(res: (CbCompanyConfiguration?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_company_configuration")
                .run(CbCompanyConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList.firstOrNull() as? CbCompanyConfiguration)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                    }
                })
    }

    /**
     * Delivers every operations document. An empty result is turned into null, not an empty list,
     * so null here means both "none stored" and "query failed".
     */
    override fun getAllOperationsConfigurations(res: (List<CbOperations>?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_operations")
                .run(CbOperations::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        if (responseList.isNotEmpty()) { res(responseList as List<CbOperations>) }
                        else { res(null) }
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        // res runs before the log call, so the error is logged only after the
                        // callback returns.
                        res(null)
                        Log.e(TAG, "Failed to fetch all CbOperations configurations. errorCode=$errorCode, errorMessage=$errorMessage.")
                    }
                })
    }

    /**
     * Matches the operation by its exact name with limit(1), so at most one document comes back
     * and firstOrNull either picks it or yields null.
     */
    override fun getOperationsConfiguration(operation: String, res: (CbOperations?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_operations")
                .and("name", WHERE.EQUALS, operation)
                .limit(1)
                .run(CbOperations::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList.firstOrNull() as? CbOperations)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                        Log.e(TAG, "Failed to fetch CbOperations for $operation.errorCode:$errorCode errorMessage:$errorMessage.")
                    }
                })
    }

    /**
     * Stage one selects only the _id of DXF mine-map documents. Stage two fetches that document's
     * attachments and passes the first blob's bytes to res. When several maps match, only the
     * first id is used.
     */
    override fun getMineMapAttachment(res: (ByteArray?) -> Unit) {
        DeQuery.from(cbHelper)
                .select("_id")
                .where("type", WHERE.EQUALS, "_gh_mine_map")
                .and("mapType", WHERE.EQUALS, "DXF")
                .run(CbMineMapAttachment::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    // res is called inside the nested attachment callback, so the caller is
                    // answered only after the second fetch completes, or at once with null when no
                    // map document matched.
                    override fun onResponse(responseList: List<*>) {
                        if (responseList.isNotEmpty()) {
                            DeQuery.from(cbHelper)
                                    .getAttachment(CbBaseModel::class.java, (responseList.first() as CbMineMapAttachment)._id!!, "", object : DeQuery.CbModelCallback<CbBaseModel> {
                                        override fun onError(errorCode: Int, errorMessage: String) {
                                            res(null)
                                        }

                                        // Left empty: in this flow only onAttachmentReceived and
                                        // onError deliver a result to res.
                                        override fun onResponse(model: CbBaseModel) {
                                        }

                                        override fun onResponseId(id: String) {
                                        }

                                        override fun onAttachmentReceived(byteArray: List<CbBlob>) {
                                            // Despite its name, byteArray is a list of blobs; only
                                            // the first blob's data is returned. Example: two
                                            // blobs give the first one's bytes, and an empty list
                                            // gives null.
                                            if (byteArray.isNotEmpty()) res(byteArray.first().data)
                                            else res(null)
                                        }
                                    })
                        } else { res(null) }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                        Log.e(TAG, "Failed to fetch Minemap; errorCode $errorCode, errorMessage $errorMessage")
                    }
                })
    }

    /**
     * Finds the one state in a category whose defaultState flag is true; limit(1) keeps only the
     * first if the data holds several defaults.
     */
    override fun getDefaultEquipmentStateFor(stateCategory: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_equipment_state_configuration")
                .and("stateCategory", WHERE.EQUALS, stateCategory)
                .and("defaultState", WHERE.EQUALS, true)
                .limit(1)
                .run(CBEquipmentStateConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList.firstOrNull() as? CBEquipmentStateConfiguration)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                        Log.e(TAG, "Failed to fetch CBEquipmentStateConfiguration for $stateCategory. errorCode:$errorCode errorMessage:$errorMessage.")
                    }
                })
    }

    /**
     * Needs both the category and the state name to match, so a state name reused in another
     * category is not returned; compare getEquipmentStateConfigForState, which ignores the
     * category.
     */
    override fun getEquipmentStateFor(stateCategory: String, stateName: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_equipment_state_configuration")
                .and("stateCategory", WHERE.EQUALS, stateCategory)
                .and("state", WHERE.EQUALS, stateName)
                .limit(1)
                .run(CBEquipmentStateConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList.firstOrNull() as? CBEquipmentStateConfiguration)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                        Log.e(TAG, "Failed to fetch CBEquipmentStateConfiguration for $stateCategory and $stateName. errorCode:$errorCode errorMessage:$errorMessage.")
                    }
                })

    }

    /**
     * Fetches the consumable configuration of one operation and trims its item list to active
     * entries before handing it back.
     */
    override fun getConsumablesConfiguration(operation: String, res: (CBConsumableConfiguration?) -> Unit) {
        // Keeps only the ACTIVE item definitions of a configuration
        val keepActiveItems = { configuration: CBConsumableConfiguration ->
            configuration.data = configuration.data?.filter { it.status == "ACTIVE" }?.toMutableList()
            configuration
        }
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_consumable_configuration")
                .and("operation", WHERE.EQUALS, operation)
                .limit(1)
                .run(CBConsumableConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        // The filter reassigns data on the fetched object itself and returns that
                        // same instance. A null data stays null, and the status match is exact and
                        // case-sensitive. Example: statuses ACTIVE, INACTIVE, ACTIVE leave two
                        // items; if none are ACTIVE, data becomes an empty list, not null.
                        val configuration = (responseList.firstOrNull() as? CBConsumableConfiguration)?.let(keepActiveItems)
                        res(configuration)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                        Log.e(TAG, "Failed to fetch CBConsumableConfiguration for $operation. errorCode:$errorCode errorMessage:$errorMessage.")
                    }
                })
    }


    /**
     * Finds the company by its code, then fetches the attachments of the first match and delivers
     * the first blob's bytes, following the same two-stage pattern as the mine map.
     */
    override fun getCompanyLogo(code: String, res: (ByteArray?) -> Unit) {
        DeQuery.from(cbHelper)
                .select("_id")
                .where("type", WHERE.EQUALS, "_gh_company")
                .and("code", WHERE.EQUALS, code)
                .run(CbCompany::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        if (responseList.isNotEmpty()) {
                            DeQuery.from(cbHelper)
                                    .getAttachment(CbCompany::class.java, (responseList[0] as CbCompany)._id!!, "", object : DeQuery.CbModelCallback<CbCompany> {
                                        override fun onResponse(model: CbCompany) {

                                        }

                                        override fun onResponseId(id: String) {
                                            // The id is only written to the debug log; it does not
                                            // reach res.
                                            Log.d(TAG, id)
                                        }

                                        override fun onError(errorCode: Int, errorMessage: String) {
                                            res(null)
                                        }

                                        override fun onAttachmentReceived(byteArray: List<CbBlob>) {
                                            // firstOrNull gives null for an empty blob list, so no
                                            // blobs and a blob without data both reach the caller
                                            // as null.
                                            res(byteArray.firstOrNull()?.data)
                                        }
                                    })
                        } else res(null)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(TAG, "Place check the this thing gave error")
                        res(null)
                    }
                })
    }

    /**
     * Lists file documents sorted by name ascending. An empty result is delivered as an empty
     * list, not null, unlike getAllOperationsConfigurations.
     */
    override fun getFiles(res: (List<CbFile>?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_file")
                .orderBy("name", ORDER.ASC)
                .run(CbFile::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        // The != true check drops only files whose isDeleted is true; a null or
                        // false flag keeps the file. Example: flags true, null, false leave two
                        // files, still in name order.
                        res((responseList.asSequence().map { it as CbFile }.filter { it.isDeleted != true }).toList())
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(TAG, "Place check the this thing gave error")
                        res(null)
                    }
                })
    }

    /**
     * Fetches attachments straight from a known document id without a query, and hands back the
     * whole first CbBlob rather than only its data.
     */
    override fun getFile(docId: String, res: (CbBlob?) -> Unit) {
        DeQuery.from(cbHelper)
                .getAttachment(CbBaseModel::class.java, docId, "", object : DeQuery.CbModelCallback<CbBaseModel> {
                    override fun onResponse(model: CbBaseModel) {

                    }

                    override fun onResponseId(id: String) {
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(TAG, "Failed to fetch attachment for documentId $docId and attachment. errorCode=$errorCode and ")
                        res(null)
                    }

                    override fun onAttachmentReceived(byteArray: List<CbBlob>) {
                        if (byteArray.isNotEmpty()) res(byteArray.first())
                        else res(null)
                    }
                })
    }

    /**
     * Delivers every equipment state configuration, with an empty result passed through as an
     * empty list. It runs the same query and delivers the same shape as
     * getEquipmentStateConfigsList.
     */
    override fun getEquipmentStateConfigurationList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_equipment_state_configuration")
                .run(CBEquipmentStateConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList as List<CBEquipmentStateConfiguration>)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        // Inside the anonymous callback, this refers to the callback object, so
                        // the log tag here is not TAG.
                        Log.e(this.javaClass.simpleName, "Failed to fetch EquipmentStateConfigurationList; errorCode $errorCode, errorMessage $errorMessage")
                        res(null)
                    }
                })
    }

    /**
     * Unlike the other lookups, this query is not run here. It is passed to LiveQueryManager
     * together with the result type and instanceGuid, the key that onCleared uses to clear it.
     */
    override fun getSafetyMessages(res: (List<CbSafetyMessage>?) -> Unit) {
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_safety_message"),
                CbSafetyMessage::class.java, instanceGuid, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        // An empty result is logged at debug level and reported as null, so
                        // callers treat "no messages" and "failed" alike.
                        if (responseList.isNotEmpty()) {
                            res(responseList as List<CbSafetyMessage>)
                        } else {
                            Log.d(this.javaClass.simpleName, "No Safety Messages in the DB.")
                            res(null)
                        }
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(this.javaClass.simpleName, "Failed to fetch SafetyMessages; errorCode $errorCode, errorMessage $errorMessage")
                        res(null)
                    }
                })
    }

    /**
     * Saves the acknowledgement through DeQuery and reports true only when the saved model comes
     * back through onResponse; an error reports false.
     */
    override fun createAcknowledge(cbUserAcknowledgement: CbUserAcknowledgement, res: (Boolean) -> Unit) {
        DeQuery.from(cbHelper).save(CbUserAcknowledgement::class.java, cbUserAcknowledgement as CbModel, object : DeQuery.CbModelCallback<CbUserAcknowledgement> {
            override fun onResponse(model: CbUserAcknowledgement) {
                res(true)
            }

            // Ignored: success is signalled only by onResponse, never by a bare id.
            override fun onResponseId(id: String) {
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(false)
            }
        })
    }

    /**
     * Matches on the state name alone, in any category and without a limit. If the same state name
     * appears in several categories, only the first returned document is delivered.
     */
    override fun getEquipmentStateConfigForState(state: String, res: (CBEquipmentStateConfiguration?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_equipment_state_configuration")
                .and("state", WHERE.EQUALS, state)
                .run(CBEquipmentStateConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList.firstOrNull() as? CBEquipmentStateConfiguration)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(this.javaClass.simpleName, "Failed to fetch EquipmentStateConfigurationList; errorCode $errorCode, errorMessage $errorMessage")
                        res(null)
                    }
                })
    }

    /**
     * Same query and same result handling as getEquipmentStateConfigurationList; an empty result
     * arrives as an empty list.
     */
    override fun getEquipmentStateConfigsList(res: (List<CBEquipmentStateConfiguration>?) -> Unit) {
        DeQuery.from(cbHelper)
                .where("type", WHERE.EQUALS, "_gh_equipment_state_configuration")
                .run(CBEquipmentStateConfiguration::class.java, object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        res(responseList as List<CBEquipmentStateConfiguration>)
                    }


                    override fun onError(errorCode: Int, errorMessage: String) {
                        Log.e(this.javaClass.simpleName, "Failed to fetch EquipmentStateConfigurationList; errorCode $errorCode, errorMessage $errorMessage")
                        res(null)
                    }
                })
    }

    /**
     * Clears the live queries registered under this instance's instanceGuid, which includes the
     * safety-message query. Nothing else here clears them, so the owner must call this when it is
     * done with the data source.
     */
    override fun onCleared() {
        TAG.let { Log.d(it, "$it got cleared.") }
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }

    companion object {

        /**
         * Built once from the class's simple name; it is the prefix of every instanceGuid and the
         * log tag in most methods. It is internal, so code elsewhere in the same module can use
         * it.
         */
        internal val TAG = CbDataSourceConfig::class.java.simpleName.toTAG()

        private const val TEST_CAPABILITY_CONFIGURATION = "{\"_id\":\"f7657abcb76ebc611ea92d47dc5145c1\",\"applicationType\":\"SUPERVISOR\",\"createdAt\":\"2019-10-10T09:57:19Z\",\"data\":{\"menuItems\":{\"dashboard\":{\"display\":true,\"enabled\":true},\"equipment\":{\"display\":true,\"enabled\":true},\"forms\":{\"display\":true,\"enabled\":true},\"locations\":{\"display\":true,\"enabled\":true},\"scheduler\":{\"display\":true,\"enabled\":true},\"shiftlog\":{\"display\":true,\"enabled\":true},\"tasks\":{\"display\":true,\"enabled\":true},\"users\":{\"display\":true,\"enabled\":true}},\"taskManagement\":{\"startTask\":{\"display\":true,\"enable\":true},\"assignTask\":{\"display\":true,\"enable\":true},\"editTask\":{\"display\":true,\"enable\":true},\"updateTask\":{\"display\":true,\"enable\":true}}},\"type\":\"_gh_company_capability_configuration\",\"updatedAt\":\"2019-10-10T09:57:19Z\"}"

    }

}
