/*
 * Shows the image saved by the picker in a full-screen dialog and, when the user confirms, hands
 * that bitmap to the ImageBitmapListenr before closing. The file is read once, when the view is
 * created, so it must be written before this fragment is shown. The back button closes without
 * calling the listener.
 */
package com.torrivo.ghsupervisor.features.profile.picker

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getFile
import java.io.File

class ProfilePicturePreviewFragment : DialogFragment() {

    var mListener: ImageBitmapListenr? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_profile_picture_preview,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val file: File = getFile(".gHog","sample.jpg")
        // decodeFile returns null when the file is missing or cannot be decoded.
        val bmp = BitmapFactory.decodeFile(file.absolutePath)
        view.findViewById<ImageView>(R.id.ivPreview).setImageBitmap(bmp)
        view.findViewById<MaterialButton>(R.id.btnBackProfilePreview).setOnClickListener {
            dismiss()
        }
        view.findViewById<FloatingActionButton>(R.id.fabDone).setOnClickListener {
            mListener?.getBitmap(bmp)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen. When the fragment is not shown as a
        // dialog, dialog is null and nothing changes.
        dialog?.also {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
        }
    }

    companion object {
        /**
         * The listener lives in a plain field, so it is not restored if the system recreates the
         * fragment.
         */
        fun getInstance(listener: ImageBitmapListenr): ProfilePicturePreviewFragment {
            val fragment = ProfilePicturePreviewFragment()
            fragment.mListener = listener
            return fragment
        }
    }
}
