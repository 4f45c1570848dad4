/*
 * Reads and writes production records (tasks, consumables and materials) in the Couchbase store
 * through DeQuery's fluent query builder. Results go to caller-supplied lambdas rather than
 * suspending. Task lookups are limited to the current shift, whose date and name are read lazily
 * from shared preferences. Errors and empty lists both reach the caller as null, and most failures
 * are also logged. onCleared clears live queries registered under this instance's guid.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceProduction
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbConsumable
import com.torrivo.data.models.hogModels.CbMaterial
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data.toTAG
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

class CbDataSourceProduction(private val cbHelper: CbHelper): DataSourceProduction {

    companion object {
        val TAG = toTAG(CbDataSourceProduction::class.java.simpleName)
    }
    private val instanceGuid = "$TAG ${getRandomUDID()}"




    private val mRepoSharedPreferences by lazy {
        RepoSharedPreferences()
    }

    /**
     * The shift date is read once and cached for the life of this instance, so later shift changes
     * in preferences are not seen. If no shift details are stored, !! throws, and because lazy
     * does not cache a failed initializer, the next access tries again.
     */
    private val mShiftDate by lazy{
        mRepoSharedPreferences.getShiftDetails()?.shiftDate!!
    }
    private val mShiftName by lazy{
        mRepoSharedPreferences.getShiftDetails()?.shiftName!!
    }

    /**
     * A task matches only if all four conditions hold: type "_gh_task", the given operation, and
     * the cached shift date and shift name. The first call here triggers the lazy shift reads
     * above.
     */
    override fun getTasksForOperationInCurrentShift(operation: String, res: (List<CbTask?>?) -> Unit) {
        DeQuery.from(cbHelper).where("type", DbQuery.WHERE.EQUALS, "_gh_task")
                .and("operation", DbQuery.WHERE.EQUALS, operation)
                .and("shiftDate", DbQuery.WHERE.EQUALS, mShiftDate)
                .and("shift", DbQuery.WHERE.EQUALS, mShiftName)
                .run<CbTask>(CbTask::class.java, object: DeQuery.CbQueryCallback<CbTask> {
                    override fun onResponse(responseList: List<CbTask>) {
                        // An empty result is reported as null, the same as an error, so callers
                        // cannot tell "no tasks" from a failed query.
                        if(responseList.isEmpty() == false) res.invoke(responseList)
                        else res.invoke(null)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res.invoke(null)
                        Log.e(TAG, "Failed to fetch List of CbTasks of operation $operation. errorCode=$errorCode, errorMessage=${errorMessage}.")
                    }

                })
    }

    /**
     * Consumables are matched on the nested "task._id" field. limit(1) plus firstOrNull yields at
     * most one record, or null when none exists.
     */
    override fun getConsumablesForTask(taskId: String, res: (CbConsumable?) -> Unit) {
        DeQuery.from(cbHelper).where("type", DbQuery.WHERE.EQUALS, "_gh_consumables")
                .and("task._id", DbQuery.WHERE.EQUALS, taskId)
                .limit(1)
                .run<CbConsumable>(CbConsumable::class.java, object: DeQuery.CbQueryCallback<CbConsumable> {
                    override fun onResponse(responseList: List<CbConsumable>) {
                        res.invoke(responseList.firstOrNull())
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res.invoke(null)
                        Log.e(TAG, "Failed to fetch CbConsumable for $taskId. errorCode:$errorCode errorMessage:$errorMessage.")
                    }

                })
    }

    /**
     * On success the callback gets the model returned by the save. On failure it gets null and the
     * consumable is logged.
     */
    override fun saveConsumables(consumables: CbConsumable, res: (CbConsumable?) -> Unit) {
        DeQuery.from(cbHelper).save<CbConsumable>(CbConsumable::class.java, consumables, object: DeQuery.CbModelCallback<CbConsumable>{
            override fun onResponse(model: CbConsumable) {
                res.invoke(model)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res.invoke(null)
                Log.e(TAG, "Failed to save CbConsumable $consumables. errorCode:$errorCode errorMessage:$errorMessage.")
            }

            override fun onResponseId(id: String) {

            }

        })
    }

    /**
     * Fetches a single material directly by its document id rather than by query. Errors are
     * passed on as null without logging.
     */
    override fun getMaterial(materialId: String, materials: (CbMaterial?) -> Unit) {
        DeQuery.from(cbHelper).get(CbMaterial::class.java,materialId, object : DeQuery.CbModelCallback<CbMaterial> {
            override fun onResponse(model: CbMaterial) {
                materials.invoke(model)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                materials.invoke(null)
            }

            override fun onResponseId(id: String) {

            }
        })
    }

    override fun getAllMaterials(materials: (List<CbMaterial>?) -> Unit) {
        // The IS_NULL_OR_MISSING condition on "deleted" keeps only materials whose deleted field
        // is null or absent. Any record with a value there is left out.
        DeQuery.from(cbHelper).where("type", DbQuery.WHERE.EQUALS, "_gh_material")
                .and("deleted", DbQuery.WHERE.IS_NULL_OR_MISSING, null)
                .run(CbMaterial::class.java, object: DeQuery.CbQueryCallback<CbMaterial> {
                    override fun onResponse(responseList: List<CbMaterial>) {
                        // As with tasks, an empty list is turned into null.
                        if(responseList.isEmpty() == false) materials.invoke(responseList)
                        else materials.invoke(null)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        materials.invoke(null)
                        Log.e(TAG, "Failed to fetch all CBMaterial. errorCode:$errorCode errorMessage:$errorMessage.")
                    }

                })
    }

    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
