package com.garvorio.rapidlogger.logger

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.garvorio.rapidlogger.common.LogUploadService
import com.garvorio.rapidlogger.common.global.toDigits
import de.mindpipe.android.logging.log4j.LogConfigurator
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import org.apache.log4j.Level
import org.apache.log4j.Logger

object RLog {

    val STORAGE_PATH = Environment.getExternalStoragePublicDirectory("torriVo")?.path + File.separator + "Logs"
    private var mLogUploadService : LogUploadService? = null

    var textFileName = "rbaLogFile"
        set(value) {
            // A blank name falls back to the default and ".txt" is added when missing, so "app"
            // becomes "app.txt".
            field = if (value.isNotBlank())
                if (!value.endsWith(".txt")) "$value.txt" else value
            else "rbaLogFile.txt"
        }

    private var mAppContext: Context? = null
    
    private const val mFileName = "rbaLogFile"
    const val LOG_TIME_FORMAT = "HH:mm:ss.SSS z"
    const val LOG_DATE_FORMAT = "dd-MM-yyyy"
    /**
     * Each entry is date and time, level, then the message on its own line and a blank line.
     */
    private var mFilePattern = "%d{$LOG_DATE_FORMAT $LOG_TIME_FORMAT} | %p |%n%m%n %n"
    private const val MAX_BACKUP_SIZE = 50 // Up to 50 backup files are kept.
    /**
     * 1024 * 1024 = 1048576 bytes; with 50 backups, about 51 MB at most.
     */
    private const val MAX_FILE_SIZE = (1024 * 1024).toLong() // File will be rotated after 1mb.

    private val mLogger = Logger.getLogger("")

    // Messages are blanked before they are written.
    private val encryptedMessage: (String) -> String = { "" }
    private var mlogServerUrl = ""
    private var mUdpLogPort = -1
    private var mMaxLogDays = 7 //default value.

    // Allow reading logs from Marshmallow version only.
    val isStoragePermissionAvailable: Boolean
        get() {
            val writeExternalStoragePermission: Int?
            val readExternalStoragePermission: Int?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                writeExternalStoragePermission = mAppContext?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                readExternalStoragePermission = mAppContext?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

                // Both read and write must be granted; a missing context gives null and so false.
                return writeExternalStoragePermission != null && writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED &&
                        readExternalStoragePermission != null && readExternalStoragePermission == PackageManager.PERMISSION_GRANTED
            }
            else return false
        }

    /**
     * To initialize the context context and build log configuration with default values.
     */
    fun initDefaultLogConfiguration(appContext : Context, fileName: String = mFileName, logServerUrl: String = "", udpLogPort: Int = -1, maxLogDays: Int = 7) {
        mAppContext = appContext
        // The context is stored before the permission check, so later log calls can recheck
        // permission; without permission no file configuration or upload service is set up.
        if(!checkStoragePermission()) return

        val logConfigurator = LogConfigurator()
        // The setter normalises the name before it becomes part of the path, giving
        // ".../Logs/app.txt".
        textFileName = fileName
        logConfigurator.fileName = "$STORAGE_PATH${File.separator}$textFileName"
        logConfigurator.maxBackupSize = MAX_BACKUP_SIZE
        logConfigurator.maxFileSize = MAX_FILE_SIZE
        logConfigurator.filePattern = mFilePattern
        logConfigurator.rootLevel = Level.ALL
        // Loggers under "org.apache" get the same level as the root.
        logConfigurator.setLevel("org.apache", Level.ALL)
        logConfigurator.configure()
        // The service is replaced on every init, and is null when the URL or port is absent or
        // rejected.
        mLogUploadService = getLogUploadService(logServerUrl, udpLogPort, maxLogDays)
    }

    /**
     * To initialize the context and build custom log configuration.
     */
    fun initCustomLogConfiguration(appContext : Context, fileName: String, fileBackupSize: Int, fileSize: Long, level: Level, logServerUrl: String = "", udpLogPort: Int = -1, maxLogDays: Int = 7) {
        mAppContext = appContext

        if(!checkStoragePermission()) return

        if (fileName.isBlank()) {
            IllegalArgumentException("File name cannot be empty.")
        }

        if (fileBackupSize < 10) {
            IllegalArgumentException("Invalid file backup size cannot be $fileBackupSize. Minimum size is 10.")
        }

        if (fileSize < 1000) {
            IllegalArgumentException("Invalid file size, cannot be $fileSize. Minimum size is 1000.")
        }

        // Same file pattern as the default configuration: the only one LogDisplayActivity parses.
        val logConfigurator = LogConfigurator()
        textFileName = fileName
        logConfigurator.fileName = "$STORAGE_PATH${File.separator}$textFileName"
        logConfigurator.filePattern = mFilePattern
        logConfigurator.maxBackupSize = fileBackupSize
        logConfigurator.maxFileSize = fileSize
        logConfigurator.rootLevel = level
        logConfigurator.setLevel("org.apache", level)
        logConfigurator.configure()
        mLogUploadService = getLogUploadService(logServerUrl, udpLogPort, maxLogDays)
    }

    /*
    To log verbose log
     */
    fun v(className: Class<*>, message: String) {
        log(className, message, Level.TRACE)
    }

    /*
    To log debugging logs
     */
    fun d(className: Class<*>, message: String) {
        log(className, message, Level.DEBUG)
    }

    /*
    To log Info logs
     */
    fun i(className: Class<*>, message: String) {
        log(className, message, Level.INFO)
    }

    /*
    To log warning logs
     */
    fun w(className: Class<*>, message: String) {
        log(className, message, Level.WARN)
    }

    /*
    To log errors
     */
    fun e(className: Class<*>, message: String) {
        log(className, message, Level.ERROR)
    }

    fun e(className: Class<*>, msg: String, throwable: Throwable) {
            // Without permission neither logcat nor the file receives the entry.
            if(!checkStoragePermission()) return

        val message = encryptedMessage(msg)
        // Interpolating a Class yields "class com.x.Y"; removing every "class " leaves the
        // qualified name, including any occurrence inside the message text.
        mLogger.error("$className\n$message".replace("class ", ""), throwable)
        Log.e(className.simpleName, message, throwable)
        // The upload copy keeps the "class " prefix, and is written only after a context and
        // upload service have both been set.
        mAppContext?.let { mLogUploadService?.writeToFile(it, "$className\n$message", mlogServerUrl, mUdpLogPort, mMaxLogDays) }
    }

    /*
    Internal method to log messages to logger file.
     */
    private fun log(className: Class<*>, msg: String, level: Level) {
    	val message = encryptedMessage(msg)
        if(!checkStoragePermission()) return
        
        // Levels other than INFO, DEBUG, WARN and ERROR go to the file as info and to logcat as
        // verbose.
        if (level == Level.INFO) {
            mLogger.info("$className\n$message".replace("class ", ""))
            Log.i(className.simpleName, message)
        }
        else if (level == Level.DEBUG) {
            mLogger.debug("$className\n$message".replace("class ", ""))
            Log.d(className.simpleName, message)
        }
        else if (level == Level.WARN) {
            mLogger.warn("$className\n$message".replace("class ", ""))
            Log.w(className.simpleName, message)
        }
        else if (level == Level.ERROR) {
            mLogger.error("$className\n$message".replace("class ", ""))
            Log.e(className.simpleName, message)
        }
        else {
            mLogger.info("$className\n$message".replace("class ", ""))
            Log.v(className.simpleName, message)
        }
        mAppContext?.let { mLogUploadService?.writeToFile(it, "$className\n$message", mlogServerUrl, mUdpLogPort, mMaxLogDays) }
    }

    /**
     * Internal check to allow writing log file only when storage permission is provided by user.
     */
    private fun checkStoragePermission(): Boolean {
        return isStoragePermissionAvailable
    }

    /**
     * Returns UDP log upload service object
     */
    private fun getLogUploadService(logServerUrl: String, udpLogPort: Int, maxLogDays: Int): LogUploadService? {
        // if log server url or UDP Port is not configured, then upload service not needed.
        if(logServerUrl.isBlank() || udpLogPort == -1) return null

        // Check the validity of the url provided.
        var isValidUrl = true
        try {
            // The URL object is discarded; only whether parsing throws matters.
            URL(logServerUrl)
        }
        catch (e: MalformedURLException) {
            isValidUrl = false
        }

        // If not valid, return null
        if (!isValidUrl) return null

        // If url or port not in valid form then dont inject the upload service. Port must have 4 digits.
        val isValidPort = udpLogPort.toDigits().size == 4

        // A service is created only when the port has four digits according to toDigits.
        return if (isValidPort) {
            // Settings are stored only together with a new service, so a rejected configuration
            // leaves the previous URL, port and days in place.
            mlogServerUrl = logServerUrl
            mUdpLogPort = udpLogPort
            mMaxLogDays = maxLogDays
            LogUploadService()
        } else {
            null
        }
    }
    
}
