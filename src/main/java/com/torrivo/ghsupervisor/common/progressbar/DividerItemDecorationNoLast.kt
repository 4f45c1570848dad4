/*
 * Keeps the drawable given through setDrawable, reserves no space under the adapter's last item,
 * and draws that drawable as a full-width strip under each other visible child. Without a drawable
 * set this way, drawing is left to the base class.
 */
package com.torrivo.ghsupervisor.common.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list divider drawn under every item but the last.
 */
class DividerItemDecorationNoLast(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    private var divider: Drawable? = null

    override fun setDrawable(drawable: Drawable) {
        super.setDrawable(drawable)
        divider = drawable
    }

    /**
     * Compares the adapter position with itemCount - 1. With no adapter that is -1, which equals
     * NO_POSITION, so a child without a position then counts as last.
     */
    private fun RecyclerView.isLast(view: View) = getChildAdapterPosition(view) == (adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.isLast(view)) outRect.setEmpty() else super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.isLast(child)) continue
            // The strip starts below the child's bottom margin: bottom 200, margin 8 and intrinsic
            // height 2 give bounds 208 to 210.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
