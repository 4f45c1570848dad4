/*
 * Exposes the additional-forms operations by passing each call, with its arguments and callback
 * unchanged, to the injected DataSourceAdditionalForms. Because the repository implements the same
 * interface it wraps, callers can use either one, and results reach the callback however and
 * whenever the wrapped source delivers them.
 */
package com.torrivo.data.repos

import com.torrivo.data.datasources.defination.DataSourceAdditionalForms
import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.data.models.hogModels.CbUtilForms

class RepoAdditionalForms(private val cbDs: DataSourceAdditionalForms) : DataSourceAdditionalForms {

    override fun getForm(formId: String, res: (CbUtilForms?) -> Unit) {
        cbDs.getForm(formId, res)
    }

    override fun saveForm(cbUtilForms: CbUtilForms, res: (Boolean) -> Unit) {
        cbDs.saveForm(cbUtilForms, res)
    }

    override fun getSubmittedForms(userId: String, res: (List<CbUtilForms>?) -> Unit) {
        cbDs.getSubmittedForms(userId, res)
    }

    override fun getUtilFormTemplate(id: String, form: (CbUtilFormTemplates?) -> Unit) {
        cbDs.getUtilFormTemplate(id, form)
    }

    override fun getUtilFormTemplates(forms: (List<CbUtilFormTemplates>?) -> Unit) {
        cbDs.getUtilFormTemplates(forms)
    }

    /**
     * Forwards teardown to the wrapped source; the repository holds no other state to clear.
     */
    override fun onCleared() {
        cbDs.onCleared()
    }
}
