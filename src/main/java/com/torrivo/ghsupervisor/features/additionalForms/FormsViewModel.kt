/*
 * Loads form templates and the user's submitted forms, and saves a filled-in form. Template
 * results arrive through repository callbacks and are posted to LiveData, so results can be
 * published from a background thread. saveForm reads the template id and name from
 * obsFormTemplate, which only getForm fills, so getForm's result must have arrived first. refId is
 * created once for each view model, so every save from one instance writes the same form id. Both
 * user-bound calls start from the stored user id; without one, getSubmittedForms reports null and
 * saveForm reports false.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import com.tortalix.ghrffwrapper.rffViews.images.BaseCustomImage
import com.torrivo.data.models.hogModels.CbUtilFormTemplates
import com.torrivo.data.models.hogModels.CbUtilFormTemplatesDef
import com.torrivo.data.models.hogModels.CbUtilForms
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import com.torrivo.ghsupervisor.features.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormsViewModel(app: Application) : BaseViewModel(app) {
    val obsFormTemplates = MutableLiveData<List<CbUtilFormTemplates>>()
    val obsFormTemplate = MutableLiveData<CbUtilFormTemplates>()
    val refId = BaseCustomImage.getGuid()

    fun getSubmittedForms(res : (List<CbUtilForms>?)-> Unit){
        repoSharedPreferences.getUserId()?.let {
            repoAdditionalForms.getSubmittedForms(it) {
                res(it)
            }
        } ?: res(null)

    }
    /**
     * formData must be JSON object text, because it is parsed and then read with asJsonObject.
     */
    fun saveForm(formData: String,res: (Boolean) -> Unit) {
        ioScope.launch {
            repoSharedPreferences.getUserId()?.let { u ->
                this@FormsViewModel.getUser(u) {
                    val mForm = CbUtilForms().apply {
                        _id = refId
                        val parser = JsonParser()
                        data = parser.parse(formData).asJsonObject
                        // The owner is left null when the user lookup returns null.
                        owner = it?.getDefinition()
                        sessionIdenitifer = repoSharedPreferences.getUserSessionId()
                        shiftDate = repoSharedPreferences.getShiftDetails()?.shiftDate
                        createdAt = getCurrentDateInServerFormat()
                        updatedAt = getCurrentDateInServerFormat()
                        status = "DONE"
                        notes = "notes"
                        template = CbUtilFormTemplatesDef().apply {
                            // Read when the save runs, so both fields are null if getForm has not
                            // posted a template yet.
                            id = obsFormTemplate.value?._id
                            name = obsFormTemplate.value?.formName
                        }
                    }

                    repoAdditionalForms.saveForm(mForm) {
                        res(it)
                    }
                }
            }?: res(false)

        }

    }

    fun getForm(formId: String) {
        ioScope.launch {
            // Waits 200 ms inside the coroutine before asking the repository for the template.
            delay(200)
            repoAdditionalForms.getUtilFormTemplate(formId) {
                obsFormTemplate.postValue(it)
            }
        }

    }

    fun getFormTemplates() {
        repoAdditionalForms.getUtilFormTemplates {
            obsFormTemplates.postValue(it)
        }
    }
}
