/*
 * Holds one review entry as read from and written to JSON with Gson: a comment, its creation time
 * kept as a raw string, the owning user and a status. Every property is nullable and mutable, and
 * each is bound to a companion key constant.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class CbOpsReviewDefinition(
    @SerializedName(
        COMMENT
    )
    var comment:String? = null,

    @SerializedName(
        CREATED_AT
    )
    var createdAt: String? = null,

    @SerializedName(
        OWNER
    )
    var owner: CbUserDefinition? = null,

    @SerializedName(
        STATUS
    )
    var status: String? = null
) {
    companion object {
        const val COMMENT = "comment"
        const val CREATED_AT = "createdAt"
        const val OWNER = "owner"
        const val STATUS = "status"

    }
}
