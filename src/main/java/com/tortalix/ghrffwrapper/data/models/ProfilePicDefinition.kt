/*
 * Gson model pairing an image document id with a thumbnail string.
 */
package com.tortalix.ghrffwrapper.data.models

import com.google.gson.annotations.SerializedName

data class ProfilePicDefinition(
    @SerializedName(IMAGE) var imageDocId: String? = null,
    @SerializedName(THUMB) var thumbnail: String? = null
) {
    /**
     * These constants are public, so other code can use the same JSON field names.
     */
    companion object {
        const val IMAGE = "image"
        const val THUMB = "thumbnail"
    }
}
