/*
 * Gson model of a short task reference, its _id and operation.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbTaskDefinition (
    @SerializedName(CbTaskDefinition.ID)        var id: String? = null,
    @SerializedName(CbTaskDefinition.OPERATION) var operation: String? = null
) {
    companion object {
        const val ID = "_id"
        const val OPERATION = "operation"

        /**
         * This is a member extension of the companion, so callers must import it before they can
         * call clone().
         */
        fun CbTaskDefinition.clone():CbTaskDefinition {
            return CbTaskDefinition(
                id = id,
                operation = operation
            )
        }
    }
}
