/*
 * Gson report model that holds an optional plan-versus-actual reference under the "planVsActual"
 * key.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class ReportDef(
    @SerializedName(PLANVSACTUAL)
    val planVsActual: PlannedVsActualRef? = null
){
    companion object {
        const val PLANVSACTUAL = "planVsActual"
    }
}
