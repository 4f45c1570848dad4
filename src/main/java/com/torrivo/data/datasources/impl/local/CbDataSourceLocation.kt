/*
 * Reads locations, saved task progress, equipment last locations and location material history
 * through DeQuery chains on a CbHelper. It also saves material history records. Results reach
 * callers through `res` callbacks or through suspend functions built on suspendCoroutine. The list
 * methods can run once or as live queries registered with LiveQueryManager under this instance's
 * instanceGuid, and onCleared clears them. Most methods report an empty result and a failed query
 * the same way, as null.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.defination.DataSourceLocation
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbEquipmentLastLocation
import com.torrivo.data.models.hogModels.CbLocation
import com.torrivo.data.models.hogModels.CbLocationMaterialHistory
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CbDataSourceLocation(private val cbHelper: CbHelper) : DataSourceLocation {

    /**
     * Combines TAG with getRandomUDID(). It is the key under which every live query started here
     * is registered, and onCleared clears by the same key.
     */
    private val instanceGuid = "$TAG ${getRandomUDID()}"
    /**
     * Created on first use, which happens only in attachSessions when a material history record is
     * saved.
     */
    private val mRepoSharedPreferences : DataSourceSharedPreference by lazy { RepoSharedPreferences() }

    companion object {
        val TAG = CbDataSourceLocation::class.java.simpleName.toTAG()
    }

    /**
     * Fetches one location document by id. The error path calls res(null) before logging, and
     * onResponseId is ignored, so `res` gets either the model or null.
     */
    override fun getLocation(locationId: String, res: (CbLocation?)->Unit) {
        DeQuery
                .from(cbHelper)
                .get(CbLocation::class.java, locationId, object :
                        DeQuery.CbModelCallback<CbLocation> {
                    override fun onResponse(model: CbLocation) {
                        res(model)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        // Callers see null both for a failed fetch and for a location that is
                        // absent only if DeQuery reports that as an error.
                        res(null)
                        Log.e(TAG, "Failed to fetch CbLocation for id=$locationId, errorCode=$errorCode, errorMessage=$errorMessage.")
                    }

                    override fun onResponseId(id: String) {}
                })
    }

    /**
     * Lists all non-deleted locations, then sorts them again in memory by lowercased name, so the
     * order ignores case: "beta", "Alpha", "alpha2" become Alpha, alpha2, beta. Locations with a
     * null name sort first because sortedBy puts null keys before others.
     */
    override fun getAllLocationsList(runAsLiveQuery: Boolean, res: (List<CbLocation>?)->Unit) {
        val cbQueryCallback = object : DeQuery.CbQueryCallback<CbLocation> {

            override fun onResponse(responseList: List<CbLocation>) {
                val list = responseList.sortedBy { it.locationName?.lowercase() }
                if (list.isNotEmpty()) {
                    res(list)
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
                Log.e(TAG, "Failed to fetch CbLocation List, errorCode=$errorCode, errorMessage=$errorMessage.")
            }
        }

        val query = DeQuery
            .from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_location")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .orderBy("locationName", DbQuery.ORDER.ASC)

        // As a live query the callback can fire again whenever matching data changes, until the
        // queries for instanceGuid are cleared. Otherwise it runs once.
        if (runAsLiveQuery) {
            LiveQueryManager
                .runAsLiveQueryAndClearOnDestroy(query, CbLocation::class.java,
                    instanceGuid, cbQueryCallback)
        } else {
            query.run(CbLocation::class.java, cbQueryCallback)
        }
    }

    /**
     * Gives (_id, locationName) pairs for non-deleted locations whose status is not INACTIVE.
     */
    override fun getAllLocationNames(runAsLiveQuery: Boolean, res: (List<Pair<String, String>>?) -> Unit) {

        val cbQueryCallback = object : DeQuery.CbQueryCallback<CbLocation> {

            override fun onResponse(responseList: List<CbLocation>) {
                // The emptiness check runs before the name filter. A non-empty response in which
                // no location has a name therefore yields an empty list, not null.
                if (responseList.isNotEmpty()) {
                    // Locations without a name are left out.
                    res(responseList.filter { it.locationName != null }.map { it._id!! to it.locationName!! })
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
                Log.e(TAG, "Failed to fetch CbLocation List, errorCode=$errorCode, errorMessage=$errorMessage.")
            }
        }

        val query = DeQuery
                .from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_location")
                .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
                .and("status", DbQuery.WHERE.NOT_EQUALS, "INACTIVE")

        if (runAsLiveQuery) {
            LiveQueryManager
                    .runAsLiveQueryAndClearOnDestroy(query, CbLocation::class.java,
                            instanceGuid, cbQueryCallback)
        } else {
            query.run(CbLocation::class.java, cbQueryCallback)
        }
    }

    /**
     * Same as getAllLocationNames but without the status condition, so INACTIVE locations are
     * included. The same empty-list-versus-null rule applies.
     */
    override fun getAllLocationNamesIncludeInActive(
        runAsLiveQuery: Boolean, res: (List<Pair<String, String>>?) -> Unit ) {

        val cbQueryCallback = object : DeQuery.CbQueryCallback<CbLocation> {

            override fun onResponse(responseList: List<CbLocation>) {
                if (responseList.isNotEmpty()) {
                    res(responseList.filter { it.locationName != null }.map { it._id!! to it.locationName!! })
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
                Log.e(TAG, "Failed to fetch CbLocation List, errorCode=$errorCode, errorMessage=$errorMessage.")
            }
        }

        val query = DeQuery
            .from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_location")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)

        if (runAsLiveQuery) {
            LiveQueryManager
                .runAsLiveQueryAndClearOnDestroy(query, CbLocation::class.java,
                        instanceGuid, cbQueryCallback)
        } else {
            query.run(CbLocation::class.java, cbQueryCallback)
        }
    }

    /**
     * Result is (owner name, task operation, material name) from the latest saved progress for
     * this location, as origin or destination. A missing task or operation gives a null operation.
     */
    override suspend fun getLocationLastKnownDetails(locationId: String?): Triple<String?, String?, String?>? =
        suspendCoroutine<Triple<String?, String?, String?>?> { cont ->
            DeQuery
                .from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
                .and("action", DbQuery.WHERE.EQUALS, "SAVE")
                .and("location._id", DbQuery.WHERE.EQUALS, locationId)
                .or("destination._id", DbQuery.WHERE.EQUALS, locationId)
                .limit(1)
                .orderBy("updatedAt", DbQuery.ORDER.DSC)
                .run(CbTaskProgress::class.java, object : DeQuery.CbQueryCallback<CbTaskProgress> {
                    // limit(1) together with the updatedAt descending order makes the single row
                    // the most recent SAVE progress for the location. Each callback path resumes
                    // the continuation exactly once, as suspendCoroutine requires.
                    override fun onResponse(responseList: List<CbTaskProgress>) {
                        cont.resume(if (responseList.isNotEmpty()) {
                            val model = responseList.first()
                            // Missing owner parts become "-", so a null owner gives "- -" and an
                            // owner with only a first name Sam gives "Sam -". The name is
                            // therefore never null when a row exists.
                            val name = "${model.owner?.firstName ?: "-"} ${model.owner?.lastName ?: "-"}"
                            Triple(
                                first = name,
                                second = model.task?.operation,
                                third = model.material?.materialName
                            )
                        } else {
                            null
                        })
                    }

                    // Resuming with null here makes the whole function return null, and the
                    // material fallback below is skipped.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        cont.resume(null)
                        Log.e(TAG, "Failed to fetch LastKnownData for locationId=$locationId.")
                    }
                })
        }.let { partialInformation ->
            if (partialInformation == null) return@let null

            // When the latest progress already names a material, it is returned as is and the
            // second query never runs.
            if (partialInformation.third != null) return@let partialInformation

            // The latest progress has no material; look up the latest one that carries a material.
            val lastKnownMaterial: String? = suspendCoroutine { cont ->
                DeQuery
                    .from(cbHelper)
                    .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
                    .and("action", DbQuery.WHERE.EQUALS, "SAVE")
                    .and("material._id", DbQuery.WHERE.LIKE, "%%")
                    .and("location._id", DbQuery.WHERE.EQUALS, locationId)
                    .or("destination._id", DbQuery.WHERE.EQUALS, locationId)
                    .limit(1)
                    .orderBy("updatedAt", DbQuery.ORDER.DSC)
                    .run(CbTaskProgress::class.java, object : DeQuery.CbQueryCallback<CbTaskProgress> {
                        // Resumes with the material name of the newest matching progress, or with
                        // null when none matches. The result then stays null in the returned
                        // Triple.
                        override fun onResponse(responseList: List<CbTaskProgress>) {
                            cont.resume(responseList.firstOrNull()?.material?.materialName) }
                        override fun onError(errorCode: Int, errorMessage: String) {
                            cont.resume(null)
                            Log.e(TAG, "Failed to fetch LocationLastKnownMaterial for locationId=$locationId.")
                        } })
            }

            // The owner name and operation come from the first query. The material may come from
            // an older progress record, so the three values can describe different saves.
            Triple(
                first = partialInformation.first,
                second = partialInformation.second,
                third = lastKnownMaterial
            )
        }


    /**
     * Builds, for every location that appears as origin or destination in saved progress, a pair
     * of (last operation, last material). Rows arrive newest first by updatedAt, and
     * insertIfNotAlreadyPresent keeps only the first non-null value per key. Each field is
     * therefore the newest non-null one, chosen independently. Example: newest P1 (location L,
     * operation null, material Sand), then P2 (L, LOAD, Gravel), gives L → (LOAD, Sand).
     */
    override fun getAllLocationsLastKnownData(runAsLiveQuery: Boolean, res: (Map<String, Pair<String?, String?>>?) -> Unit) {
        val cbQueryCallback = object : DeQuery.CbQueryCallback<CbTaskProgress> {

            override fun onResponse(responseList: List<CbTaskProgress>) {
                // Every location id seen is tracked here, so a location whose progress never
                // carried an operation or material still appears, mapped to (null, null).
                val locations = mutableSetOf<String>()
                val lastKnownStatuses = mutableMapOf<String, String?>()
                val lastKnownMaterials = mutableMapOf<String, String?>()

                responseList.forEach { taskProgress ->
                    taskProgress.location?.id?.let { locationId ->
                        locations.add(locationId)
                        lastKnownStatuses.insertIfNotAlreadyPresent(locationId, taskProgress.task?.operation)
                        lastKnownMaterials.insertIfNotAlreadyPresent(locationId, taskProgress.material?.materialName)
                    }
                    taskProgress.destination?.id?.let { locationId ->
                        locations.add(locationId)
                        lastKnownStatuses.insertIfNotAlreadyPresent(locationId, taskProgress.task?.operation)
                        lastKnownMaterials.insertIfNotAlreadyPresent(locationId, taskProgress.material?.materialName)
                    }
                }

                val locationWiseLastKnownData: MutableMap<String, Pair<String?, String?>> = mutableMapOf()
                locations.forEach {
                    locationWiseLastKnownData[it] = lastKnownStatuses[it] to lastKnownMaterials[it]
                }

                // An empty map is reported as null, the same as a query error.
                if (locationWiseLastKnownData.isNotEmpty()) {
                    res(locationWiseLastKnownData.toMap())
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
                Log.e(TAG, "Failed to fetch list of CbTaskProgress, errorCode=$errorCode and errorMessage=$errorMessage.")
            }
        }

        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
            .and("action", DbQuery.WHERE.EQUALS, "SAVE")
            .orderBy("updatedAt", DbQuery.ORDER.DSC)

            // Runs as a live query or once, the same way as the location lists. A live run
            // recomputes the whole map from the full response on every callback.
            if (runAsLiveQuery) {
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                query,
                CbTaskProgress::class.java,
                instanceGuid,
                cbQueryCallback)
        } else {
                query.run(CbTaskProgress::class.java, cbQueryCallback)
            }
    }

    /**
     * Takes the newest equipment last-location record by updatedAt. Both an empty result and an
     * error give null, and errors are not logged here.
     */
    override fun getLastKnownLocationOfEquipment(equipId: String, res: (CbEquipmentLastLocation?) -> Unit) {
        DeQuery
            .from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_last_location")
            .and("equipment._id", DbQuery.WHERE.EQUALS, equipId)
            .orderBy("updatedAt", DbQuery.ORDER.DSC)
            .run(CbEquipmentLastLocation::class.java, object : DeQuery.CbQueryCallback<CbEquipmentLastLocation>{

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }

                override fun onResponse(responseList: List<CbEquipmentLastLocation>) {
                    res(responseList.firstOrNull())
                }
            })
    }

    /**
     * Considers history for the location whose start is at or before `time`. The reduce keeps the
     * running winner unless the next record has a strictly greater start. Because the list is
     * first sorted by createdAt descending, a tie keeps the earlier element, which has the newer
     * createdAt. Example: starts t2, t2, t1 with t1 < t2 and createdAt 7, 5, 9 sort to (t1,9),
     * (t2,7), (t2,5), and the record (t2,7) wins. An empty list gives null.
     */
    override suspend fun getLastKnownMaterialHistoryFor(locationId: String?, time: String?): CbLocationMaterialHistory? =
        suspendCoroutine {  cont ->
            DeQuery
                .from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_location_material_history")
                .and("location._id", DbQuery.WHERE.EQUALS, locationId)
                .and("start", DbQuery.WHERE.LESS_THAN_OR_EQUALS, time)
                .orderBy("start", DbQuery.ORDER.DSC)
                .run(CbLocationMaterialHistory::class.java, object :
                    DeQuery.CbQueryCallback<CbLocationMaterialHistory> {
                override fun onResponse(responseList: List<CbLocationMaterialHistory>) {
                    // Latest start wins; among equal starts the most recently created one is kept.
                    cont.resume(responseList
                        .sortedByDescending { it.createdAt }
                        .reduceOrNull { first, second ->
                            if (first.start!! < second.start!!) {
                                second
                            } else {
                                first
                            }
                        })
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    cont.resume(null)
                }
            })
        }

    /**
     * Mutates the passed model by adding the current session ids before the save, so the caller's
     * object keeps those ids even if the save fails. The result is true on success and false on
     * error.
     */
    override suspend fun saveLocationMaterialHistory(locationMaterialHistory: CbLocationMaterialHistory):
            Boolean = suspendCoroutine { cont ->
        attachSessions(locationMaterialHistory)
        DeQuery
            .from(cbHelper)
            .save(CbLocationMaterialHistory::class.java, locationMaterialHistory,
                object : DeQuery.CbModelCallback<CbLocationMaterialHistory> {
                    override fun onResponse(model: CbLocationMaterialHistory) {
                        cont.resume(true)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        cont.resume(false)
                    }

                    override fun onResponseId(id: String) {}
                }
            )
    }

    /**
     * Adds the current app session id and user session id to the model's sets, creating a set when
     * it is null. A missing id is skipped. Because these are sets, saving the same model twice in
     * one session does not duplicate an id.
     */
    private fun attachSessions(model: CbBaseModel) {
        mRepoSharedPreferences.getAppSessionId()?.let { appSessionId ->
            model.appSessions?.add(appSessionId) ?: run {
                model.appSessions = mutableSetOf(appSessionId)
            }
        }

        mRepoSharedPreferences.getUserSessionId()?.let { userSessionId ->
            model.userSessions?.add(userSessionId) ?: run {
                model.userSessions = mutableSetOf(userSessionId)
            }
        }
    }

    /**
     * Writes only when the key and the value are non-null and the key has no non-null value yet.
     * Since only non-null values are ever stored, the first non-null value per key is kept and
     * later ones are ignored.
     */
    fun <T, R> MutableMap<T, R>.insertIfNotAlreadyPresent(key: T?, value: R?) {
        if (value != null && key != null && this[key] == null) {
            this[key] = value
        }
    }

    /**
     * Stops every live query this instance started by clearing them in LiveQueryManager under
     * instanceGuid. One-shot queries and suspend calls are not affected.
     */
    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
