/*
 * Gson model holding a single document id, plus a clone extension in its companion.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbReferenceImageDef(
    @SerializedName(DOC_ID)
    var docId: String? = null
){
    companion object {
        const val DOC_ID ="docId"

        /**
         * Returns a new instance with the same docId, equal to the receiver but a distinct object.
         */
        fun CbReferenceImageDef.clone(): CbReferenceImageDef {
            return CbReferenceImageDef(this.docId)
        }
    }
}
