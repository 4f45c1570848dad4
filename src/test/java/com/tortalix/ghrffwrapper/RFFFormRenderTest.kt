/*
 * Renders a five-field form blueprint into a LinearLayout with RFFFormRender and fills it as a
 * user would. It then checks both the JSON response and how that response renders back in
 * read-only mode. The listener records every onFormFilled value, so the test can see the form stay
 * unfilled until the last required answer, the brakes check, comes back by broadcast from the
 * comments screen. Children of the rendered layout are reached by position.
 */
package com.tortalix.ghrffwrapper

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torrivo.ghsupervisor.AppDriver.tap
import com.tortalix.ghrffwrapper.rffViews.RFCustomSlamCheckListView
import com.tortalix.ghrffwrapper.rffViews.RFCustomSlamCheckListView.CURRENTSELECTION
import com.tortalix.ghrffwrapper.rffViews.RfCommentsActivity
import com.torrivo.lavasa.Models.InputOptions
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RFFFormRenderTest {
    /**
     * Three fields are required: notes, location and brakes. Depth and crew are optional.
     */
    private val blueprint = """{"title": "Handover", "elements": [
        {"key": "notes", "title": "Notes", "fieldType": "text", "required": true},
        {"key": "depth", "title": "Depth", "fieldType": "number"},
        {"key": "location", "title": "Location", "fieldType": "singleSelectionList", "required": true},
        {"key": "crew", "title": "Crew", "fieldType": "userList"},
        {"key": "brakes", "title": "Brakes", "fieldType": "quiz", "required": true}]}"""
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Every onFormFilled value, in call order; last() gives the current state.
     */
    private val filled = mutableListOf<Boolean>()
    private val listener = object : WrapperFormListener {
        override fun onSafetyItemFilled(isFilled: Boolean) {}

        override fun onFormFilled(isFilled: Boolean) {
            filled.add(isFilled)
        }
    }

    private fun render(formData: String?, readOnly: Boolean): LinearLayout {
        val options = InputOptions().apply {
            // Each choice is an object with one key and its label. The response stores the key,
            // not the label, as loc2 and u1 show below.
            inputJson.put("location", JSONArray("""[{"loc1": "North"}, {"loc2": "South"}]"""))
            inputJson.put("crew", JSONArray("""[{"u1": "Ben"}, {"u2": "Cara"}]"""))
        }
        // The container becomes the activity's content before the form is rendered into it.
        val container = LinearLayout(activity).also { activity.setContentView(it) }
        // A null formData renders an empty form; passing a saved response fills the views from it.
        RFFFormRender.instance().renderForm(blueprint, formData, container, readOnly, listener, options)
        return container
    }

    @Test
    fun formIsFilledReturnedAndShownReadOnly() {
        val form = render(null, false)
        assertNull(RFFFormRender.instance().formResponse)
        // A fresh form reports not filled exactly once and has no response yet.
        assertEquals(listOf(false), filled)

        (form.getChildAt(1) as EditText).setText("Loader parked")
        (form.getChildAt(3) as EditText).setText("2.5")
        // The second location option, South, whose key is loc2.
        tap((form.getChildAt(5) as RadioGroup).getChildAt(1))
        // The first crew entry, Ben, which is stored as the one-element list ["u1"].
        tap((form.getChildAt(7) as LinearLayout).getChildAt(0))
        // Notes and location are filled, but the required brakes check is still open.
        assertFalse(filled.last())
        // Needs repair opens the comments screen; its broadcast brings the notes back.
        val check = form.getChildAt(8) as RFCustomSlamCheckListView
        tap(check.children.filterIsInstance<RadioGroup>().single().children.single { (it as RadioButton).text == "Needs repair" })
        // Choosing Needs repair starts RfCommentsActivity with the NO selection instead of
        // completing the check by itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RfCommentsActivity::class.java.name, started.component?.className)
        assertEquals(CURRENTSELECTION.NO, started.getSerializableExtra(RfCommentsActivity.EXTRA_SELECTION))
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
            Intent(RfCommentsActivity.INTENT_FILTER_COMMENTS).putExtra(RfCommentsActivity.EXTRA_NO_COMMENTS, "Pads worn")
        )
        // The local broadcast is delivered when the main looper idles, and only then does the form
        // report filled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(filled.last())

        val response = RFFFormRender.instance().formResponse!!
        val expected = """{"notes": "Loader parked", "depth": "2.5", "location": "loc2", "crew": ["u1"],
            "brakes": {"value": "NEEDSREPAIR", "comment": "Pads worn"}}"""
        // Parsing the expected text normalises its spacing, but since strings are compared, both
        // must list keys in the same order. Depth is stored as the text "2.5", and brakes as an
        // object of value and comment.
        assertEquals(JSONObject(expected).toString(), response)

        val shown = render(response, true)
        val notes = shown.getChildAt(1) as EditText
        assertEquals("Loader parked", notes.text.toString())
        // Read-only rendering restores the values but disables input.
        assertFalse(notes.isEnabled)
        assertTrue(((shown.getChildAt(5) as RadioGroup).getChildAt(1) as RadioButton).isChecked)
        assertTrue(((shown.getChildAt(7) as LinearLayout).getChildAt(0) as CheckBox).isChecked)
        val shownCheck = shown.getChildAt(8) as RFCustomSlamCheckListView
        assertEquals(CURRENTSELECTION.NO, shownCheck.selection)
        assertEquals("Pads worn", shownCheck.comment)
        // The check's options are disabled too, so the saved answer cannot be changed.
        assertFalse(shownCheck.children.filterIsInstance<RadioGroup>().first().getChildAt(0).isEnabled)
    }
}
