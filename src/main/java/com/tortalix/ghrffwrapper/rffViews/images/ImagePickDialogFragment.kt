/*
 * A dialog offers the allowed sources and starts the chosen picker for a result. The result is
 * read off the main thread, stored with saveDataImage under documentId and reported to the
 * listener, and then the dialog closes. getInstance must create the dialog, because it alone sets
 * the id, listener and types, and none of them are kept with the fragment's saved state. Images
 * are stored as JPEG with a base64 thumbnail; PDFs are stored without one.
 */
package com.tortalix.ghrffwrapper.rffViews.images

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.common.hide
import com.tortalix.ghrffwrapper.common.show
import com.torrivo.lavasa.Views.imagePicker.ImageUtils
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks an image from the gallery or the camera, or a PDF document, stores it as the image
 * document documentId and tells the listener: upload(thumbnail, id) for an image, uploadPDF(id)
 * for a PDF, cancel() on Cancel or when nothing could be stored. Without types it offers the gallery and the camera.
 */
class ImagePickDialogFragment : DialogFragment() {

    companion object {
        enum class FileType { GALLERY, CAMERA, DOCUMENT }

        private const val REQUEST_GALLERY = 310
        private const val REQUEST_CAMERA = 311
        private const val REQUEST_DOCUMENT = 312
        /**
         * Thumbnail width in pixels; the height follows the image's proportions.
         */
        private const val THUMB_WIDTH = 160

        fun getInstance(id: String, listener: ImageSaveListener, vararg types: FileType): ImagePickDialogFragment =
            ImagePickDialogFragment().also {
                it.documentId = id
                it.listener = listener
                it.types = if (types.isEmpty()) listOf(FileType.GALLERY, FileType.CAMERA) else types.toList()
            }
    }

    private var documentId = ""
    private var listener: ImageSaveListener? = null
    private var types = listOf<FileType>()

    // Made again by the system, the dialog has lost its document and listener, so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_image_pick, container, false)
        mapOf(
            R.id.btPickGallery to FileType.GALLERY,
            R.id.btPickCamera to FileType.CAMERA,
            R.id.btPickDocument to FileType.DOCUMENT
        ).forEach { (id, type) ->
            val button = view.findViewById<View>(id)
            // Buttons for types that are not offered are hidden, so pick only sees allowed types.
            if (type in types) button.setOnClickListener { pick(type) } else button.hide()
        }
        view.findViewById<View>(R.id.btPickCancel).setOnClickListener {
            listener?.cancel()
            dismiss()
        }
        return view
    }

    private fun pick(type: FileType) = when (type) {
        FileType.GALLERY -> startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)
        FileType.CAMERA -> startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        FileType.DOCUMENT -> startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), REQUEST_DOCUMENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves the dialog open with its buttons, and the listener is
        // not told.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // The buttons are hidden while saving, so a second pick cannot start.
        requireView().findViewById<View>(R.id.llPickButtons).hide()
        requireView().findViewById<View>(R.id.pbPick).show()
        val resolver = requireContext().contentResolver
        lifecycleScope.launch {
            if (requestCode == REQUEST_DOCUMENT) {
                val saved = withContext(Dispatchers.IO) {
                    // A missing or unreadable file gives null bytes; then && skips saving and the
                    // listener gets cancel.
                    val bytes = data.data?.let { uri -> try { resolver.openInputStream(uri)?.use { it.readBytes() } } catch (e: FileNotFoundException) { null } }
                    bytes != null && saveDataImage(documentId, "document.pdf", "application/pdf", null, bytes)
                }
                if (saved) listener?.uploadPDF(documentId) else listener?.cancel()
            } else {
                val thumbnail = withContext(Dispatchers.IO) {
                    // Without an output location the camera returns its picture as a Bitmap in the
                    // "data" extra; a gallery pick is decoded from its URI.
                    val bitmap = if (requestCode == REQUEST_CAMERA) data.extras?.get("data") as? Bitmap
                    else data.data?.let { ImageUtils.getBitmap(it, resolver) }
                    bitmap?.let {
                        // A 1200×900 image gives a 160×120 thumbnail (160 × 900 / 1200, integer
                        // division).
                        val thumb = Bitmap.createScaledBitmap(it, THUMB_WIDTH, THUMB_WIDTH * it.height / it.width, true)
                        val thumbnail = Base64.encodeToString(thumb.jpeg(), Base64.NO_WRAP)
                        // The full image is stored as the attachment, and the thumbnail is
                        // returned only when both saves succeed.
                        if (saveDataImage(documentId, "image.jpg", "image/jpeg", thumbnail, it.jpeg())) thumbnail else null
                    }
                }
                if (thumbnail != null) listener?.upload(Pair(thumbnail, documentId)) else listener?.cancel()
            }
            // Runs after either branch has told the listener.
            dismiss()
        }
    }

    /**
     * JPEG at quality 80, used for both the thumbnail and the stored image.
     */
    private fun Bitmap.jpeg(): ByteArray =
        ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
}
