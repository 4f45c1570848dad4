/*
 * Opens RfCommentsActivity for one selection after registering a CommentsReceiver. Each listener
 * callback is recorded as an entry in received, so a test can compare the whole sequence of
 * callbacks at once. One test submits corrected notes; the other leaves with blank notes and
 * expects only a discard.
 */
package com.tortalix.ghrffwrapper.rffViews

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.torrivo.ghsupervisor.AppDriver.tap
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.rffViews.RFCustomSlamCheckListView.CURRENTSELECTION
import com.tortalix.ghrffwrapper.rffViews.RfCommentsActivity.CommentsReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RfCommentsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each callback appends one entry, tagged with the kind of notes, or "discard".
     */
    private val received = mutableListOf<String>()

    private fun open(selection: CURRENTSELECTION): RfCommentsActivity {
        // Registered before the activity is launched, so callbacks from its first actions are
        // caught.
        CommentsReceiver.register(app, object : CommentsReceiver.CommentsListener {
            override fun onRepairCommentsSaved(comments: String) {
                received.add("repair: $comments")
            }

            override fun onCorrectedCommentsSaved(comments: String) {
                received.add("corrected: $comments")
            }

            override fun onDiscard() {
                received.add("discard")
            }
        })
        val intent = Intent(app, RfCommentsActivity::class.java)
            .putExtra(RfCommentsActivity.EXTRA_SELECTION, selection)
            .putExtra(RfCommentsActivity.EXTRA_QUESTION, "Brakes")
        return Robolectric.buildActivity(RfCommentsActivity::class.java, intent).setup().get()
    }

    @Test
    fun submittedNotesReachTheListener() {
        val activity = open(CURRENTSELECTION.CORRECTED)
        // The CORRECTED selection is shown with the label Correction.
        assertEquals("Correction", activity.findViewById<TextView>(R.id.tvResponseValue).text)
        activity.findViewById<EditText>(R.id.etCorrectedNotes).setText("Pads replaced")
        tap(activity.findViewById<TextView>(R.id.btSubmit))
        // Idling delivers the callback; after it, the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("corrected: Pads replaced"), received)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingWithoutNotesDiscards() {
        val activity = open(CURRENTSELECTION.NO)
        // Submit stays inactive while the notes are blank.
        tap(activity.findViewById<TextView>(R.id.btSubmit))
        // The first tap added nothing, so leaving by the back icon yields exactly one discard.
        tap(activity.findViewById<android.view.View>(R.id.ivBack))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("discard"), received)
    }
}
