package com.garvorio.rapidlogger

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

/**
 * The floating log head: an icon drawn over other apps (needs the draw-overlay permission) whose
 * click opens the log screen. init adds it to the window once; after that it is only shown or
 * hidden, so a second init never attaches a second head.
 */
object FloatHead {

    interface OnClickListener {
        fun onClickFloatHead()
        fun onLongClickFloatHead()
    }

    private var mHeadView: ImageView? = null

    fun init(context: Context) {
        if (mHeadView != null) return displayFloatHeadOnScreen()
        // TYPE_PHONE was replaced by TYPE_APPLICATION_OVERLAY in Android O.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        mHeadView = ImageView(context).apply { setImageResource(R.drawable.ic_log_type_info) }
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(mHeadView, params)
    }

    fun attachOnClickListener(listener: OnClickListener) {
        mHeadView?.setOnClickListener { listener.onClickFloatHead() }
        mHeadView?.setOnLongClickListener {
            listener.onLongClickFloatHead()
            true
        }
    }

    fun isDisplayed(): Boolean = mHeadView?.visibility == View.VISIBLE

    fun displayFloatHeadOnScreen() {
        mHeadView?.visibility = View.VISIBLE
    }

    fun removeFloatHeadFromScreen() {
        mHeadView?.visibility = View.GONE
    }
}
