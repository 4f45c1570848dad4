/*
 * Shows every page of a stored PDF in a dialog. onCreateView wires the buttons through
 * closeAndDelete, then in lifecycleScope loads the document bytes on the IO dispatcher, writes
 * them to a cache file and renders each page into a bitmap with PdfRenderer. Back on the main
 * thread, each bitmap gets its own ImageView in the llPdfPages layout, in page order.
 */
package com.tortalix.ghrffwrapper.rffViews.images.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.rffViews.images.ImageSaveListener
import com.tortalix.ghrffwrapper.rffViews.images.closeAndDelete
import com.tortalix.ghrffwrapper.rffViews.images.loadDataImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the pages of the PDF stored with docId; Delete (only when editable) calls
 * listener.delete(), Close calls listener.cancel().
 */
class SavePDFFragment : DialogFragment() {

    companion object {
        /**
         * As in ImageSaveDialogFragment, the values live only in fields, which is why onCreate
         * dismisses a recreated copy whose listener is null.
         */
        fun getInstance(docId: String, isEditable: Boolean, listener: ImageSaveListener): SavePDFFragment =
            SavePDFFragment().also {
                it.docId = docId
                it.isEditable = isEditable
                it.listener = listener
            }
    }

    private var docId = ""
    private var isEditable = false
    private var listener: ImageSaveListener? = null

    // Made again by the system, the dialog has lost its document and listener, so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_save_pdf, container, false)
        closeAndDelete(view, isEditable, listener)
        // PdfRenderer reads from a seekable file descriptor, so the bytes go to a cache file
        // first; the name depends only on docId, so opening the same document again overwrites the
        // earlier copy.
        val file = File(requireContext().cacheDir, "$docId.pdf")
        lifecycleScope.launch {
            val pages = withContext(Dispatchers.IO) {
                // Null bytes give an empty page list, so no file is written and the layout stays
                // empty.
                val bytes = loadDataImage(docId) ?: return@withContext emptyList()
                file.writeBytes(bytes)
                // use closes the renderer once all pages are done, and each page is closed before
                // the next one opens, as PdfRenderer allows only one open page at a time.
                PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { pdf ->
                    (0 until pdf.pageCount).map { index ->
                        pdf.openPage(index).use { page ->
                            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                                // A new bitmap is transparent; the white fill gives pages without
                                // their own background a paper colour.
                                it.eraseColor(Color.WHITE)
                                // With a null clip and transform the page is scaled to the bitmap,
                                // which has the page's size in points, for example 595 by 842 for
                                // an A4 page.
                                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            }
                        }
                    }
                }
            }
            // This part runs on the main thread that lifecycleScope uses, so views can be added
            // here.
            val layout = view.findViewById<LinearLayout>(R.id.llPdfPages)
            pages.forEach { page -> layout.addView(ImageView(requireContext()).apply { setImageBitmap(page) }) }
        }
        return view
    }
}
