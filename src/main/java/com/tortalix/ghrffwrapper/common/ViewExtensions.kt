/*
 * Shortcuts that show a view, hide it without keeping its space, and test whether it is visible.
 */
package com.tortalix.ghrffwrapper.common

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE
