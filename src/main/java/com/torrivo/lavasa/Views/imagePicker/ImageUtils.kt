package com.torrivo.lavasa.Views.imagePicker

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException

object ImageUtils {

    /**
     * Decodes the image at uri; null when it can't be opened or isn't an image.
     */
    @JvmStatic
    fun getBitmap(uri: Uri, contentResolver: ContentResolver): Bitmap? =
        try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            null
        }
}
