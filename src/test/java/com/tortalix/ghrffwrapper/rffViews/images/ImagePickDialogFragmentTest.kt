/*
 * Picks a PDF through ImagePickDialogFragment and checks that it is stored in the database.
 * RFFFormRender is configured with a CbHelper, a category and a parent id, and the content
 * resolver serves known bytes for a URI. The pick result is then fed back to the activity. The
 * listener records the document id reported through uploadPDF, and the test reads the stored
 * document and its data back.
 */
package com.tortalix.ghrffwrapper.rffViews.images

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.rffViews.images.ImagePickDialogFragment.Companion.FileType
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.ghsupervisor.AppDriver.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePickDialogFragmentTest {
    @Test
    fun pickedPdfIsStoredUnderTheCategoryAndParent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The stored document's category and parentId are checked against these settings on the
        // shared render instance.
        RFFFormRender.instance().setHelper(CbHelper(activity.filesDir)).setImageCategory("TASK_REFERENCE").setParentId("task_1")
        val uri = Uri.parse("content://files/plan.pdf")
        val pdf = "%PDF-1.4 plan".toByteArray()
        // Opening this URI yields exactly these bytes, so the stored data can be compared byte for
        // byte.
        shadowOf(activity.contentResolver).registerInputStream(uri, pdf.inputStream())
        val reported = mutableListOf<String>()
        val listener = object : ImageSaveListener {
            override fun upload(pair: Pair<String, String>) {}

            override fun uploadPDF(documentId: String) {
                reported.add(documentId)
            }

            override fun cancel() {}

            override fun delete() {}
        }
        // img_1 is both the id passed here and the document id expected back.
        ImagePickDialogFragment.getInstance("img_1", listener, FileType.DOCUMENT).show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the show transaction commit, so this dialog is the only fragment.
        val dialog = activity.supportFragmentManager.fragments.single() as ImagePickDialogFragment
        tap(dialog.requireView().findViewById<View>(R.id.btPickDocument))
        val request = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker's request with RESULT_OK and the PDF's URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The file is stored off the main thread; the answer comes back on it.
        com.torrivo.ghsupervisor.AppDriver.awaitEquals(listOf("img_1")) { reported }

        val stored = RFFFormRender.instance().cbHelper!!.database.getDocument("img_1")!!
        assertEquals(listOf("_gh_data_image", "application/pdf", "TASK_REFERENCE", "task_1"),
            listOf("type", "mimeType", "category", "parentId").map { stored.getString(it) })
        // loadDataImage is a suspend function, so runBlocking waits for the bytes, which must
        // equal the original ones.
        assertArrayEquals(pdf, runBlocking { loadDataImage("img_1") })
    }
}
