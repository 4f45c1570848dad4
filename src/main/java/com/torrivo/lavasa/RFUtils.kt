/*
 * Helpers for the form renderer: hiding the keyboard, writing bytes to a file, decoding Base64
 * images, Gson parsing and turning "(r,g,b)" strings into colour ints.
 */
package com.torrivo.lavasa

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import java.io.File

object RFUtils {

    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view's window token is used, so the keyboard is still
        // hidden.
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun saveToPath(data: ByteArray, path: String) {
        // writeBytes replaces any existing file at path.
        File(path).writeBytes(data)
    }

    /**
     * Null when the bytes are not an image.
     */
    fun getImageFromBase64(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun <T> convertToModel(json: String?, model: Class<T>): T = Gson().fromJson(json, model)

    /**
     * A colour written "(r,g,b)".
     */
    fun getColor(rgb: String): Int = rgb.toArgb(255)

    /**
     * The colour written "(r,g,b)", translucent.
     */
    fun getColorWithAlpha(rgb: String): Int = rgb.toArgb(90)

    private fun String.toArgb(alpha: Int): Int {
        // E.g. " (12, 34 ,56) " gives 12, 34 and 56; fewer than three parts or a non-number
        // throws, and parts past the third are ignored.
        val (r, g, b) = trim().removePrefix("(").removeSuffix(")").split(",").map { it.trim().toInt() }
        // getColorWithAlpha passes 90 out of 255, about 35% opacity.
        return Color.argb(alpha, r, g, b)
    }
}
