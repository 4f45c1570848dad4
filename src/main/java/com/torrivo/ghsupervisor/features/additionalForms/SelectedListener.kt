/*
 * Callback reporting the picked template; the selection screen enables Continue.
 */
package com.torrivo.ghsupervisor.features.additionalForms

import com.torrivo.data.models.hogModels.CbUtilFormTemplates

interface SelectedListener {
    fun onFormSelection(formName: CbUtilFormTemplates)
}
