/*
 * Gson model that holds a profile picture's image document id and its thumbnail, both nullable,
 * under the JSON keys below.
 */
package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

data class ProfilePicDefinition(
    @SerializedName(IMAGE)
    var imageDocId: String? = null,
    @SerializedName(THUMB)
    var thumbnail: String? = null,
){
    companion object {
        const val IMAGE = "image"
        const val THUMB = "thumbnail"
    }
}
