package com.torrivo.ghsupervisor.features.equipment

import com.torrivo.data.models.hogModels.CbForm

/**
 * Interface definition for a callback to be invoked when an inspection is selected
 */
interface InspectionSelectionListener {
    /**
     * Called with the tapped form; _id may be null or empty.
     */
    fun onInspectionSelection(form: CbForm)
}
