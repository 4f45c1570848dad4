/*
 * Pairs a reference image record with an optional bitmap decoded from the record's base64 thumb,
 * for display in the reference list.
 */
package com.torrivo.ghsupervisor.features.scheduler.schedulerView.base

import android.graphics.Bitmap
import com.torrivo.data.models.hogModels.ReferenceImageData
import com.torrivo.lavasa.RFUtils

data class ReferenceImageDisplayData(
    val referenceImage: ReferenceImageData,
    val thumb: Bitmap? = null,
) {
    companion object {
        fun ReferenceImageData.toReferenceImageDisplayData(): ReferenceImageDisplayData {
            // Refers to the receiver's own thumb; when it is null no decoding happens and the
            // bitmap stays null.
            val thumb = thumb?.let { RFUtils.getImageFromBase64(it) }
            return ReferenceImageDisplayData(this, thumb)
        }

    }

}
