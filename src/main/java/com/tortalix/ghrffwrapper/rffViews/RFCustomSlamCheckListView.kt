/*
 * The item keeps its answer and notes in selection and comment, which only set changes, and the
 * host reads them when onChange runs. Okay takes effect at once. The other two register a comments
 * receiver and start the notes screen, and the answer changes only when that screen reports saved
 * notes.
 */
package com.tortalix.ghrffwrapper.rffViews

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.tortalix.ghrffwrapper.common.hide
import com.tortalix.ghrffwrapper.common.show

/**
 * One check item of a form: its question and the answers Okay, Needs repair and Corrected. The
 * last two open RfCommentsActivity for the repair or correction notes; leaving that screen without
 * notes keeps the answer the item had.
 */
class RFCustomSlamCheckListView(
    context: Context,
    private val question: String,
    private val readOnly: Boolean,
    private val onChange: () -> Unit
) : LinearLayout(context) {

    /**
     * value is the text the form stores and label the text the button shows; of maps stored text
     * back and gives null for unknown or null text.
     */
    enum class CURRENTSELECTION(val value: String, val label: String) {
        YES("OKAY", "Okay"), NO("NEEDSREPAIR", "Needs repair"), CORRECTED("CORRECTED", "Correction");

        companion object {
            fun of(value: String?) = values().firstOrNull { it.value == value }
        }
    }

    var selection: CURRENTSELECTION? = null
        private set
    var comment: String? = null
        private set

    /**
     * Each answer gets its own generated view id, so group.check can select its button.
     */
    private val ids = CURRENTSELECTION.values().associateWith { generateViewId() }
    private val group = RadioGroup(context).apply { orientation = HORIZONTAL }
    private val tvComment = TextView(context)

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { text = question })
        CURRENTSELECTION.values().forEach { choice ->
            group.addView(RadioButton(context).apply {
                id = ids.getValue(choice)
                text = choice.label
                isEnabled = !readOnly
                setOnClickListener { choose(choice) }
            })
        }
        addView(group)
        addView(tvComment)
        set(null, null)
    }

    fun set(selection: CURRENTSELECTION?, comment: String?) {
        this.selection = selection
        this.comment = comment
        // set never calls onChange, so loading a saved answer is not reported as a change.
        if (selection == null) group.clearCheck() else group.check(ids.getValue(selection))
        tvComment.text = comment
        if (comment.isNullOrBlank()) tvComment.hide() else tvComment.show()
    }

    private fun choose(choice: CURRENTSELECTION) {
        // Okay clears any earlier notes.
        if (choice == CURRENTSELECTION.YES) {
            set(choice, null)
            onChange()
            return
        }
        RfCommentsActivity.CommentsReceiver.register(context, object : RfCommentsActivity.CommentsReceiver.CommentsListener {
            override fun onRepairCommentsSaved(comments: String) = saved(CURRENTSELECTION.NO, comments)

            override fun onCorrectedCommentsSaved(comments: String) = saved(CURRENTSELECTION.CORRECTED, comments)

            // The tap has already checked the new button, so applying the old answer again
            // restores the previous check.
            override fun onDiscard() = set(selection, comment)
        })
        val extra = if (choice == CURRENTSELECTION.NO) RfCommentsActivity.EXTRA_NO_COMMENTS else RfCommentsActivity.EXTRA_CORR_COMMENTS
        context.startActivity(Intent(context, RfCommentsActivity::class.java)
            .putExtra(RfCommentsActivity.EXTRA_SELECTION, choice)
            .putExtra(RfCommentsActivity.EXTRA_QUESTION, question)
            .apply { if (choice == selection) putExtra(extra, comment) })
    }

    private fun saved(choice: CURRENTSELECTION, comments: String) {
        set(choice, comments)
        onChange()
    }
}
