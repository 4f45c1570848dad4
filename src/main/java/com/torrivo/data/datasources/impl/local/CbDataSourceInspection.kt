/*
 * Reads inspection records and inspection configurations from the local Couchbase store through
 * DeQuery builders and hands each result to the caller's res callback as a nullable value. Most
 * lookups filter on a document "type" string, and the list queries also keep only DONE records,
 * newest updatedAt first. Both a failed query and an empty result reach the caller as null, so
 * callers cannot tell them apart. Each instance gets its own guid, and onCleared uses it to ask
 * LiveQueryManager to clear the live queries kept under that key.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceInspection
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CBEquipmentInspectionConfig
import com.torrivo.data.models.hogModels.CbForm
import com.torrivo.data.models.hogModels.CbWorkplaceForm
import com.torrivo.data.models.hogModels.CbWorkplaceInspectionConfig
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.DbQuery.ORDER.ASC
import com.torrivo.data_engine.sources.databases.DbQuery.ORDER.DSC
import com.torrivo.data_engine.sources.databases.DbQuery.WHERE.EQUALS
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery.CbModelCallback
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery.CbQueryCallback

class CbDataSourceInspection(private val cbHelper: CbHelper) : DataSourceInspection {

    /**
     * TAG plus getRandomUDID() forms the key that onCleared passes to LiveQueryManager, so
     * clearing one instance targets its own key rather than one shared by every instance.
     */
    private val instanceGuid = "$TAG ${getRandomUDID()}"

    private val mRepoSharedPreferences: RepoSharedPreferences by lazy {
        RepoSharedPreferences()
    }

    /**
     * Read from shared preferences only on first access and then fixed for this instance; the !!
     * throws if shift details or the shift date are missing at that moment.
     */
    private val mShiftDate: String by lazy {
        mRepoSharedPreferences.getShiftDetails()?.shiftDate!!
    }

    /**
     * Same first-access rule as mShiftDate: shift details must already be stored, or the !!
     * throws.
     */
    private val mShiftName: String by lazy {
        mRepoSharedPreferences.getShiftDetails()?.shiftName!!
    }

    companion object {
        val TAG: String = CbDataSourceInspection::class.java.simpleName
    }

    override fun getEquipmentInspections(
        equipmentId: String,
        res: (List<CbForm>?) -> Unit
    ): Unit {
        // Only these five properties are selected, so the rest of each CbForm is not requested by
        // this query.
        DeQuery.from(cbHelper)
            .select("owner", "updatedAt", "_id", "okCount", "nrCount")
            .where("type", EQUALS, "_gh_ops_machine")
            .and("equipment._id", EQUALS, equipmentId)
            .and("status", EQUALS, "DONE")
            .orderBy("updatedAt", DSC)
            .run(CbForm::class.java, object : CbQueryCallback<CbForm> {
                override fun onResponse(responseList: List<CbForm>) {
                    // An empty list is turned into null, so the caller has one "nothing found"
                    // case to handle.
                    if (responseList.isNotEmpty()) {
                        res(responseList)
                    } else {
                        res(null)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    override fun getInspectionByInspectionId(
        inspectionId: String,
        res: (CbForm?) -> Unit
    ): Unit {
        // Fetches a single document by id with a type filter; the model arrives through
        // onResponse, and onResponseId only logs.
        DeQuery.from(cbHelper)
            .where("type", EQUALS, "_gh_ops_machine")
            .get(CbForm::class.java, inspectionId, object :
                CbModelCallback<CbForm> {
                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

                override fun onResponse(model: CbForm) {
                    res(model)
                }

                override fun onResponseId(id: String) {
                    Log.d(TAG, "Successfully retrieved $id")
                }
            })
    }

    override fun getInspectionFormConfig(
        equipmentType: String,
        role: String,
        res: (CBEquipmentInspectionConfig?) -> Unit
    ): Unit {
        // Descending order means that when several configs match, find picks the most recently
        // updated one.
        DeQuery.from(cbHelper)
            .where("type", EQUALS, "_gh_equipment_inspection_configuration")
            .and("equipmentType", EQUALS, equipmentType)
            .orderBy("updatedAt", DSC)
            .run(CBEquipmentInspectionConfig::class.java, object :
                CbQueryCallback<CBEquipmentInspectionConfig> {
                // An empty list returns null at once; otherwise the role match below runs over the
                // configs in descending updatedAt order.
                override fun onResponse(responseList: List<CBEquipmentInspectionConfig>) {
                    if (responseList.isEmpty()) {
                        res(null)
                    } else {
                        // Prefer a config for the given role, else one without role restrictions
                        val config = responseList.find { it.roles?.any { r -> r.equals(role, ignoreCase = true) } == true }
                            ?: responseList.find { it.roles.isNullOrEmpty() }
                        // config can be null even when the list is not empty, for example configs
                        // with roles ["Supervisor"] and ["Driver"] and role "operator" match
                        // neither find, while role "driver" would match "Driver" because the
                        // comparison ignores case.
                        res(config)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

            })
    }

    override fun getAllInspectionsForLocation(
        locationId: String,
        res: (List<CbWorkplaceForm>?) -> Unit
    ): Unit {
        // Same shape as getEquipmentInspections but for location forms, and it returns whole
        // documents because no select is given.
        DeQuery.from(cbHelper)
            .where("type", EQUALS, "_gh_ops_location")
            .and("location._id", EQUALS, locationId)
            .and("status", EQUALS, "DONE")
            .orderBy("updatedAt", DSC)
            .run(CbWorkplaceForm::class.java, object : CbQueryCallback<CbWorkplaceForm> {
                override fun onResponse(responseList: List<CbWorkplaceForm>) {
                    if (responseList.isNotEmpty()) {
                        res(responseList)
                    } else {
                        res(null)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // The caller's callback runs before the error is logged.
                    res(null)
                    Log.e(
                        TAG,
                        "Failed to fetch CbWorkplaceForm List of locationId=$locationId, " +
                                "errorCode=$errorCode, errorMessage=$errorMessage."
                    )
                }
            })
    }

    override fun getWorkPlaceInspectionConfig(res: (CbWorkplaceInspectionConfig?) -> Unit): Unit {
        // limit(1) with no orderBy means responseList holds at most one config, and first() takes
        // it. No ordering is given for the case where several exist.
        DeQuery.from(cbHelper)
            .where("type", EQUALS, "_gh_workplace_inspection_configuration")
            .limit(1)
            .run(CbWorkplaceInspectionConfig::class.java, object :
                CbQueryCallback<CbWorkplaceInspectionConfig> {
                override fun onResponse(responseList: List<CbWorkplaceInspectionConfig>) {
                    if (responseList.isNotEmpty()) {
                        res(responseList.first())
                    } else {
                        res(null)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                    Log.e(
                        TAG, "Failed to fetch CBWorkplaceInspectionConfig: " +
                                "errorCode:$errorCode errorMessage:$errorMessage"
                    )
                }
            })
    }

    /**
     * Unlike getInspectionByInspectionId, this get has no type filter and looks up the id
     * directly.
     */
    override fun getWorkPlaceInspectionForm(formId: String, res: (CbWorkplaceForm?) -> Unit): Unit {
        DeQuery.from(cbHelper)
            .get(CbWorkplaceForm::class.java, formId, object :
                CbModelCallback<CbWorkplaceForm> {
                override fun onResponse(model: CbWorkplaceForm) {
                    res(model)
                }

                override fun onResponseId(id: String) {

                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // A missing id or any other get error reaches the caller as null, and the
                    // details appear only in the log.
                    res(null)
                    Log.e(
                        TAG, "No CbGHWorkplaceForm with ID $formId : " +
                                "errorCode:$errorCode errorMessage:$errorMessage"
                    )
                }
            })
    }

    /**
     * Clears only the live queries kept under this instance's guid.
     */
    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
