/*
 * Routes the saving, deletion and retrieval of data images to the injected DataSourceDataImage
 * without changing arguments or results.
 */
package com.torrivo.data.repos

import android.graphics.Bitmap
import com.torrivo.data.datasources.defination.DataSourceDataImage
import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.ReferenceImageData

class RepoDataImage(
        private val cbDs: DataSourceDataImage) : DataSourceDataImage {

    /**
     * The metadata document and the Bitmap both go to the source; the callback receives the saved
     * CbDataImage or null.
     */
    override fun saveDataImage(data: CbDataImage, bmp: Bitmap, res: (CbDataImage?) -> Unit) {
        cbDs.saveDataImage(data, bmp, res)
    }

    override fun deleteDataImage(docId: String, res: (Boolean) -> Unit) {
        cbDs.deleteDataImage(docId, res)
    }

    override fun getDataImage(imageDocId: String, res: (ByteArray?) -> Unit) {
        cbDs.getDataImage(imageDocId, res)
    }

    /**
     * Suspends and returns the source's list directly; null is distinct from an empty list.
     */
    override suspend fun getAllReferenceImages(docIds: Set<String>, currentUserId: String): List<ReferenceImageData>? {
        return cbDs.getAllReferenceImages(docIds, currentUserId)
    }

    override fun onCleared() {
        cbDs.onCleared()
    }
}
