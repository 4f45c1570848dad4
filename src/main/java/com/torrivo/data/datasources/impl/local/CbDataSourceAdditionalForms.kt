/*
 * Reads and writes utility form documents and form templates through DeQuery on the given
 * CbHelper, and reports each result through a callback. Most calls first add a condition on the
 * type field and then save, fetch by id or run the query. Any error becomes false or null for the
 * caller. Submitted forms are run through LiveQueryManager under this instance's guid, and
 * onCleared clears everything registered under that guid, so an owner should call onCleared once
 * it no longer needs these results.
 */
package com.torrivo.data.datasources.impl.local

import android.util.Log
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceAdditionalForms
import com.torrivo.data.datasources.impl.KEY_TYPE
import com.torrivo.data.datasources.impl.KEY_UPDATED_AT
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

class CbDataSourceAdditionalForms(private val cbHelper: CbHelper) : DataSourceAdditionalForms {

    companion object {
        val TAG: String = CbDataSourceAdditionalForms::class.java.simpleName
    }

    /**
     * The random suffix keeps each instance's live-query registrations separate, so clearing one
     * instance leaves the others running.
     */
    private val instanceGuid = "$TAG ${getRandomUDID()}"

    /**
     * Success is reported only from onResponse with the saved model. onResponseId just logs the id
     * and does not call res.
     */
    override fun saveForm(cbUtilForms: CbUtilForms, res: (Boolean) -> Unit) {
        DeQuery.from(cbHelper).where(KEY_TYPE, DbQuery.WHERE.EQUALS, "_gh_util_forms")
            .save(CbUtilForms::class.java, cbUtilForms, object : DeQuery.CbModelCallback<CbUtilForms> {
                override fun onError(errorCode: Int, errorMessage: String) {
                    res(false)
                }

                override fun onResponse(model: CbUtilForms) {
                    res(true)
                }

                override fun onResponseId(id: String) {
                    Log.d(TAG, "$id Saved form successfully")
                }
            })
    }

    /**
     * Every error path gives null, so callers should treat null as "not available" rather than
     * rely on an error code.
     */
    override fun getForm(formId: String, res: (CbUtilForms?) -> Unit) {
        DeQuery.from(cbHelper).where(KEY_TYPE, DbQuery.WHERE.EQUALS, "_gh_util_forms").get(CbUtilForms::class.java, formId, object : DeQuery.CbModelCallback<CbUtilForms> {
            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }

            override fun onResponse(model: CbUtilForms) {
                res(model)
            }

            override fun onResponseId(id: String) {
                Log.d(TAG, "Successfully retrieved $formId data")
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSubmittedForms(userId: String, res: (List<CbUtilForms>?) -> Unit) {
        // Matches on the nested owner id and sorts by updatedAt in descending order, so the most
        // recently updated forms come first.
        val submittedBookings = DeQuery.from(cbHelper).where(KEY_TYPE, DbQuery.WHERE.EQUALS, "_gh_util_forms")
            .and("owner._id", DbQuery.WHERE.EQUALS, userId).orderBy(KEY_UPDATED_AT, DbQuery.ORDER.DSC)
        // This is registered as a live query, unlike the other calls here, so it stays tied to
        // instanceGuid until onCleared runs.
        LiveQueryManager.runAsLiveQueryAndClearOnDestroy(submittedBookings, CbUtilForms::class.java, instanceGuid, object : DeQuery.CbQueryCallback<Any?> {
            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }

            override fun onResponse(responseList: List<*>) {
                res(responseList as List<CbUtilForms>)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun getUtilFormTemplates(forms: (List<CbUtilFormTemplates>?) -> Unit) {
        // This is a one-shot run that is not registered with LiveQueryManager, and templates come
        // back in ascending formName order.
        DeQuery.from(cbHelper).where(KEY_TYPE, DbQuery.WHERE.EQUALS, "_gh_util_form_templates").orderBy("formName", DbQuery.ORDER.ASC).run(CbUtilFormTemplates::class.java, object : DeQuery.CbQueryCallback<Any?> {
            override fun onResponse(responseList: List<*>) {
                forms(responseList as List<CbUtilFormTemplates>)

            }

            override fun onError(errorCode: Int, errorMessage: String) {
                forms(null)
            }
        })
    }

    override fun getUtilFormTemplate(id: String, form: (CbUtilFormTemplates?) -> Unit) {
        // Unlike the other lookups, this adds no type condition before fetching by id. The
        // onResponseId body is empty because only the model is forwarded.
        DeQuery.from(cbHelper).get(CbUtilFormTemplates::class.java, id, object : DeQuery.CbModelCallback<CbUtilFormTemplates> {
            override fun onError(errorCode: Int, errorMessage: String) {
                form(null)
            }

            override fun onResponse(model: CbUtilFormTemplates) {
                form(model)
            }

            override fun onResponseId(id: String) {

            }
        })
    }

    /**
     * This clears only the live queries registered under this instance's guid, which means those
     * started by getSubmittedForms.
     */
    override fun onCleared() {
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
