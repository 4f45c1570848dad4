// Stands in for WeekViewEvent of the Android-Week-View fork (com.alamkanak.weekview) whose API
// this project calls: one event with its time span, title and colours, made through its Builder.
package com.alamkanak.weekview

import android.graphics.Color
import java.util.Calendar

class WeekViewEvent<T> private constructor(
    val id: Long,
    val title: String,
    val startTime: Calendar,
    val endTime: Calendar,
    val style: Style,
    val data: T
) {
    class Style private constructor(val backgroundColor: Int, val textColor: Int) {
        class Builder {
            private var backgroundColor = Color.GRAY
            private var textColor = Color.BLACK

            fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

            fun setTextColor(color: Int) = apply { textColor = color }

            fun build() = Style(backgroundColor, textColor)
        }
    }

    /** data is the object the event was made from. Start and end times must be set. */
    class Builder<T>(private val data: T) {
        private var id = 0L
        private var title = ""
        private var startTime: Calendar? = null
        private var endTime: Calendar? = null
        private var style = Style.Builder().build()

        fun setId(id: Long) = apply { this.id = id }

        fun setTitle(title: String) = apply { this.title = title }

        fun setStartTime(time: Calendar) = apply { startTime = time }

        fun setEndTime(time: Calendar) = apply { endTime = time }

        fun setStyle(style: Style) = apply { this.style = style }

        fun build() = WeekViewEvent(id, title, startTime!!, endTime!!, style, data)
    }
}
