/*
 * Shows one stored image in a dialog. The factory puts the document id, edit flag and listener
 * straight into fields. onCreateView wires the buttons through closeAndDelete with that flag and
 * listener, then loads the bytes in lifecycleScope and decodes them into the ImageView.
 */
package com.tortalix.ghrffwrapper.rffViews.images

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.tortalix.ghrffwrapper.R
import kotlinx.coroutines.launch

/**
 * Shows the image stored with documentId; Delete (only when editable) calls listener.delete(),
 * Close calls listener.cancel().
 */
class ImageSaveDialogFragment : DialogFragment() {

    companion object {
        /**
         * The values are set as plain fields, not as fragment arguments, so they exist only in
         * this instance; a copy the system recreates starts with the defaults below.
         */
        fun getInstance(documentId: String, isEditable: Boolean, listener: ImageSaveListener): ImageSaveDialogFragment =
            ImageSaveDialogFragment().also {
                it.documentId = documentId
                it.isEditable = isEditable
                it.listener = listener
            }
    }

    private var documentId = ""
    private var isEditable = false
    private var listener: ImageSaveListener? = null

    // Made again by the system, the dialog has lost its document and listener, so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_image_save, container, false)
        closeAndDelete(view, isEditable, listener)
        // The launch is tied to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed. When loadDataImage gives null, the ImageView stays as the layout left it;
        // bytes BitmapFactory can't decode give a null bitmap.
        lifecycleScope.launch {
            loadDataImage(documentId)?.let {
                view.findViewById<ImageView>(R.id.ivSavedImage).setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
            }
        }
        return view
    }
}
