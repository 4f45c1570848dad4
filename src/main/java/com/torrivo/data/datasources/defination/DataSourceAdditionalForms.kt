/*
 * Declares callback-style access to utility form templates and submitted forms: reads of the
 * template list and of one template, a user's submitted forms, one form by id, and a save that
 * reports its result as a Boolean. It extends BaseDataSource and supplies a default body for every
 * member, onCleared included.
 */
package com.torrivo.data.datasources.defination

import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.data.notImplementedException

interface DataSourceAdditionalForms : BaseDataSource {
    fun getUtilFormTemplates(forms: (List<CbUtilFormTemplates>?) -> Unit) {
        notImplementedException
    }

    fun getUtilFormTemplate(id: String, form: (CbUtilFormTemplates?) -> Unit) {
        notImplementedException
    }

    fun getSubmittedForms(userId: String, res: (List<CbUtilForms>?) -> Unit) {
        notImplementedException
    }

    fun getForm(formId: String, res: (CbUtilForms?) -> Unit) {
        notImplementedException
    }

    fun saveForm(cbUtilForms: CbUtilForms, res: (Boolean) -> Unit) {
        notImplementedException
    }

    override fun onCleared() {
        notImplementedException
    }
}
