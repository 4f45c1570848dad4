/*
 * Kotlin extension helpers for views, lists, text fields and status strings. Each acts only on its
 * receiver and keeps no shared state, except that onThreeTaps keeps its counter in the listener
 * closure it installs.
 */
package com.torrivo.ghsupervisor.common

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.progressbar.DividerItemDecorationNoLast
import com.garvorio.rapidlogger.logger.RLog

/**
 * Add the specified [block] to the receiving [View] that will be triggered
 * when the [View] is tapped 3 times in a row.
 *
 * @param block the code block to execute when tapped 3 times.
 */
fun View.onThreeTaps(block: () -> Unit) {
    // The counter and timestamp live in this closure, so each call installs a fresh, independent
    // counter and replaces any earlier touch listener.
    var counter = 0
    var prevTapTimestamp: Long = 0
    setOnTouchListener { _, event ->
        val currentTimestamp = System.currentTimeMillis()
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                prevTapTimestamp = currentTimestamp
            }
            MotionEvent.ACTION_UP -> {
                // This measures how long each press lasts, not the gap between presses. A press
                // released within the tap timeout counts up, and a longer one resets the count to
                // 0. Three such presses run block on the third release and then reset.
                counter = if (currentTimestamp - prevTapTimestamp <= ViewConfiguration.getTapTimeout()) {
                    counter.inc()
                } else {
                    0
                }
                RLog.d(javaClass, counter.toString())
                when {
                    counter == 3 -> {
                        block()
                        counter = 0
                    }
                    counter > 3 -> {
                        counter = 0
                    }
                }
            }
        }
        // Returning true consumes every touch event, so click listeners on this view do not fire.
        true
    }
}

/**
 * Add custom divider to the receiving [RecyclerView] with only one [Drawable].
 *
 * @param context the context to get the drawable from.
 */
fun RecyclerView.setDivider(context: Context) = apply {
    val dividerItemDecoration = DividerItemDecorationNoLast(context, DividerItemDecoration.VERTICAL)
    dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.recycler_divider))
    // Each call adds another decoration, and apply returns the RecyclerView for chaining.
    addItemDecoration(dividerItemDecoration)
}

val View.isVisible get() = this.visibility == View.VISIBLE

val View.isGone get() = this.visibility == View.GONE

fun View.show() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.toggleVisibility() {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
    visibility = if (visibility == View.VISIBLE)
        View.GONE
    else
        View.VISIBLE
}

fun String?.getProperStatus(): String {
    this?.let {
        // Matching is exact and case-sensitive; null and unknown codes both give "Not Started".
        return when (it) {
            "ACCEPTED" -> "Accepted"
            "REJECTED" -> "Rejected"
            "START" -> "In Progress"
            "END" -> "Completed"
            "DELIVERED" -> "Delivered"
            "NOT ASSIGNED" -> "Not Assigned"
            else -> "Not Started"
        }
    }

    return "Not Started"
}

fun RecyclerView.setNoResultAdapter(message: String? = null) {
    val adapter = NoDataAdapter()
    message?.let { adapter.noMessage(it) }
    this.adapter = adapter
}

fun EditText.onDone(callback: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    maxLines = 1
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke()
        }
        // Returning false lets the editor's default handling of the action still run after the
        // callback.
        false
    }
}
