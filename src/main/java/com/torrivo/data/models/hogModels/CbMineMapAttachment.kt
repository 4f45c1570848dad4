package com.torrivo.data.models.hogModels

import com.google.gson.annotations.SerializedName

/**
 * The document whose attachments are the mine map files; mapType is their format ("DXF").
 */
data class CbMineMapAttachment(
    @SerializedName(MAP_TYPE)
    var mapType: String? = null
) : CbBaseModel() {

    init {
        type = TYPE
    }

    companion object {
        const val TYPE = "_gh_mine_map"
        const val MAP_TYPE = "mapType"
    }
}
