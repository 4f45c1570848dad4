/*
 * Base activity that sets up RLog file logging once storage permissions are granted and, in
 * debuggable builds, shows a floating log head. onCreate either starts logging at once or asks for
 * permissions, and onRequestPermissionsResult then starts logging with the default setup. Both
 * paths go through handleLoggerHeadPermission, which may send the user to the overlay settings
 * screen; the result returns in onActivityResult, which creates the head. Tapping the head hides
 * it and opens LogDisplayActivity with the log file's text. If that fails, a dialog explains why
 * and the head comes back once the user taps Okay.
 */
package com.garvorio.rapidlogger.feature.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.garvorio.rapidlogger.FloatHead
import com.garvorio.rapidlogger.common.Utils
import com.garvorio.rapidlogger.feature.log.LogDisplayActivity
import com.garvorio.rapidlogger.logger.RLog
import java.io.File
import java.io.IOException
import org.apache.log4j.Level

/**
 * Registers itself as the head's listener in createLoggerHead.
 */
open class BaseLoggerActivity : AppCompatActivity(), FloatHead.OnClickListener {

    companion object {

        private val TAG = BaseLoggerActivity::class.java.simpleName

        /**
         * Request codes must differ so each result callback can tell its own request apart.
         */
        private const val EXTERNAL_STORAGE_REQUEST_CODE = 100
        private const val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084
        /**
         * Intent extra key under which navigateToLogsScreen passes the whole log text.
         */
        const val LOG_DATA = "logData"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both read and write must already be granted; if either is missing, nothing is logged
        // until the permission result arrives.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) {
            // This path uses the custom configuration with Level.ALL, unlike the default one used
            // after a permission grant.
            RLog.initCustomLogConfiguration(
                applicationContext,
                RLog.textFileName,
                5,
                1024L * 1024L,
                Level.ALL,
                "http://192.168.3.200",
                5000,
                1
            )
            // `and` binds tighter than `!=`, so this tests the debuggable bit of flags.
            if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                handleLoggerHeadPermission()
            }
        } else {
            // Permissions are requested only when Okay is tapped; dismissing the dialog otherwise
            // leaves logging off.
            displayAlertMessage("The application requires external storage permission to store and read logs.") { _, _ ->
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    EXTERNAL_STORAGE_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // resultCode is not checked; createLoggerHead runs whatever the user chose in
            // settings.
            CODE_DRAW_OVER_OTHER_APP_PERMISSION -> {
                createLoggerHead()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            EXTERNAL_STORAGE_REQUEST_CODE -> {
                // The result arrays are empty when the request was cancelled
                if (grantResults.size >= 2 && grantResults[0] == 0 && grantResults[1] == 0) {
                    RLog.initDefaultLogConfiguration(
                        applicationContext,
                        RLog.textFileName,
                        "http://192.168.3.200",
                        5000,
                        1
                    )
                    if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                        handleLoggerHeadPermission()
                    }
                } else {
                    // No second request is made, so logging stays off for this activity instance.
                    Toast.makeText(
                        this, "External storage permission not granted, cannot save logs.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                // Do nothing here..
            }
        }
    }

    override fun onClickFloatHead() {
        navigateToLogsScreen()
    }

    override fun onLongClickFloatHead() {
        Toast.makeText(this, "Long pressed Float Head.", Toast.LENGTH_SHORT).show()
    }

    private fun createLoggerHead() {
        // Keeps a second head from appearing when another activity or a re-created one reaches
        // this point.
        if (!FloatHead.isDisplayed()) {
            FloatHead.init(applicationContext)
            FloatHead.attachOnClickListener(this)
        }
    }

    private fun handleLoggerHeadPermission() {
        // Before API 23 overlay permission is granted at install, so the head is created straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                displayAlertMessage("The application requires Draw Overlay permissions in order to create floating Log Head.") { _, _ ->
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            "package:" + packageName
                        )
                    )
                    // The user's choice comes back through onActivityResult with this request
                    // code.
                    startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION)
                }
            } else {
                createLoggerHead()
            }
        } else {
            createLoggerHead()
        }
    }

    /**
     * Only a positive button exists, so callBack runs only when Okay is tapped.
     */
    private fun displayAlertMessage(message: String, callBack: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton("Okay", callBack).create()
            .show()
    }

    private fun navigateToLogsScreen() {
        val file = File(RLog.STORAGE_PATH, RLog.textFileName)
        // The head is hidden before reading; each failure branch below restores it after the user
        // taps Okay.
        FloatHead.removeFloatHeadFromScreen()
        try {
            val intent = Intent(this, LogDisplayActivity::class.java)
            intent.putExtra(LOG_DATA, Utils.readTextFile(file).toString())
            startActivity(intent)
        } catch (e: IOException) {
            // Raised when the log file does not exist at the storage path or cannot be read.
            displayAlertMessage("There is no log file to be read on the path:\n${RLog.STORAGE_PATH}") { _, _ ->
                FloatHead.displayFloatHeadOnScreen()
            }
        } catch (e: IllegalArgumentException) {
            // Must stay above the RuntimeException branch, since IllegalArgumentException is a
            // subclass and would be caught there.
            displayAlertMessage("The provide file ${file.name} is not a valid file.") { _, _ ->
                FloatHead.displayFloatHeadOnScreen()
            }
        } catch (e: RuntimeException) {
            // Catches any other runtime failure while reading or starting the activity, and shows
            // it as a file-too-large message.
            displayAlertMessage("The log file ${file.name} is too large to be displayed.") { _, _ ->
                FloatHead.displayFloatHeadOnScreen()
            }
        }
    }
}
