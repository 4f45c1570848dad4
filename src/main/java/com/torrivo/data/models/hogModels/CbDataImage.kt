package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * An image stored as the attachment name of this document, with a base64 thumbnail; category
 * tells what it shows ("TASK", "TASK_REFERENCE"...) and parentId the document it belongs to.
 */
data class CbDataImage(
    @SerializedName(NAME)
    var name: String? = null,
    @SerializedName(MIME_TYPE)
    var mimeType: String? = null,
    @SerializedName(THUMBNAIL)
    var thumbnail: String? = null,
    @SerializedName(OWNER)
    var owner: CbUserDefinition? = null,
    @SerializedName(CATEGORY)
    var category: String? = null,
    @SerializedName(PARENT_ID)
    var parentId: String? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_data_image"
        const val NAME = "name"
        const val MIME_TYPE = "mimeType"
        const val THUMBNAIL = "thumbnail"
        const val OWNER = "owner"
        const val CATEGORY = "category"
        const val PARENT_ID = "parentId"
    }
}
