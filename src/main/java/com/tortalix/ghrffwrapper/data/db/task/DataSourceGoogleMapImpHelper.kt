/*
 * Wraps callback-based Couchbase queries built with DeQuery in suspend functions, each resuming
 * its coroutine from inside the query callbacks. The shift-scoped queries read the shift name and
 * date from RFFFormRender at call time, so those values must be set before the calls.
 * getConsolidatedTaskDataForShift issues two queries and joins their results through local
 * variables they share. getEquipmentIcons chains a configuration lookup into an attachment fetch.
 * Failures are handled per method: most resolve to an empty list or null, but getGeoConfiguration
 * throws.
 */
package com.tortalix.ghrffwrapper.data.db.task

import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.data.models.CbGeoConfiguration
import com.tortalix.ghrffwrapper.data.models.CbGeoFence
import com.torrivo.data.models.CbTaskProgress
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbMineMapAttachment
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.data_engine.sources.databases.couchbase.expression.NestedExpression
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DataSourceGoogleMapImpHelper : DataSourceGoogleMapHelper {

    /**
     * Fetched once on first use; every query dereferences it with !!, so a null instance surfaces
     * as a NullPointerException from the calling suspend function.
     */
    private val cbHelper: CbHelper? by lazy { CbHelper.getInstance() }

    /**
     * Returns the shift tasks followed by the operational tasks. A failing query counts as an
     * empty list, so if shift tasks return 3 items and the op query errors, the result holds those
     * 3.
     */
    override suspend fun getConsolidatedTaskDataForShift(): List<CbTask>? = suspendCoroutine {

        // Null here means "not yet answered", which is different from an empty result; merger
        // waits until both are non-null.
        var opTasks: List<CbTask>? = null
        var shiftTasks: List<CbTask>? = null

        // Resumes once both the shift tasks and the operational tasks have arrived.
        val merger = {
            val op = opTasks
            val shift = shiftTasks
            if (op != null && shift != null) it.resume(shift + op)
        }

        // Only the shift name is checked; a missing shiftDate still runs the queries with that
        // value as given.
        if (RFFFormRender.shiftName.isNullOrEmpty()) it.resume(null)
        else {
            // Only the "_gh_task" query gets the status filter; "_gh_op_task" documents are
            // returned whatever their status.
            filterInvalidTasks(
                DeQuery.from(cbHelper!!)
                    .where("type", DbQuery.WHERE.EQUALS, "_gh_task")
                    .and("shift", DbQuery.WHERE.EQUALS, RFFFormRender.shiftName)
                    .and("shiftDate", DbQuery.WHERE.EQUALS, RFFFormRender.shiftDate)
            ).run(CbTask::class.java, object : DeQuery.CbQueryCallback<CbTask> {
                override fun onResponse(responseList: List<CbTask>) {
                    shiftTasks = responseList
                    merger()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // An empty list rather than null lets merger still complete once the other
                    // query answers.
                    shiftTasks = emptyList()
                    merger()
                }
            })
            DeQuery.from(cbHelper!!)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_op_task")
                .and("shift", DbQuery.WHERE.EQUALS, RFFFormRender.shiftName)
                .and("shiftDate", DbQuery.WHERE.EQUALS, RFFFormRender.shiftDate)
                .run(CbTask::class.java, object : DeQuery.CbQueryCallback<CbTask> {
                    override fun onResponse(responseList: List<CbTask>) {
                        opTasks = responseList
                        merger()
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        opTasks = emptyList()
                        merger()
                    }
                })
        }
    }

    /**
     * Mutates and returns the same query so it can wrap a builder chain inline. Keeps documents
     * with any status other than INVALID, as well as those whose status is null or absent.
     */
    private fun filterInvalidTasks(query: DeQuery): DeQuery {
        query.and(
            NestedExpression.create("status", DbQuery.WHERE.NOT_EQUALS, "INVALID")
                .or("status", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
        )
        return query
    }

    /**
     * Runs in two steps: it reads one equipment configuration document, then fetches the
     * attachments stored under that document's _id. It resolves to null when no configuration
     * exists, when its id is blank, or when either step errors.
     */
    override suspend fun getEquipmentIcons(): List<CbBlob>? = suspendCoroutine {
        val equipmentConfigurationCallback: (config: CbEquipmentConfigurations) -> Unit = callback@{ config ->
            val _id = config._id
            // A blank id resolves to null without running the attachment request.
            if (_id.isNullOrEmpty()) {
                it.resume(null)
                return@callback
            }
            val query = DeQuery.from(cbHelper!!)
            // Only onAttachmentReceived and onError resume the coroutine; the model and id
            // callbacks are no-ops here.
            query.getAttachment(
                CbMineMapAttachment::class.java,
                _id,
                "",
                object : DeQuery.CbModelCallback<CbMineMapAttachment> {
                    override fun onAttachmentReceived(byteArray: List<CbBlob>) {
                        it.resume(byteArray)
                    }

                    override fun onResponse(model: CbMineMapAttachment) {}

                    override fun onResponseId(id: String) {}

                    override fun onError(errorCode: Int, errorMessage: String) {
                        it.resume(null)
                    }
                })
        }

        DeQuery.from(cbHelper!!).where("type", DbQuery.WHERE.EQUALS, "_gh_equipment_configuration")
            .limit(1).run(
                CbEquipmentConfigurations::class.java,
                object : DeQuery.CbQueryCallback<CbEquipmentConfigurations> {
                    override fun onResponse(responseList: List<CbEquipmentConfigurations>) {
                        // limit(1) means at most one configuration arrives, and only that one is
                        // used.
                        val configuration = responseList.firstOrNull()
                        if (configuration == null) it.resume(null)
                        else equipmentConfigurationCallback(configuration)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        it.resume(null)
                    }
                }
            )
    }

    /**
     * Reuses the status filter on progress documents and matches them by the nested task id
     * against taskIds. An error yields an empty list, so a caller cannot tell "no progress" from a
     * failed query.
     */
    override suspend fun getTaskProgresses(taskIds: List<String>): List<CbTaskProgress> =
        suspendCoroutine {
            filterInvalidTasks(
                DeQuery.from(cbHelper!!)
                    .where("type", DbQuery.WHERE.EQUALS, "_gh_task_progress")
                    .and("task._id", DbQuery.WHERE.IN, taskIds)
                    .and("shift", DbQuery.WHERE.EQUALS, RFFFormRender.shiftName)
                    .and("shiftDate", DbQuery.WHERE.EQUALS, RFFFormRender.shiftDate)
            )
                .run(CbTaskProgress::class.java, object : DeQuery.CbQueryCallback<CbTaskProgress> {
                    override fun onResponse(responseList: List<CbTaskProgress>) {
                        it.resume(responseList)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        it.resume(emptyList())
                    }
                })
        }

    /**
     * The select projection means each returned CbEquipment carries only _id, equipment and
     * equipmentType. Documents with any deleted value are excluded.
     */
    override suspend fun getEquipmentList(): List<CbEquipment> = suspendCoroutine {
        DeQuery
            .from(cbHelper!!)
            .select("_id", "equipment", "equipmentType")
            .where("type", DbQuery.WHERE.EQUALS, "_gh_equipment")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .run(CbEquipment::class.java, object : DeQuery.CbQueryCallback<CbEquipment> {
                override fun onResponse(responseList: List<CbEquipment>) {
                    it.resume(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    it.resume(emptyList())
                }
            })
    }


    /**
     * Returns every geofence document whose deleted field is null or missing; errors give an empty
     * list.
     */
    override suspend fun getGeoFenceList(): List<CbGeoFence> = suspendCoroutine {
        DeQuery
            .from(cbHelper!!)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_geofence")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .run(CbGeoFence::class.java, object : DeQuery.CbQueryCallback<CbGeoFence> {
                override fun onResponse(responseList: List<CbGeoFence>) {
                    it.resume(responseList)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    it.resume(emptyList())
                }
            })
    }

    /**
     * Unlike the other geofence queries, deletion is not filtered in the query. It is checked in
     * memory via isDeleted, and the query is sorted newest updatedAt first. An error yields null,
     * which is distinct from an empty match.
     */
    override suspend fun getGeoFenceForLocation(locationIds: List<String>): List<CbGeoFence>? =
        suspendCoroutine { cont ->
            DeQuery
                .from(cbHelper!!)
                .where("type", DbQuery.WHERE.EQUALS, "_gh_geofence")
                .and("location._id", DbQuery.WHERE.IN, locationIds)
                .orderBy("updatedAt", DbQuery.ORDER.DSC)
                .run(CbGeoFence::class.java, object : DeQuery.CbQueryCallback<CbGeoFence> {
                    override fun onResponse(responseList: List<CbGeoFence>) {
                        val geoFences = ArrayList<CbGeoFence>()
                        for (cbGeoFence in responseList) {
                            // The != true check keeps fences whose isDeleted is false or null. For
                            // example, fences with isDeleted of null, false and true give a result
                            // of 2, kept in the query's order.
                            if (cbGeoFence.location?.id != null && cbGeoFence.isDeleted != true)
                                geoFences.add(cbGeoFence)
                        }
                        cont.resume(geoFences)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) =
                        cont.resume(null)

                })
        }


    /**
     * Selects non-deleted fences whose zone locationType is "SOURCE". It also drops any fence
     * without a location id; an error yields null.
     */
    override suspend fun getSourceGeoFenceList(): List<CbGeoFence>? = suspendCoroutine { cont ->
        DeQuery
            .from(cbHelper!!)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_geofence")
            .and("zone.data.locationType", DbQuery.WHERE.EQUALS, "SOURCE")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .run(CbGeoFence::class.java, object : DeQuery.CbQueryCallback<CbGeoFence> {
                override fun onResponse(responseList: List<CbGeoFence>) {
                    val geoFences = ArrayList<CbGeoFence>()
                    for (cbGeoFence in responseList) {
                        // Fences lacking a location id are skipped, so the result can be smaller
                        // than the query's match count.
                        if (cbGeoFence.location?.id != null)
                            geoFences.add(cbGeoFence)
                    }
                    cont.resume(geoFences)
                }

                override fun onError(errorCode: Int, errorMessage: String) =
                    cont.resume(null)

            })
    }

    /**
     * Mirrors the SOURCE variant, filtering on "DESTINATION" and dropping fences without a
     * location id. The typed null passed on error only fixes the resume type.
     */
    override suspend fun getDestinationGeoFenceList(): List<CbGeoFence>? = suspendCoroutine { cont ->
        DeQuery
            .from(cbHelper!!)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_geofence")
            .and("zone.data.locationType", DbQuery.WHERE.EQUALS, "DESTINATION")
            .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
            .run(CbGeoFence::class.java, object : DeQuery.CbQueryCallback<CbGeoFence> {
                override fun onResponse(responseList: List<CbGeoFence>) {
                    val geoFences = ArrayList<CbGeoFence>()
                    for (cbGeoFence in responseList) {
                        if (cbGeoFence.location?.id != null)
                            geoFences.add(cbGeoFence)
                    }
                    cont.resume(geoFences)
                }

                override fun onError(errorCode: Int, errorMessage: String) =
                    cont.resume(null as List<CbGeoFence>?)
            })
    }

    /**
     * The return type is non-null, so absence and failure are raised to the caller as exceptions.
     * No match gives a NoSuchElementException; a query error gives an Exception carrying
     * errorMessage, and the error code is dropped.
     */
    override suspend fun getGeoConfiguration(): CbGeoConfiguration = suspendCoroutine {
        DeQuery
            .from(cbHelper!!)
            .where("type", DbQuery.WHERE.EQUALS, "_gh_geo_configuration")
            .run(CbGeoConfiguration::class.java, object : DeQuery.CbQueryCallback<CbGeoConfiguration> {
                override fun onResponse(responseList: List<CbGeoConfiguration>) {
                    // The query has no limit, and only the first configuration in the response is
                    // used.
                    val configuration = responseList.firstOrNull()
                    if (configuration != null) it.resume(configuration)
                    else it.resumeWithException(NoSuchElementException("No geo configuration found"))
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    it.resumeWithException(Exception(errorMessage))
                }
            })
    }
}
