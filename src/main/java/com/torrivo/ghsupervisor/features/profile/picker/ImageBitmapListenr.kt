/*
 * Callback that receives the bitmap the user confirmed in the preview dialog.
 */
package com.torrivo.ghsupervisor.features.profile.picker

import android.graphics.Bitmap

interface ImageBitmapListenr {
    fun getBitmap(bmp: Bitmap)
}
