// Stands in for WeekView of the Android-Week-View fork (com.alamkanak.weekview) whose API this
// project calls. A plain one-day timeline: 24 hour rows with the submitted events drawn as
// coloured blocks over the hours they cover on the day shown, scrolled by dragging.
package com.alamkanak.weekview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import java.util.Locale

class WeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val density = resources.displayMetrics.density
    private val hourHeight = 48 * density
    private val labelWidth = 48 * density
    private val linePaint = Paint().apply { color = Color.LTGRAY; strokeWidth = density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density }
    private val blockPaint = Paint()
    private var events: List<WeekViewEvent<*>> = emptyList()
    private var day: Calendar = Calendar.getInstance()
    private var lastTouchY = 0f

    /** Replaces the events shown. */
    fun submit(items: List<WeekViewDisplayable<*>>) {
        events = items.map { it.toWeekViewEvent() }
        invalidate()
    }

    /** Shows the day that date falls on. */
    fun goToDate(date: Calendar) {
        day = date.clone() as Calendar
        invalidate()
    }

    /** Scrolls so that hour (0 to 23) is at the top. */
    fun goToHour(hour: Int) {
        scrollTo(0, clampScroll((hour * hourHeight).toInt()))
    }

    private fun clampScroll(y: Int) = y.coerceIn(0, maxOf(0, (24 * hourHeight).toInt() - height))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        textPaint.color = Color.DKGRAY
        for (hour in 0..23) {
            val y = hour * hourHeight
            canvas.drawLine(labelWidth, y, width.toFloat(), y, linePaint)
            canvas.drawText(String.format(Locale.US, "%02d:00", hour), 4 * density, y + textPaint.textSize, textPaint)
        }
        val dayStart = (day.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val dayEnd = dayStart + 24 * HOUR_MILLIS
        for (event in events) {
            // Only the part of an event that falls on the day shown is drawn.
            val start = maxOf(event.startTime.timeInMillis, dayStart)
            val end = minOf(event.endTime.timeInMillis, dayEnd)
            if (end < start) continue
            val top = (start - dayStart) * hourHeight / HOUR_MILLIS
            val bottom = maxOf(top + 2 * density, (end - dayStart) * hourHeight / HOUR_MILLIS)
            blockPaint.color = event.style.backgroundColor
            canvas.drawRect(labelWidth, top, width.toFloat(), bottom, blockPaint)
            textPaint.color = event.style.textColor
            canvas.drawText(event.title, labelWidth + 4 * density, top + textPaint.textSize, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            scrollTo(0, clampScroll(scrollY + (lastTouchY - event.y).toInt()))
        }
        lastTouchY = event.y
        return true
    }

    private companion object {
        const val HOUR_MILLIS = 60 * 60 * 1000L
    }
}
