/*
 * Shows a checklist question with its response, lets the user enter repair or correction notes,
 * and hands those notes back through a local broadcast. The launching intent decides which note
 * fields are visible and prefills them. It also sets the question text and can carry a style
 * string that recolors the screen. Submitting broadcasts the non-blank edited notes, and finish()
 * then broadcasts the original notes; leaving by the back arrow sends only the original notes. A
 * CommentsReceiver added with register() turns the first broadcast it gets into listener
 * callbacks.
 */
package com.tortalix.ghrffwrapper.rffViews

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.common.hide
import com.tortalix.ghrffwrapper.common.isVisible
import com.tortalix.ghrffwrapper.common.show
import com.torrivo.lavasa.Models.RFStyleModel
import com.torrivo.lavasa.RFUtils
import kotlinx.android.synthetic.main.activity_rf_comments.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class RfCommentsActivity : AppCompatActivity() {

    /**
     * Original notes from the launching intent. Edits never update them, so finish() re-sends
     * these rather than the typed text.
     */
    private var commentsNo: String = ""
    private var commentsCorrected: String = ""
    /**
     * Cancelled in onDestroy, which ends any coroutine started in uiScope together with the
     * activity.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    class CommentsReceiver(private val context: Context, private val commentsListener: CommentsListener) :
        BroadcastReceiver() {

        companion object {
            fun register(context: Context, commentsListener: CommentsListener) {
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    CommentsReceiver(
                        context,
                        commentsListener
                    ), IntentFilter(INTENT_FILTER_COMMENTS)
                )
            }
        }

        // Unregisters before dispatching, so this instance reacts to one broadcast only. A null
        // intent is ignored, and a missing or empty bundle means onDiscard. Otherwise each present
        // non-null note goes to its callback, repair before corrected. Example: the back arrow on
        // a screen opened without notes sends an intent with no extras, so the listener gets
        // onDiscard.
        override fun onReceive(context: Context, intent: Intent?) {
            LocalBroadcastManager.getInstance(this.context)
                .unregisterReceiver(this@CommentsReceiver)
            when {
                intent == null -> {
                }
                intent.extras == null || intent.extras!!.isEmpty -> commentsListener.onDiscard()
                else -> {
                    if (intent.hasExtra(EXTRA_NO_COMMENTS))
                        intent.getStringExtra(EXTRA_NO_COMMENTS)?.let {
                            commentsListener.onRepairCommentsSaved(it)
                        }
                    if (intent.hasExtra(EXTRA_CORR_COMMENTS))
                        intent.getStringExtra(EXTRA_CORR_COMMENTS)?.let {
                            commentsListener.onCorrectedCommentsSaved(it)
                        }
                }
            }
        }

        // Only onDiscard must be implemented. Both saved callbacks default to doing nothing, so a
        // listener can ignore either kind of note.
        interface CommentsListener {

            fun onRepairCommentsSaved(comments: String) {}

            fun onCorrectedCommentsSaved(comments: String) {}

            fun onDiscard()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rf_comments)
        initialize()
    }

    private fun initialize() {
        // Enables submit with full opacity and the click listener, or dims it to 0.6 and removes
        // the listener so taps do nothing.
        val handleClick = { visible: Boolean ->
            if (visible) {
                btSubmit.alpha = 1f
                btSubmit.setOnClickListener(submitClickListener)
            } else {
                btSubmit.alpha = 0.6f
                btSubmit.setOnClickListener(null)
            }
        }

        ivBack.setOnClickListener {
            finish()
        }

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // With both fields shown, both must be non-blank; with only one shown, text in
                // either field is enough. Example: repair "leak" with a blank corrected field,
                // both visible, keeps submit disabled.
                if (tlCorrectedNotes.isVisible() && tlRepairNotes.isVisible()) {
                    handleClick(
                        !etRepairNotes.text?.toString().isNullOrBlank() && !etCorrectedNotes.text?.toString().isNullOrBlank()
                    )
                } else
                    handleClick(
                        !etRepairNotes.text?.toString().isNullOrBlank() || !etCorrectedNotes.text?.toString().isNullOrBlank()
                    )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        }

        etRepairNotes.addTextChangedListener(watcher)

        etCorrectedNotes.addTextChangedListener(watcher)

        intent?.let { intent ->
            if (intent.getSerializableExtra(EXTRA_SELECTION) == RFCustomSlamCheckListView.CURRENTSELECTION.NO) {
                tlRepairNotes.show()
                tlCorrectedNotes.hide()
                tvResponseValue.text = "Needs repair"
            } else if (intent.getSerializableExtra(EXTRA_SELECTION) == RFCustomSlamCheckListView.CURRENTSELECTION.CORRECTED) {
                tlCorrectedNotes.show()
                tlRepairNotes.hide()
                tvResponseValue.text = "Correction"
            } else {
                if (intent.hasExtra(EXTRA_NO_COMMENTS))
                    tlRepairNotes.show()

                if (intent.hasExtra(EXTRA_CORR_COMMENTS))
                    tlCorrectedNotes.show()

                // The response label is set only when exactly one kind of note was passed. With
                // both or neither it keeps whatever text it already had.
                if (!intent.hasExtra(EXTRA_NO_COMMENTS) || !intent.hasExtra(EXTRA_CORR_COMMENTS)) {
                    when {
                        intent.hasExtra(EXTRA_CORR_COMMENTS) -> tvResponseValue.text = "Correction"
                        intent.hasExtra(EXTRA_NO_COMMENTS) -> tvResponseValue.text = "Needs repair"
                        else -> {
                        }
                    }
                }
            }
            // Keeps the original text for finish() as well as prefilling the field.
            if (intent.hasExtra(EXTRA_NO_COMMENTS)) {
                commentsNo = intent.getStringExtra(EXTRA_NO_COMMENTS) ?: ""
                etRepairNotes.setText(commentsNo)
            }

            if (intent.hasExtra(EXTRA_CORR_COMMENTS)) {
                commentsCorrected = intent.getStringExtra(EXTRA_CORR_COMMENTS) ?: ""
                etCorrectedNotes.setText(commentsCorrected)
            }

            if (intent.hasExtra(EXTRA_QUESTION)) {
                tvQuestionValue.text = intent.getStringExtra(EXTRA_QUESTION) ?: ""
            }
            // The style string is converted to an RFStyleModel. Background color fills the root
            // and input boxes, and font color the texts. The toolbar swaps the two, taking the
            // font color while the title and back icon take the background color.
            if (intent.hasExtra("bun_styles") && intent.getStringExtra("bun_styles") != null) {
                val model = RFUtils.convertToModel(
                    intent.getStringExtra("bun_styles"),
                    RFStyleModel::class.java
                )

                clRootRfComments.setBackgroundColor(RFUtils.getColor(model.backgroundColor))

                // The card uses the local parser below, so backgroundColor must be in its
                // "(r,g,b)" form.
                cvData?.setCardBackgroundColor(model.backgroundColor.getColorWithAlpha())
                tvQuestion.setTextColor(RFUtils.getColorWithAlpha(model.fontColor))
                tvResponse.setTextColor(RFUtils.getColorWithAlpha(model.fontColor))
                tvQuestionValue.setTextColor(RFUtils.getColor(model.fontColor))
                tvResponseValue.setTextColor(RFUtils.getColor(model.fontColor))
                etRepairNotes.setTextColor(RFUtils.getColor(model.fontColor))
                etRepairNotes?.backgroundTintList =
                    ColorStateList.valueOf(RFUtils.getColorWithAlpha(model.fontColor))
                etCorrectedNotes.setTextColor(RFUtils.getColor(model.fontColor))
                etCorrectedNotes?.backgroundTintList =
                    ColorStateList.valueOf(RFUtils.getColorWithAlpha(model.fontColor))
                btSubmit.setTextColor(RFUtils.getColor(model.fontColor))
                btSubmit.backgroundTintList = ColorStateList.valueOf(RFUtils.getColor(model.tintColor))
                tlRepairNotes?.setDefaultHintTextColor(ColorStateList.valueOf(RFUtils.getColorWithAlpha(model.fontColor)))
                tlCorrectedNotes?.setDefaultHintTextColor(ColorStateList.valueOf(RFUtils.getColorWithAlpha(model.fontColor)))
                tlCorrectedNotes.boxBackgroundColor = RFUtils.getColor(model.backgroundColor)
                tlRepairNotes.boxBackgroundColor = RFUtils.getColor(model.backgroundColor)
                tvTitle?.setTextColor(RFUtils.getColor(model.backgroundColor))
                toolbar?.setBackgroundColor(RFUtils.getColor(model.fontColor))
                ivBack.imageTintList = ColorStateList.valueOf(RFUtils.getColor(model.backgroundColor))
            }
        }

        // Runs after every prefill setText, so submit starts disabled whatever the prefilled text,
        // until the watcher sees the next edit.
        handleClick(false)
    }

    // Parses a "(r,g,b)" style string into a translucent color.
    private fun String.getColorWithAlpha(): Int {
        // Drops the first and last characters, splits on commas and fixes alpha at 90 of 255.
        // Example: "(255,0,0)" gives argb(90,255,0,0). A space after a comma makes toInt throw,
        // and fewer than three parts throws on indexing.
        val colorRGB = substring(1, length - 1)
        val colors = colorRGB.split(",".toRegex())
        return Color.argb(
            90,
            colors[0].toInt(),
            colors[1].toInt(),
            colors[2].toInt()
        )
    }

    /**
     * Created as a property, so it already exists when onCreate hands it to handleClick. Only
     * non-blank fields go into the broadcast, and finish() then sends a second broadcast carrying
     * the original notes.
     */
    private val submitClickListener = View.OnClickListener {
        val intent = Intent(INTENT_FILTER_COMMENTS)
        if (etRepairNotes?.text?.toString()?.isNotBlank() == true)
            intent.putExtra(
                EXTRA_NO_COMMENTS,
                etRepairNotes?.text?.toString()
            )
        if (etCorrectedNotes?.text?.toString()?.isNotBlank() == true)
            intent.putExtra(
                EXTRA_CORR_COMMENTS,
                etCorrectedNotes?.text?.toString()
            )
        LocalBroadcastManager.getInstance(
            this
        ).sendBroadcast(intent)
        finish()
    }

    /**
     * Runs for the back arrow and after submit. Sends the original notes, so leaving without
     * submitting hands back the starting values, or an intent without extras that the receiver
     * reports as onDiscard.
     */
    override fun finish() {
        val intent = Intent(INTENT_FILTER_COMMENTS)
        if (commentsNo.isNotBlank())
            intent.putExtra(
                EXTRA_NO_COMMENTS,
                commentsNo
            )
        if (commentsCorrected.isNotBlank())
            intent.putExtra(
                EXTRA_CORR_COMMENTS,
                commentsCorrected
            )
        LocalBroadcastManager.getInstance(
            this
        ).sendBroadcast(intent)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    /**
     * Action and extra keys shared by the launcher, this activity and CommentsReceiver. The style
     * extra uses the literal "bun_styles" instead.
     */
    companion object {
        const val EXTRA_NO_COMMENTS = "repairComment"
        const val EXTRA_CORR_COMMENTS = "correctedComment"
        const val INTENT_FILTER_COMMENTS = "commentsIntentFilter"
        const val EXTRA_SELECTION = "currentSelection"
        const val EXTRA_QUESTION = "extraQuestion"
    }
}
