/*
 * Describes a reference attachment by its document id, optional thumbnail, an edit flag and an
 * image-or-PDF type.
 */
package com.torrivo.data.models.hogModels

data class ReferenceImageData(
    val docId: String,
    val thumb: String? = null,
    val isEditable: Boolean,
    val type: ReferenceImageType
) {

    companion object{
        enum class ReferenceImageType{
            IMAGE,
            PDF
        }

        /**
         * Only an exact "image/jpeg" or "application/pdf" matches, so "image/png" or any other
         * string returns null.
         */
        fun String.getMimeType(): ReferenceImageType? {
            return when (this) {
                "image/jpeg" -> {
                    ReferenceImageType.IMAGE
                }
                "application/pdf" -> { ReferenceImageType.PDF }
                else -> null
            }
        }
    }

}
