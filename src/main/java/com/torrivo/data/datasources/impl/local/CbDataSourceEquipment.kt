/*
 * Reads and writes equipment, equipment state and equipment configuration documents in Couchbase,
 * building every query with DeQuery on the injected CbHelper and filtering on the document "type"
 * field. Results go back through callbacks or suspend functions, and most methods report an empty
 * or failed result as null. Live queries are registered with LiveQueryManager under this
 * instance's instanceGuid, and onCleared clears that same guid, so the owner must call onCleared
 * to stop them. The two "with state" methods chain an equipment query into a live state query and
 * replace that state query each time the equipment side answers. Shift dates and session ids come
 * from RepoSharedPreferences, which is created only on first use.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.DataSourceSharedPreference
import com.torrivo.data.datasources.defination.DataSourceEquipment
import com.torrivo.data.models.custom.EquipmentStateData
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbEquipmentState
import com.torrivo.data.randomUDID
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements DataSourceEquipment on top of CbHelper; the instance holds no cached query results,
 * only lazy preference values and its guid.
 */
class CbDataSourceEquipment(private val cbHelper: CbHelper) : DataSourceEquipment {

    // A unique id assigned to every instance of this repository.
    private val instanceGuid = "$TAG $randomUDID"

    /**
     * Created on first access; shift dates and attachSessions read through it.
     */
    private val mRepoSharedPreferences: DataSourceSharedPreference by lazy { RepoSharedPreferences() }

    /**
     * Read once, on first use by getEquipmentStateList, then kept for the life of this instance.
     * Shift details with a start date must exist by then, or the non-null assertion throws
     * NullPointerException.
     */
    private val mShiftStartDate: String by lazy {
        mRepoSharedPreferences.getShiftDetails()?.shiftStartDate!!
    }

    /**
     * Same rule as mShiftStartDate: read once, and it throws if there are no shift details or no
     * end date.
     */
    private val mShiftEndDate: String by lazy {
        mRepoSharedPreferences.getShiftDetails()?.shiftEndDate!!
    }

    /**
     * Returns equipment whose "deleted" field is null or false, sorted ascending by the
     * "equipment" field. With runAsLiveQuery the callback can fire again on every database change;
     * otherwise it fires once.
     */
    override fun getEquipmentList(
        runAsLiveQuery: Boolean,
        res: (List<CbEquipment>?) -> Unit
    ) {
        val equipmentCallback = object : DeQuery.CbQueryCallback<Any?> {
            override fun onResponse(responseList: List<*>) {
                // An empty result is reported as null, the same as an error, so callers cannot
                // tell "no equipment" from a failed query.
                if (responseList.isNotEmpty()) {
                    // The cast relies on the rows having been mapped to the CbEquipment class
                    // passed to run.
                    res(responseList as List<CbEquipment>)
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        }
        val query = DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment")
                .and("deleted", DbQuery.WHERE.IN, listOf(null, false))
                .orderBy("equipment", DbQuery.ORDER.ASC)

        if (runAsLiveQuery) {
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                query, CbEquipment::class.java, instanceGuid, equipmentCallback
            )
        } else {
            query.run(CbEquipment::class.java, equipmentCallback)
        }
    }

    /**
     * Always runs live. It keeps START states whose updatedAt lies within the cached shift window,
     * both ends inclusive, newest "start" first. The bounds are compared with the stored updatedAt
     * values, so the shift strings must use the same format.
     */
    override fun getEquipmentStateList(
        res: (List<CbEquipmentState>?) -> Unit
    ) {
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
            DeQuery.from(cbHelper)
                .select("_id", "equipment", "state", "updatedAt")
                .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_state")
                .and("status", DbQuery.WHERE.EQUALS, "START")
                .and("updatedAt", DbQuery.WHERE.GREATER_THAN_OR_EQUALS, mShiftStartDate)
                .and("updatedAt", DbQuery.WHERE.LESS_THAN_OR_EQUALS, mShiftEndDate)
                .orderBy("start", DbQuery.ORDER.DSC),
            CbEquipmentState::class.java,
            instanceGuid,
            object: DeQuery.CbQueryCallback<Any?> {
                override fun onResponse(responseList: List<*>) {
                    if (responseList.isNotEmpty()) {
                        res(responseList as List<CbEquipmentState>)
                    } else {
                        res(null)
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            }
        )
    }

    /**
     * Ordering by "start" descending makes the first row the most recent unreviewed START state of
     * this equipment. For example, with starts at 10:00 and 12:00, the 12:00 state is returned.
     */
    override fun getLatestEquipmentState(
        equipmentId: String,
        asLiveQuery: Boolean,
        res: (equipmentState: CbEquipmentState?) -> Unit
    ) {
        val callback = object: DeQuery.CbQueryCallback<Any?> {
            override fun onResponse(responseList: List<*>) {
                if (responseList.isNotEmpty()) {
                    res(responseList.first() as CbEquipmentState)
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        }
        val query = DeQuery.from(cbHelper)
            .select(
                "equipment",
                "state",
                "updatedAt",
                "startedBy",
                "endedBy",
                "reason",
                "reviewedStatus"
            )
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_state")
            .and("equipment._id", DbQuery.WHERE.EQUALS, equipmentId)
            .and("status", DbQuery.WHERE.EQUALS, "START")
            .and("reviewedStatus", DbQuery.WHERE.IN, listOf(null, false))
            .orderBy("start", DbQuery.ORDER.DSC)
        // In live mode the callback is invoked again whenever the newest state changes, for
        // example after saveEquipmentState writes a new one.
        if (asLiveQuery) {
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                query, CbEquipmentState::class.java, instanceGuid, callback
            )
        } else {
            query.run(CbEquipmentState::class.java, callback)
        }
    }

    /**
     * Bridges the callback lookup into a coroutine. The caller stays suspended until get answers,
     * and the continuation is resumed once, with the model or with null on error.
     */
    override suspend fun getEquipmentState(equipmentStateId: String?): CbEquipmentState? = suspendCoroutine {
        DeQuery.from(cbHelper)
            .get(
                CbEquipmentState::class.java,
                equipmentStateId,
                object: DeQuery.CbModelCallback<CbEquipmentState> {
                    override fun onResponse(model: CbEquipmentState) {
                        it.resume(model)
                    }

                    // Only the full model is needed here, so the id-only callback is ignored.
                    override fun onResponseId(id: String) = Unit

                    override fun onError(errorCode: Int, errorMessage: String) {
                        it.resume(null)
                    }
                }
            )
    }

    /**
     * Works in two one-shot steps. It finds the equipment configuration document, then fetches the
     * attachments stored on that document by its _id and passes them to res.
     */
    override fun getEquipmentIcons(
        res: (List<CbBlob>?) -> Unit
    ) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_configuration")
            .run(
                CbEquipmentConfigurations::class.java,
                object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        // Catches a failed cast or a null _id on the configuration row and reports
                        // null instead of throwing out of the query callback.
                        try {
                            if (responseList.isNotEmpty()) {
                                // Only the first configuration document is used, even if the query
                                // returns several.
                                DeQuery.from(cbHelper)
                                    .getAttachment(
                                        CbBaseModel::class.java,
                                        (responseList.first() as CbEquipmentConfigurations)._id!!,
                                        "",
                                        object : DeQuery.CbModelCallback<CbBaseModel> {
                                            // The attachment request delivers its data only
                                            // through onAttachmentReceived, so the model and id
                                            // callbacks do nothing.
                                            override fun onResponseId(id: String) = Unit
                                            override fun onResponse(model: CbBaseModel) = Unit
                                            override fun onError(errorCode: Int, errorMessage: String) {
                                                res(null)
                                            }
                                            override fun onAttachmentReceived(byteArray: List<CbBlob>) {
                                                res(byteArray)
                                            }
                                        }
                                    )
                            } else {
                                res(null)
                            }
                        } catch (e: Exception) {
                            res(null)
                            e.printStackTrace()
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                    }
                }
            )
    }

    /**
     * First loads the ids of non-deleted equipment once, then runs a live state query over those
     * ids. Each live update delivers one latest START state per equipment, sorted by equipment
     * name.
     */
    override fun getEquipmentListWithLatestEquipmentState(
        res: (List<CbEquipmentState>?) -> Unit
    ) {

        // Holds the state query from the previous call of fetchEquipmentStatesLive, so its
        // listener can be removed before a new query replaces it.
        var mEquipmentStateQuery: DeQuery? = null

        // Takes the full id list. On each live response it splits the ids into those that have a
        // state in the result and those that do not.
        val fetchEquipmentStatesLive: (List<String>) -> Unit = { totalEquipmentIds ->

            mEquipmentStateQuery?.removeListener()
            mEquipmentStateQuery = null

            // Query the states of the known equipment ids, so that equipment without a
            // state in the result can be detected.
                val query = DeQuery.from(cbHelper)
                    .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_state")
                    .and("status", DbQuery.WHERE.EQUALS, "START")
                    .and("equipment._id", DbQuery.WHERE.IN, totalEquipmentIds)
                    .and("reviewedStatus", DbQuery.WHERE.IN, listOf(null, false))
                    .orderBy("start", DbQuery.ORDER.DSC)
                    .limit(500)

                LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                    query,
                    CbEquipmentState::class.java,
                    instanceGuid,
                    object : DeQuery.CbQueryCallback<Any?> {
                        // Rows arrive newest "start" first, so find picks the latest state for
                        // each id. For example, with ids [A, B, C] and rows [A@12, B@11, A@9], the
                        // unique list is [A@12, B@11] and the missing list is [C].
                        override fun onResponse(responseList: List<*>) {
                            // An empty response is not treated as null here. Every id then counts
                            // as missing and goes to the fallback query.
                            val states = responseList as List<CbEquipmentState>

                            val uniqueEquipmentList = mutableListOf<CbEquipmentState>()

                            var missingUniqueEquipmentList = mutableListOf<String>()

                            Log.d("My god states size", responseList.size.toString())

                            // find stops at its first match, so each id adds at most one state to
                            // uniqueEquipmentList; adding inside the predicate is what builds the
                            // list.
                            totalEquipmentIds.forEach { equipmentId ->
                                val equipmentState = states.find {
                                    if (equipmentId == it.equipment?.id) {
                                        uniqueEquipmentList.add(it)
                                        return@find true
                                    }
                                    return@find false
                                }
                                if (equipmentState == null) {
                                    missingUniqueEquipmentList.add(equipmentId)
                                }
                            }

                            // Fetch the states of equipment not found in the live query result.
                            if (missingUniqueEquipmentList.isNotEmpty()) {
                                // For ids without a state in the live result, a one-shot query is
                                // run. The combined list is delivered only when it answers, so
                                // each live update costs one extra query.
                                getMissingEquipmentState(missingUniqueEquipmentList) { missing ->
                                    uniqueEquipmentList.addAll(missing)
                                    // Sorts by the nested equipment name; a null name sorts before
                                    // any non-null name.
                                    if(uniqueEquipmentList.size > 1)
                                        uniqueEquipmentList.sortBy {it.equipment?.equipment}
                                    Log.e(
                                        "Total and Missing count",
                                        "${missingUniqueEquipmentList.size} and ${totalEquipmentIds.size}"
                                    )
                                    // Ids still lacking a state after the fallback query are
                                    // simply absent from the delivered list.
                                    res(uniqueEquipmentList)
                                }
                            } else {
                                if(uniqueEquipmentList.size > 1){
                                    uniqueEquipmentList.sortBy {it.equipment?.equipment}
                                }
                                res(uniqueEquipmentList)
                            }
                        }

                        override fun onError(errorCode: Int, errorMessage: String) {
                            res(null)
                        }
                    }
                )
                mEquipmentStateQuery = query
        }

        // One-shot query, so equipment added later does not reach the live state query. Here
        // "deleted" must be null or missing, so documents with deleted = false are left out,
        // unlike in getEquipmentList.
        DeQuery.from(cbHelper)
            .select("_id")
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .run(
                CbEquipment::class.java,
                object : DeQuery.CbQueryCallback<Any?> {
                    override fun onResponse(responseList: List<*>) {
                        if (responseList.isNotEmpty()) {
                            val equipments = responseList as List<CbEquipment>
                            Log.d("My god equipmets size", equipments.size.toString())
                            // Rows without an _id are skipped, so they cannot reach the IN filter.
                            val totalEquipmentIds = mutableListOf<String>()
                            equipments.forEach {
                                it._id?.let { equipmentId ->
                                    totalEquipmentIds.add(equipmentId)
                                }
                            }
                            fetchEquipmentStatesLive(totalEquipmentIds)
                        } else {
                            res(null)
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                    }
                }
            )
    }

    /**
     * Live equipment query feeding a live state query. Each equipment update rebuilds the state
     * query for the current ids, and res receives one EquipmentStateData per equipment, with its
     * latest state merged in where one applies.
     */
    override fun getAllEquipmentWithEquipmentState(res: (List<EquipmentStateData>?) -> Unit) {

        // The state query currently registered, kept so its listener can be removed when the
        // equipment list changes.
        var eqStateQuery: DeQuery? = null

        // The ids are deduplicated with toSet before they are used in the IN filter.
        val getEquipmentStateDataLiveFor: ((List<EquipmentStateData>) -> Unit) = { equipments ->
            val ids = equipments.map { it.equipmentId }.toSet().toList()

            eqStateQuery?.removeListener()
            eqStateQuery = null

            val query = DeQuery.from(cbHelper)
                .select(
                    "_id",
                    "equipment",
                    "createdAt",
                    "state"
                    ,"reason"
                )
                .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_state")
                .and("status", DbQuery.WHERE.EQUALS, "START")
                .and("reviewedStatus", DbQuery.WHERE.IN, listOf(null, false))
                .orderBy("start", DbQuery.ORDER.DSC)
                .and("equipment._id", DbQuery.WHERE.IN, ids)

            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                query,
                CbEquipmentState::class.java,
                instanceGuid,
                object: DeQuery.CbQueryCallback<Any?> {
                    // With no states at all, the equipment list is returned unchanged rather than
                    // null.
                    override fun onResponse(responseList: List<*>) {
                        if (responseList.isEmpty()) {
                            res(equipments)
                            return
                        }
                        val equipmentStates = responseList as List<CbEquipmentState>

                        // put into a map for easier lookup
                        val equipmentIdsToStateMap = mutableMapOf<String, CbEquipmentState>()
                        // Because the rows are ordered by "start" descending, keeping only the
                        // first state per id keeps the latest. States with an empty or null
                        // equipment id are skipped.
                        equipmentStates.forEach {
                            it.equipment?.id?.let { equipmentId ->
                                if (equipmentId.isNotEmpty() &&
                                        equipmentIdsToStateMap[equipmentId] == null) {
                                    equipmentIdsToStateMap[equipmentId] = it
                                }
                            }
                        }

                        val list = equipments.map { equipment ->
                            val latestEquipmentState =
                                equipmentIdsToStateMap[equipment.equipmentId]
                            // An INACTIVE latest state leaves the equipment data without a merged
                            // state. Otherwise withEquipmentState is used, falling back to the
                            // original item if it returns null.
                            if (latestEquipmentState != null) {
                                if (latestEquipmentState.state?.state == "INACTIVE"){
                                   return@map equipment
                                }
                                return@map equipment
                                    .withEquipmentState(latestEquipmentState) ?: equipment
                            }
                            return@map equipment
                        }

                        res(list)
                    }

                    // A state query error still delivers the equipment, without any state data.
                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(equipments)
                    }
                }
            )
            eqStateQuery = query
        }

        // Sorted descending by the "equipment" field, and the final list keeps this order.
        DeQuery.from(cbHelper)
            .select(
                "_id", "equipment", "equipmentType"
            )
            .where(
                "type",
                DbQuery.WHERE.EQUALS,
                "_gh_equipment"
            )
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .orderBy("equipment", DbQuery.ORDER.DSC)
            .let { query ->

                LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                    query,
                    CbEquipment::class.java,
                    instanceGuid,
                    object: DeQuery.CbQueryCallback<Any?> {
                        override fun onResponse(responseList: List<*>) {
                            val responses = responseList as List<CbEquipment>
                            // Rows that forEquipment cannot convert are dropped.
                            val equipments = responses.mapNotNull {
                                EquipmentStateData.forEquipment(it)
                            }
                            // When no equipment converts, res gets null and no state query is
                            // started.
                            if (equipments.isEmpty()) {
                                res(null)
                            } else {
                                getEquipmentStateDataLiveFor(equipments)
                            }
                        }

                        override fun onError(errorCode: Int, errorMessage: String) {
                            res(null)
                        }
                    }
                )
            }
    }

    /**
     * Fetches unreviewed START states for the given equipment ids, newest updatedAt first, so a
     * single equipment id can appear in several rows.
     */
    override fun getEquipmentStatesForTasks(
        runAsLiveQuery: Boolean,
        equipmentIds: List<String>,
        res: (equipmentStateList: List<CbEquipmentState>?) -> Unit
    ) {
        val equipmentCallback = object : DeQuery.CbQueryCallback<Any?> {
            override fun onResponse(responseList: List<*>) {
                if (responseList.isNotEmpty()) {
                    res(responseList as List<CbEquipmentState>)
                } else {
                    res(null)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }
        }
        val query = DeQuery.from(cbHelper)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_state")
                .and("status", DbQuery.WHERE.EQUALS, "START")
                .and("equipment._id", DbQuery.WHERE.IN, equipmentIds)
                .and("reviewedStatus", DbQuery.WHERE.IN, listOf(null, false))
                .orderBy("updatedAt", DbQuery.ORDER.DSC)

        if (runAsLiveQuery) {
            LiveQueryManager.runAsLiveQueryAndClearOnDestroy(
                query, CbEquipmentState::class.java, instanceGuid, equipmentCallback
            )
        } else {
            query.run(CbEquipmentState::class.java, equipmentCallback)
        }
    }

    /**
     * Loads one equipment document by id; an error or a missing document yields null.
     */
    override fun getEquipment(equipmentId: String, res: (equipment: CbEquipment?) -> Unit) {
        DeQuery.from(cbHelper)
            .get(CbEquipment::class.java, equipmentId, object : DeQuery.CbModelCallback<CbEquipment> {
                override fun onResponseId(id: String) = Unit

                override fun onResponse(model: CbEquipment) {
                    res(model)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    /**
     * Delivers the first configuration document. The safe cast yields null for an empty result or
     * a row of another type.
     */
    override fun getEquipmentConfiguration(res: (equipmentConfigurations: CbEquipmentConfigurations?) -> Unit) {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_configuration")
            .run(CbEquipmentConfigurations::class.java, object : DeQuery.CbQueryCallback<Any?> {
                override fun onResponse(responseList: List<*>) {
                    res(responseList.firstOrNull() as? CbEquipmentConfigurations)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                }
            })
    }

    /**
     * attachSessions mutates the passed model before saving, so the stored document and the
     * caller's object both carry the current session ids.
     */
    override fun saveEquipmentState(
        equipmentState: CbEquipmentState,
        res: (equipmentState: CbEquipmentState?) -> Unit
    ) {
        attachSessions(equipmentState)

        DeQuery.from(cbHelper)
            .save(CbEquipmentState::class.java, equipmentState, object : DeQuery.CbModelCallback<CbEquipmentState> {
                override fun onResponseId(id: String) {}

                override fun onResponse(model: CbEquipmentState) {
                    res(model)
                }

                // res(null) is called before the failure is logged, so the log entry appears after
                // the caller has been notified.
                override fun onError(errorCode: Int, errorMessage: String) {
                    res(null)
                    Log.e(TAG, "Failed to save CbEquipmentState document : " + equipmentState + ". " +
                            "errorCode:" + errorCode +" errorMessage:" + errorMessage + ".")
                }
            })
    }

    /**
     * Filters in memory after a one-shot query. It keeps equipment whose operations list shares at
     * least one entry with the argument; for example, ["mow", "dig"] matches ["dig"]. Equipment
     * with null operations is excluded, and no match gives an empty list, not null.
     */
    override suspend fun getAllEquipmentsOfOperations(
        operations: List<String>
    ): List<CbEquipment>? = suspendCoroutine {
        DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .orderBy("equipment", DbQuery.ORDER.ASC)
            .run(CbEquipment::class.java, object : DeQuery.CbQueryCallback<Any?> {
                override fun onResponse(responseList: List<*>) {
                    val equipments = (responseList as List<CbEquipment>)
                        .filter { equipment -> equipment.operations?.any { operations.contains(it) } == true  }
                    it.resume(equipments)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    it.resume(null)
                }
            })
    }

    /**
     * Adds the current app and user session ids to the model. Both are sets, so saving the same
     * model again in one session adds no duplicates; a null id leaves its set untouched.
     */
    private fun attachSessions(model: CbBaseModel) {
        mRepoSharedPreferences.getAppSessionId()?.let {
            val sessions = model.appSessions
            if (sessions != null) {
                sessions.add(it)
            } else {
                model.appSessions = mutableSetOf(it)
            }
        }

        mRepoSharedPreferences.getUserSessionId()?.let {
            val sessions = model.userSessions
            if (sessions != null) {
                sessions.add(it)
            } else {
                model.userSessions = mutableSetOf(it)
            }
        }
    }

    /**
     * One-shot fallback for getEquipmentListWithLatestEquipmentState. It picks the latest state
     * per id the same way the live query does, and returns an empty list on error so the caller
     * still delivers its partial result.
     */
    private fun getMissingEquipmentState(
        listOfMissingEquipmentIds: List<String>,
        res: (equipmentStateList: List<CbEquipmentState>) -> Unit) {

        val query = DeQuery.from(cbHelper)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_state")
            .and("status", DbQuery.WHERE.EQUALS, "START")
            .and("equipment._id", DbQuery.WHERE.IN, listOfMissingEquipmentIds)
            .and("reviewedStatus", DbQuery.WHERE.IN, listOf(null, false))
            .orderBy("start", DbQuery.ORDER.DSC)
            .limit(500)

        query.run(
            CbEquipmentState::class.java,
            object : DeQuery.CbQueryCallback<Any?> {
                override fun onResponse(responseList: List<*>) {
                    val states = responseList as List<CbEquipmentState>

                    val uniqueEquipmentList = mutableListOf<CbEquipmentState>()

                    listOfMissingEquipmentIds.forEach { equipmentId ->
                        val equipmentState = states.find {
                            if (equipmentId == it.equipment?.id) {
                                uniqueEquipmentList.add(it)
                                return@find true
                            }
                            return@find false
                        }
                        if (equipmentState == null) {
                            // An id that still has no START state is logged and left out of the
                            // result.
                            Log.e("Missing", equipmentId)
                        }
                    }
                    if(uniqueEquipmentList.size > 1)
                        uniqueEquipmentList.sortBy { it.equipment?.equipment }
                    res(uniqueEquipmentList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    res(emptyList())
                }
            }
        )
    }

    /**
     * Clears every live query registered under this instance's guid, including the chained state
     * queries of the two "with state" methods.
     */
    override fun onCleared() {
        Log.d(TAG, "$TAG got cleared.")
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }

    companion object {
        /**
         * Log tag shared by all instances, built from the simple class name.
         */
        private val TAG = CbDataSourceEquipment::class.java.simpleName.toTAG()
    }
}
