package com.tortalix.ghrffwrapper.rffViews.images

/**
 * Answers of the image and PDF dialogs.
 */
interface ImageSaveListener {
    /**
     * An image was stored: (base64 thumbnail, image document id).
     */
    fun upload(pair: Pair<String, String>)

    /**
     * A PDF was stored under documentId.
     */
    fun uploadPDF(documentId: String) {}

    fun cancel()

    fun delete()
}
