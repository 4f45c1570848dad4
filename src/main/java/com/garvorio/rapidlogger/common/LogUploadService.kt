package com.garvorio.rapidlogger.common

import android.content.Context
import android.util.Log
import com.garvorio.rapidlogger.R
import com.garvorio.rapidlogger.common.global.toUtc
import com.garvorio.rapidlogger.logger.RLog
import java.io.File
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Keeps the upload copy of the log, one file per day under the app's files dir for maxLogDays
 * days, and sends each entry as a UDP datagram to the log server's udpLogPort. The datagram goes
 * to the host of R.string.rl_log_server_url (this machine), never to the host of the
 * logServerUrl the caller names; a blank setting or URL sends nothing.
 */
class LogUploadService {

    private val mSender = Executors.newSingleThreadExecutor()

    fun writeToFile(context: Context, message: String, logServerUrl: String, udpLogPort: Int, maxLogDays: Int) {
        val uploadDir = File(context.filesDir, UPLOAD_DIR_NAME).apply { mkdirs() }
        val entry = "${Date().toUtc()} | $message\n"
        val today = SimpleDateFormat(RLog.LOG_DATE_FORMAT, Locale.getDefault()).format(Date())
        File(uploadDir, "$today.txt").appendText(entry)
        // Copies not written to for maxLogDays days are dropped.
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(maxLogDays.toLong())
        uploadDir.listFiles()?.filter { it.lastModified() < oldest }?.forEach { it.delete() }

        val serverUrl = context.getString(R.string.rl_log_server_url)
        if (logServerUrl.isBlank() || serverUrl.isBlank()) return
        mSender.execute {
            try {
                val bytes = entry.toByteArray()
                DatagramSocket().use {
                    it.send(DatagramPacket(bytes, bytes.size, InetAddress.getByName(URL(serverUrl).host), udpLogPort))
                }
            } catch (e: IOException) {
                Log.w(TAG, "Log upload failed: ${e.message}")
            }
        }
    }

    companion object {
        private val TAG = LogUploadService::class.java.simpleName
        private const val UPLOAD_DIR_NAME = "logUpload"
    }
}
