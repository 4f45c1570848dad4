/*
 * Pairs a document id with its thumbnail string and a mutable, optional editable flag that
 * defaults to null.
 */
package com.torrivo.data.models.hogModels

data class ImageThumbnailData(
    val docId: String,
    val thumb: String,
    var isEditable: Boolean? = null
)
