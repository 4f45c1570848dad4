/*
 * Starts the stub servers and builds the launcher activity. When the launcher has started another
 * activity, that one is built from the sent intent, so one or two screens are shown. show lets the
 * main looper run, prints the visible text tree and the application class, then lays the window
 * out at 1280 by 800 and writes it as a PNG. The servers are stopped in finally, also when a
 * screen fails.
 */
package com.torrivo.ghsupervisor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torrivo.ghsupervisor.features.company.CompanyCodeActivity
import com.torrivo.ghsupervisor.features.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): the stub servers, then the launcher activity under Robolectric with
 * the app's own Application class; prints what each screen shows and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppDriver.startServers()
        try {
            val launcher = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            show(launcher, "login")
            // No started activity means the launcher stayed on login; the return still passes
            // through finally.
            val next = shadowOf(launcher).nextStartedActivity ?: return
            // A device that has not joined a company is sent to the company code screen first.
            show(Robolectric.buildActivity(CompanyCodeActivity::class.java, next).setup().get(), "company-code")
        } finally {
            AppDriver.stopServers()
        }
    }

    private fun show(activity: Activity, name: String) {
        // awaitThat with a condition that is already true runs the main looper once for 20 ms and
        // returns, so posted work lands before the views are read.
        AppDriver.awaitThat { true }
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName} (${activity.application.javaClass.simpleName})" +
                if (activity.isFinishing) ", finishing" else "")
        fun walk(v: View) {
            // A hidden or gone view is skipped together with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            // EditText is checked first because it is also a TextView; an empty field prints its
            // hint, in brackets.
            if (v is EditText) println("  [${v.text.ifEmpty { v.hint ?: "" }}]")
            else if (v is TextView && v.text.isNotBlank()) println("  ${v.text}")
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        // An exact measure and layout give the tree the bitmap's size before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 800)
        val bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates the folder if it is
        // absent; PNG is lossless, so the quality argument has no effect.
        val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }
}
