package com.tortalix.ghrffwrapper.rffViews.images

import android.view.View
import androidx.fragment.app.DialogFragment
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.common.hide
import com.torrivo.couchbasecoremodels.CbBlob
import com.torrivo.data.datasources.impl.local.CbDataSourceUser
import com.torrivo.data.models.hogModels.CbDataImage
import com.torrivo.data.models.hogModels.CbUser
import com.torrivo.data.models.hogModels.getDefinition
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.data_engine.utilites.getCurrentDateInServerFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Stores a picked file as an image document (id, file name, mime type, base64 thumbnail, the
 * logged-in user as owner) with the file as its attachment, under the image category and parent id
 * set on RFFFormRender; true once both are saved.
 */
internal suspend fun saveDataImage(id: String, name: String, mimeType: String, thumbnail: String?, bytes: ByteArray): Boolean {
    val render = RFFFormRender.instance()
    val helper = render.cbHelper ?: return false
    val owner = RepoSharedPreferences().getUserId()?.let { userId ->
        suspendCoroutine<CbUser?> { c -> CbDataSourceUser(helper).getUserByUserId(userId, false) { c.resume(it) } }
    }?.getDefinition()
    val image = CbDataImage(name, mimeType, thumbnail, owner, render.imageCategory, render.parentId).apply {
        _id = id
        createdAt = getCurrentDateInServerFormat()
        updatedAt = createdAt
    }
    return suspendCoroutine { continuation ->
        DeQuery.from(helper).save(CbDataImage::class.java, image, object : DeQuery.CbModelCallback<CbDataImage> {
            override fun onResponse(model: CbDataImage) {
                DeQuery.from(helper).saveAttachment(CbDataImage::class.java, id, name, mimeType, bytes.inputStream(),
                    object : DeQuery.CbModelCallback<CbDataImage> {
                        override fun onResponse(model: CbDataImage) = continuation.resume(true)

                        override fun onError(errorCode: Int, errorMessage: String) = continuation.resume(false)
                    })
            }

            override fun onError(errorCode: Int, errorMessage: String) = continuation.resume(false)
        })
    }
}

/**
 * The file stored with an image document; null when there is none.
 */
internal suspend fun loadDataImage(id: String): ByteArray? {
    val helper = RFFFormRender.instance().cbHelper ?: return null
    return suspendCoroutine { continuation ->
        DeQuery.from(helper).getAttachment(CbDataImage::class.java, id, "", object : DeQuery.CbModelCallback<CbDataImage> {
            override fun onAttachmentReceived(byteArray: List<CbBlob>) = continuation.resume(byteArray.firstOrNull()?.data)

            override fun onResponse(model: CbDataImage) {}

            override fun onError(errorCode: Int, errorMessage: String) = continuation.resume(null)
        })
    }
}

/**
 * The buttons of a file shown in a dialog: Delete (hidden unless editable) calls
 * listener.delete(), Close calls listener.cancel(); both close the dialog.
 */
internal fun DialogFragment.closeAndDelete(view: View, isEditable: Boolean, listener: ImageSaveListener?) {
    val delete = view.findViewById<View>(R.id.btFileDelete)
    if (isEditable) delete.setOnClickListener {
        listener?.delete()
        dismiss()
    } else delete.hide()
    view.findViewById<View>(R.id.btFileClose).setOnClickListener {
        listener?.cancel()
        dismiss()
    }
}
