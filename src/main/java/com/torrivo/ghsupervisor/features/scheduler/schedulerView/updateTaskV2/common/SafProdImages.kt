/*
 * Turns stored thumbnail records into displayable thumbnails for a "Reference images" field,
 * keeping each document id and edit flag.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.updateTaskV2.common

import android.graphics.Bitmap
import com.torrivo.data.models.hogModels.ImageThumbnailData
import com.torrivo.lavasa.RFUtils

/**
 * production images
 */

data class SafProdImages(val thumbnails: List<Companion.ThumbDisplayData>?): SchedulerActualField("Reference images") {

    companion object{

        data class ThumbDisplayData(
            val docId: String,
            val thumb: Bitmap?,
            var isEditable: Boolean? = null
        ) {
            companion object {
                /**
                 * docId and isEditable carry over unchanged, and the thumb becomes a Bitmap
                 * through RFUtils.getImageFromBase64.
                 */
                fun ImageThumbnailData.toThumbData(): ThumbDisplayData {
                    return ThumbDisplayData(
                        docId = docId,
                        thumb = RFUtils.getImageFromBase64(thumb),
                        isEditable = isEditable
                    )
                }
            }
        }

        fun getObject(thumbnailData: List<ImageThumbnailData>?): SafProdImages {
            return thumbnailData?.map {
                // with brings the companion's extension into scope so toThumbData can run on each
                // record.
                with(ThumbDisplayData) { it.toThumbData() }
            }.let {
                // Null input and an empty list both end as null thumbnails, so callers see a
                // single empty case.
                if(it.isNullOrEmpty()){
                    SafProdImages(null)
                }else{
                    SafProdImages(it)
                }
            }

        }
    }

    /**
     * Images are optional, so this field never blocks completion.
     */
    override fun isDataFilled(): Boolean {
        return true
    }

}
