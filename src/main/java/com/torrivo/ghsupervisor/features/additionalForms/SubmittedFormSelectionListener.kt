/*
 * Callback reporting which already submitted form record was picked.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import com.torrivo.data.models.hogModels.CbUtilForms

interface SubmittedFormSelectionListener {
    fun onFormSelection(form: CbUtilForms)
}
