/*
 * Describes one stored file entry for Gson mapping, with every field nullable and defaulting to
 * null so absent JSON keys stay null. The companion constants give the JSON key names, and
 * construction stamps the inherited type tag.
 */
package com.torrivo.data.models

import com.google.gson.annotations.SerializedName
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbUserDefinition

data class CbFile(

    @SerializedName(OWNER)
    val owner: CbUserDefinition? = null,

    @SerializedName(UPDATED_BY)
    val updatedBy: CbUserDefinition? = null,

    @SerializedName(NAME)
    val name: String? = null,

    @SerializedName(MIME_TYPE)
    val mimeType: String? = null,

    @SerializedName(DELETED)
    val isDeleted: Boolean? = null,

    @SerializedName(TAGS)
    val tags: List<String>? = null
) : CbBaseModel() {

    init {
        // Runs on every construction, so each instance carries TYPE whatever the caller passes.
        type = TYPE
    }

    companion object {
        const val OWNER = "owner"
        const val UPDATED_BY = "updatedBy"
        const val NAME = "name"
        const val MIME_TYPE = "mimeType"
        const val DELETED = "deleted"
        const val TAGS = "tags"
        /**
         * This is a value that mimeType can hold, not a JSON key.
         */
        const val MIME_TYPE_PDF = "application/pdf"
        const val TYPE = "_gh_file"
    }
}
