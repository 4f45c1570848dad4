/*
 * Lets the user pick a profile picture from the camera or a document chooser, writes it to the
 * file getFile returns for ".gHog" and "sample.jpg", then notifies the ImageCaptureListener and
 * closes. Each button checks its runtime permissions first; when they are missing,
 * onRequestPermissionsResult resumes the same pick once they are granted. Picker results come back
 * through onActivityResult, keyed by the companion request codes. The gallery image is re-encoded
 * on ioScope, while the camera app writes straight into the file through the Uri passed in its
 * intent. On creation the dialog also asks for fine location and for device location settings to
 * be turned on.
 */
package com.torrivo.ghsupervisor.features.profile.picker

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.getFile
import com.torrivo.lavasa.RFUtils
import com.torrivo.lavasa.Views.imagePicker.ImageUtils
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfilePicturePickerDialogFragment : DialogFragment() {

    companion object {
        /**
         * The listener is kept in a plain field rather than in arguments, so a fragment the system
         * recreates from scratch has a null mListener and the isCaptured calls are skipped.
         */
        fun getInstance(listener: ImageCaptureListener): ProfilePicturePickerDialogFragment {
            val fragment = ProfilePicturePickerDialogFragment()
            fragment.mListener = listener
            return fragment
        }


        /**
         * Permission requests use 100, 101 and 150. Activity results use 200, 201 and 151, and
         * onActivityResult dispatches on those three.
         */
        const val GALLERY_PERMISSION = 100
        const val CAMERA_PERMISSION = 101
        const val LOCATION_PERMISSION = 150
        const val REQUEST_PICK_IMAGE_GALLERY = 200
        const val REQUEST_PICK_IMAGE_CAMERA = 201
        const val LOCATION_SETTINGS_REQUEST = 151
        const val IMAGE_TYPE = "image/*"
        const val BUNDLE_RANDOM_ID = "randomId/*"

    }

    var mListener: ImageCaptureListener? = null
    /**
     * Parent of ioScope; onDestroy cancels it, which cancels any gallery save launched on ioScope.
     */
    private val job = Job()
    private val ioScope = CoroutineScope(job + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Check GPS Service Permission
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The location check runs each time the fragment is created. The reply arrives in
            // onRequestPermissionsResult under LOCATION_PERMISSION, which then calls
            // turnOnLocation.
            requestPermissions(arrayOf(ACCESS_FINE_LOCATION), LOCATION_PERMISSION)
        } else {
            turnOnLocation()
        }
        // setStyle only takes effect if called before the dialog is built, which happens after
        // onCreate. RoundedDialog supplies the theme and STYLE_NO_TITLE drops the title bar.
        setStyle(STYLE_NO_TITLE, R.style.RoundedDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_profile_picture_picker_dialog,
            container, false
        )
        view.findViewById<MaterialButton>(R.id.btCamera).setOnClickListener { cameraClick() }
        view.findViewById<MaterialButton>(R.id.btGallery).setOnClickListener { galleryClick() }
        view.findViewById<MaterialButton>(R.id.btCancel).setOnClickListener { cancelClick() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this instance across configuration changes, so mListener (set only by getInstance)
        // and the job survive a rotation while a picker activity is open.
        retainInstance = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each branch reads grantResults in the order the permissions were requested. An empty
        // array, as from an interrupted request, counts as denied.
        if (requestCode == GALLERY_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                pickImageFromGallery()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permission needed to continue",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else if (requestCode == CAMERA_PERMISSION) {
            // CAMERA_PERMISSION asks for CAMERA and WRITE_EXTERNAL_STORAGE together, so both
            // entries must be granted; for example, granting the camera but denying storage gives
            // [GRANTED, DENIED] and shows the toast.
            if (grantResults.size > 1 && grantResults[0] == PERMISSION_GRANTED && grantResults[1] == PERMISSION_GRANTED) {
                pickImageFromCamera()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permission needed to continue",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (requestCode == LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {
                turnOnLocation()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please enable location services",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        // Results are matched on request code alone, and any code not listed below dismisses the
        // dialog.
        when (requestCode) {
            REQUEST_PICK_IMAGE_GALLERY -> {
                // A cancelled gallery pick leaves the dialog open so the user can choose again.
                if (resultCode == Activity.RESULT_OK) {
                    // The buttons are hidden and the progress bar shown before the background
                    // decode and save begin.
                    requireView().findViewById<ConstraintLayout>(R.id.layoutMain).visibility = View.GONE
                    requireView().findViewById<ProgressBar>(R.id.pBar).visibility = View.VISIBLE
                    ioScope.launch {
                        // The selected content Uri is in result.data; if the intent or its Uri is
                        // null, the block does nothing.
                        result?.data?.let {
                            val bitmap = ImageUtils.getBitmap(it, (context as Activity).contentResolver)
                            val stream = ByteArrayOutputStream()
                            // Re-encodes as JPEG at quality 60, so the saved file is a compressed
                            // copy rather than the original bytes. If decoding returned null, the
                            // stream stays empty and an empty array is saved.
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                            // This is the same file the camera path writes and the preview
                            // fragment reads, so each pick overwrites the previous one.
                            val file: File = getFile(".gHog","sample.jpg")
                            RFUtils.saveToPath(stream.toByteArray(), file.absolutePath)
                            mListener?.isCaptured()
                            dismiss()
                        }
                    }
                }
            }

            REQUEST_PICK_IMAGE_CAMERA -> {
                // The camera app has already written the photo into the file through EXTRA_OUTPUT,
                // so only the listener needs notifying.
                if (resultCode == Activity.RESULT_OK) {
                    getFile(".gHog","sample.jpg").absolutePath
                    mListener?.isCaptured()
                    dismiss()
                }
            }

            LOCATION_SETTINGS_REQUEST ->{
                // Only a refusal is reported; accepting the settings dialog needs no further
                // action here.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(
                        requireContext(),
                        "Please enable location services",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            else -> {
                dismiss()
            }
        }
    }

    private fun turnOnLocation() {
        // Asks Play services whether current device settings satisfy a high-accuracy location
        // request. When they do, getResult returns normally and nothing else happens.
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val settingsBuilder = LocationSettingsRequest.Builder()
            .addLocationRequest(request).build()
        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(settingsBuilder)
            .addOnCompleteListener { task: Task<LocationSettingsResponse?> ->
                try {
                    // getResult rethrows the task's failure as ApiException, which is how the
                    // unmet-settings cases reach the catch.
                    task.getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    when (e.statusCode) {
                        // RESOLUTION_REQUIRED means a system dialog can fix the settings, so the
                        // exception is a ResolvableApiException and its resolution is started on
                        // the host activity with LOCATION_SETTINGS_REQUEST.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                (e as ResolvableApiException).startResolutionForResult(
                                    requireActivity() as Activity,
                                    LOCATION_SETTINGS_REQUEST
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                Toast.makeText(
                                    requireContext(),
                                    "Failed to enable location services",
                                    Toast.LENGTH_SHORT
                                ).show()
                                e.printStackTrace()
                            }

                        // SETTINGS_CHANGE_UNAVAILABLE cannot be fixed from a dialog, so only a
                        // toast is shown. Other status codes are ignored.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                            Toast.makeText(
                                requireContext(),
                                "Failed to enable location services",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
    }

    /**
     * Gallery access is gated on WRITE_EXTERNAL_STORAGE. When it is already granted, the chooser
     * opens at once; otherwise onRequestPermissionsResult opens it after the grant.
     */
    private fun galleryClick() {
        when {
            ContextCompat.checkSelfPermission(
                requireActivity() as Context,
                WRITE_EXTERNAL_STORAGE
            )
                    != PackageManager.PERMISSION_GRANTED -> {
                requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), GALLERY_PERMISSION)
            }

            else -> {
                pickImageFromGallery()
            }
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = IMAGE_TYPE
        // This replaces the ACTION_PICK set by the constructor, so the chooser lists document
        // providers that can open any image type.
        intent.action = Intent.ACTION_OPEN_DOCUMENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.select_image)
            ), REQUEST_PICK_IMAGE_GALLERY
        )

    }

    private fun cameraClick() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted to skip the request;
        // missing either asks for both at once.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            pickImageFromCamera()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                CAMERA_PERMISSION
            )
        }
    }

    private fun pickImageFromCamera() {
        val file: File = getFile(".gHog","sample.jpg")
        val imageUri: Uri =
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext
                        .packageName + ".provider", file
                )
            } else {
                Uri.fromFile(file)
            }
        // EXTRA_OUTPUT makes the camera app write the full-size photo to that Uri instead of
        // returning only a thumbnail in the result intent.
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        startActivityForResult(intentCamera, REQUEST_PICK_IMAGE_CAMERA)
    }


    private fun cancelClick() {
        dismiss()
    }

    override fun onDestroy() {
        // Cancelling the job before super.onDestroy cancels any coroutine still running in
        // ioScope.
        job.cancel()
        super.onDestroy()
    }


}
