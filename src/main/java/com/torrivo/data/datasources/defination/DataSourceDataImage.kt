/*
 * Declares the image data source: saving a CbDataImage together with its Bitmap, fetching image
 * bytes, deleting by document id, and loading reference images. Only getAllReferenceImages has no
 * default body, so every implementation must supply it.
 */
package com.torrivo.data.datasources.defination

import android.graphics.Bitmap
import com.torrivo.data.throwNotImplementedException
import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.ReferenceImageData

interface DataSourceDataImage : BaseDataSource {


    fun saveDataImage(data: CbDataImage, bmp: Bitmap, res: (CbDataImage?) -> Unit): Unit = throwNotImplementedException()

    fun getDataImage(imageDocId: String, res: ((ByteArray?) -> Unit)): Unit = throwNotImplementedException()

    fun deleteDataImage(docId: String, res: (Boolean) -> Unit): Unit = throwNotImplementedException()

    /**
     * The ids arrive as a Set, so a caller cannot pass the same id twice.
     */
    suspend fun getAllReferenceImages(docIds: Set<String>, currentUserId :String): List<ReferenceImageData>?

    override fun onCleared(): Unit = throwNotImplementedException()

}
