/*
 * Reads, saves and deletes image documents in Couchbase through DeQuery. The image bytes are
 * stored as an attachment on a CbDataImage document, under that document's name field.
 * getDataImage makes two reads: first the document, then the attachment named by it. saveDataImage
 * works in the reverse order: it saves the document, and only once that succeeds does it compress
 * the bitmap to JPEG and attach it. Failures are reported to the caller as null or false rather
 * than thrown. getAllReferenceImages wraps a query callback in a coroutine and converts the rows
 * to ReferenceImageData.
 */
package com.torrivo.data.datasources.impl.local

import android.graphics.Bitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.util.Log

import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.LiveQueryManager
import com.torrivo.data.datasources.defination.DataSourceDataImage
import com.torrivo.data.getRandomUDID
import com.torrivo.data.models.hogModels.CbBaseModel
import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.ReferenceImageData
import com.torrivo.data_engine.sources.databases.DbQuery
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CbDataSourceDataImage(val cbHelper: CbHelper) : DataSourceDataImage {

    companion object {
        val TAG: String = CbDataSourceDataImage::class.java.simpleName
    }

    /**
     * Key passed to LiveQueryManager in onCleared; the random suffix makes it differ between
     * instances.
     */
    private val instanceGuid = "$TAG ${getRandomUDID()}"

    /**
     * fetches the image from couchbase
     */
    override fun getDataImage(imageDocId: String, res: (ByteArray?) -> Unit) {
        DeQuery.from(cbHelper).get(CbDataImage::class.java, imageDocId, object :
            DeQuery.CbModelCallback<CbDataImage> {
            override fun onResponse(model: CbDataImage) {
                var imgName = model.name
                var imgDocId = model._id

                // Both the name and the id are needed to locate the attachment, so when either is
                // null or empty the caller gets null and no attachment read is made.
                if (imgName.isNullOrEmpty() || imgDocId.isNullOrEmpty()) {
                    res(null)
                    return
                }

                DeQuery.from(cbHelper).getAttachment(CbBaseModel::class.java, imgDocId, imgName, object :
                    DeQuery.CbModelCallback<CbBaseModel> {
                    override fun onAttachmentReceived(byteArray: List<CbBlob>) {
                        // Only the first blob is used; an empty list gives null.
                        var imgBlob = byteArray.firstOrNull()
                        res(imgBlob?.data)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        res(null)
                    }

                    override fun onResponse(model: CbBaseModel) {
                    }

                    override fun onResponseId(id: String) {
                    }
                })
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // The caller is answered with null before the error is logged.
                res(null)
                Log.e(
                    TAG,
                    "Failed to fetch CbDataImage for $imageDocId, errorCode=$errorCode, errorMessage=$errorMessage."
                )
            }

            override fun onResponseId(id: String) {
            }
        })
    }

    override fun saveDataImage(data: CbDataImage, bmp: Bitmap, res: (CbDataImage?) -> Unit) {
        DeQuery.from(cbHelper).save(CbDataImage::class.java, data, object :
            DeQuery.CbModelCallback<CbDataImage> {
            override fun onResponse(model: CbDataImage) {
                // The bitmap goes with the document, as its attachment under name (where
                // getDataImage reads it).
                val jpeg = ByteArrayOutputStream().also { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // The mime type falls back to image/jpeg when the model has none. On success the
                // caller receives the model returned by the document save, not the one from the
                // attachment save. If the attachment save fails, the caller gets null even though
                // the document is already stored.
                DeQuery.from(cbHelper).saveAttachment(CbDataImage::class.java, model._id, model.name, model.mimeType ?: "image/jpeg",
                    ByteArrayInputStream(jpeg.toByteArray()), object : DeQuery.CbModelCallback<CbDataImage> {
                        override fun onResponse(saved: CbDataImage) = res(model)
                        override fun onError(errorCode: Int, errorMessage: String) = res(null)
                    })
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(null)
            }

            override fun onResponseId(id: String) {
            }
        })
    }

    override fun deleteDataImage(docId: String, res: (Boolean) -> Unit) {
        // True only when delete answers with a model, false on any error.
        DeQuery.from(cbHelper).delete(CbDataImage::class.java, docId, object :
            DeQuery.CbModelCallback<CbDataImage> {
            override fun onResponse(model: CbDataImage) {
                res(true)
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                res(false)
            }

            override fun onResponseId(id: String) {
            }
        })
    }

    override suspend fun getAllReferenceImages(docIds: Set<String>, currentUserId: String): List<ReferenceImageData>? {
        // An empty id set skips the query and returns null, the same result as finding no matches.
        if (docIds.isEmpty()) return null


        // The query callback resumes the coroutine, either with the converted list or with null on
        // error.
        return suspendCoroutine { continuation ->
            DeQuery.from(cbHelper)
                .select("_id", "thumbnail", "owner", "mimeType", "category")
                .where("type", DbQuery.WHERE.EQUALS, "_gh_data_image")
                .and("_id", DbQuery.WHERE.IN, docIds)
                .and("category", DbQuery.WHERE.EQUALS, "TASK_REFERENCE")
                .run(CbDataImage::class.java, object : DeQuery.CbQueryCallback<Any?>{
                    // Rows match only when their type is _gh_data_image, their category is
                    // TASK_REFERENCE and their _id is in docIds. Only the five selected fields are
                    // read.
                    override fun onResponse(responseList: MutableList<*>) {
                        val listOfMyItems = mutableListOf<ReferenceImageData>()

                        // The cast relies on run having been given CbDataImage as the model class.
                        @Suppress("UNCHECKED_CAST")
                        val responseListTyped = (responseList as MutableList<CbDataImage>)
                        responseListTyped.forEach { cbDataImage ->
                            val converted = cbDataImage.toTaskDataImageData(currentUserId)
                            // Rows that fail conversion are dropped, so the result can hold fewer
                            // items than docIds.
                            if (converted != null) listOfMyItems.add(converted)
                        }

                        // an empty result is reported as null
                        var finalData: List<ReferenceImageData>? = null
                        if (listOfMyItems.isNotEmpty()) {
                           finalData = listOfMyItems
                        }

                        continuation.resume(finalData)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        continuation.resume(null)
                    }
                })
        }
    }

    /**
     * Returns null when the id is null or empty, or when mimeType is null or maps to null through
     * getMimeType. isCreatedByMe is true only when the owner's id equals currentUserId; a null
     * owner gives false.
     */
    private fun CbDataImage.toTaskDataImageData(currentUserId: String): ReferenceImageData? {
        val id = this._id
        val mimeType = this.mimeType?.let { with(ReferenceImageData) { it.getMimeType() } }

        val thumbnail = this.thumbnail
        if (id.isNullOrEmpty() || mimeType == null) return null

        val isCreatedByMe = (this.owner?.id == currentUserId)
        return ReferenceImageData(id, thumbnail, isCreatedByMe, mimeType)
    }

    override fun onCleared() {
        // Drops every live query registered under this instance's instanceGuid.
        LiveQueryManager.clearLiveQueriesOf(instanceGuid)
    }
}
