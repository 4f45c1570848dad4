/*
 * Shows one log message in full, taken from the "logMessage" intent extra, in a text view that can
 * scroll and that justifies between words on Android O and later.
 */
package com.garvorio.rapidlogger.feature.log

import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

import com.garvorio.rapidlogger.R

class LogMessageActivity : BaseThemeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_message)

        if (intent.hasExtra("logMessage")) {
            // justificationMode exists only from API 26 (Android O), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                findViewById<TextView>(R.id.tvLogMessageFull).justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            }
            // Lets a long message scroll inside the TextView itself.
            findViewById<TextView>(R.id.tvLogMessageFull).movementMethod = ScrollingMovementMethod()
            findViewById<TextView>(R.id.tvLogMessageFull).text = intent.getStringExtra("logMessage")
        }
    }
}
