/*
 * Collects app-wide helpers: a key derivation that turns a Password into a Base64 string,
 * build-type and emulator checks, date parsing and duration text, device identification, file and
 * asset access, a multi-tap touch listener, and small list, number and string extensions. The
 * functions share no state except the id file on external storage, which getDeviceId reads first
 * and writes only when nothing could be read. getHash is marked suspend but does all its MAC work
 * on the calling thread, building its output block by block through encryption and intToByteArray.
 */
package com.torrivo.ghsupervisor.common

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.torrivo.data_engine.utilites.getTimeInServerFormat
import com.torrivo.data_engine.utilites.toDate
import com.torrivo.ghsupervisor.BuildConfig
import com.garvorio.rapidlogger.logger.RLog

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.ceil
import kotlin.math.pow

const val ALGORITHM = "HmacSHA1"
const val UTF_8_FORMAT = "UTF-8"

/**
 * Derives password.hashLength bytes by running encryption once per 20-byte block, with blocks
 * numbered from 1. It appends the blocks, cuts the result to the requested length and
 * Base64-encodes it without line breaks. Any exception during derivation is rethrown wrapped in a
 * RuntimeException.
 */
suspend fun getHash(password: Password): String? {

    val returnArray = ByteArrayOutputStream()

    try {
        val keyLength = password.hashLength

        if (keyLength > ((2.0.pow(32.0) - 1) * 20).toInt()) {
            throw IllegalArgumentException("derived key too long")
        }

        // Gives the number of 20-byte HMAC-SHA1 blocks, rounded up: a hashLength of 32 gives
        // ceil(1.6) = 2 blocks, or 40 bytes, and the copy below keeps the first 32.
        val l = ceil(password.hashLength / 20.0).toInt()

        for (i in 1..l) {
            encryption(password.password, password.salt, password.iterations, i)?.let { digest ->
                returnArray.write(digest)
            }
        }
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

    val bufLen = password.hashLength
    val buf = ByteArray(bufLen)
    // Copies exactly hashLength bytes; the rounded-up block count makes the stream at least that
    // long.
    System.arraycopy(returnArray.toByteArray(), 0, buf, 0, bufLen)
    return Base64.encodeToString(buf, Base64.NO_WRAP)

}

/**
 * Computes block i. The first round MACs the salt followed by the 4-byte block index, each later
 * round MACs the previous round's output, and acc holds the XOR of all round outputs. The password
 * bytes are the HMAC key for every round.
 */
private fun encryption(password: String, salt: String, iterations: Int, i: Int): ByteArray? {

    val signingKey = SecretKeySpec(password.toByteArray(Charset.forName(UTF_8_FORMAT)), ALGORITHM)
    var mac = Mac.getInstance(signingKey.algorithm)
    mac.init(signingKey)
    var acc: ByteArray? = null
    var ui: ByteArray? = null
    for (j in 0 until iterations) {
        if (j == 0) {
            val data = salt.toByteArray(Charset.forName(UTF_8_FORMAT))
            val iBytes = intToByteArray(i)

            val bytes = ByteArray(data.size + iBytes.size)
            System.arraycopy(data, 0, bytes, 0, data.size)
            System.arraycopy(iBytes, 0, bytes, data.size, iBytes.size)

            ui = mac.doFinal(bytes)

            acc = ui
            mac.reset()

        } else {

            ui = mac.doFinal(ui) // U2 || U3 || U4 || ...
            mac.reset()

            // Folds the new round into the accumulator byte by byte; both arrays have the 20-byte
            // MAC length.
            for (k in acc!!.indices) {
                acc[k] = (acc[k].toInt() xor ui!![k].toInt()).toByte()
            }
        }
    }
    return acc
}

/**
 * Encodes the block index as 4 bytes with the most significant byte first, so 1 becomes 00 00 00
 * 01.
 */
private fun intToByteArray(value: Int): ByteArray = ByteBuffer.allocate(4).run {
    order(ByteOrder.BIG_ENDIAN)
    putInt(value)
    array()
}

/**
 * Compares the build type without regard to case; isDevOrQA also accepts "qa".
 */
fun isDev(): Boolean = BuildConfig.BUILD_TYPE.equals("debug", false)
fun isDevOrQA(): Boolean =
    BuildConfig.BUILD_TYPE.equals("debug", false) || BuildConfig.BUILD_TYPE.equals(
        "qa",
        false
    )

/**
 * Parses with toDate, formats the result with getTimeInServerFormat and parses that string again;
 * returns null when the first parse gives null.
 */
fun String.localToUtc(): Date? {
    return toDate(this)?.let { dateLocalTime ->
        toDate(getTimeInServerFormat(dateLocalTime))
    }
}

fun String.localToUtcTimeStamp(): String? {

    // Parses with DateUtils.timeZone passed for both zone arguments, then formats the result in
    // the server format; returns null if parsing gives null.
    return toDate(this, DateUtils.timeZone, DateUtils.timeZone)?.let {
        getTimeInServerFormat(it)
    }
}

// Reads the id saved in external storage, or saves the current Android id there and returns it.
fun getDeviceId(context: Context): String {
    // Holds the directory path, ending in a separator, that both local functions below use.
    val externalDirDelegate: StringBuilder =
        StringBuilder(Environment.getExternalStoragePublicDirectory(".torriVo").toString())
            .append(File.separator)

    fun writeToFile(data: String) {
        try {
            // Creates the directory if needed. IO errors are swallowed, so a failed write only
            // means the id is not saved.
            File(externalDirDelegate.toString()).mkdirs()
            val fileWriter = FileWriter(File(externalDirDelegate.toString(), "uniqueId.txt"))
            fileWriter.write(data)
            fileWriter.close()
        } catch (e: IOException) {
        }
    }

    // Joins all lines of the file without separators; returns null when the file cannot be opened
    // or read.
    fun readFromFile(): String? {
        val text = StringBuilder()
        try {
            val br = BufferedReader(FileReader(File(externalDirDelegate.toString(), "uniqueId.txt")))
            br.use {
                var line: String? = br.readLine()
                while (line != null) {
                    text.append(line)
                    line = br.readLine()
                }
            }
            return text.toString()
        } catch (e: IOException) {
        }
        return null
    }

    val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val savedId = readFromFile()
    // A saved value wins over the current ANDROID_ID, so the id stays fixed for as long as the
    // file survives.
    return if (savedId != null) savedId else {
        writeToFile(id)
        id
    }
}

//This will return manufacturer and model name of device from where app is running.
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return "$manufacturer $model"
}

//This will return my app manifest version
fun getVersionName(context: Context): String? {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    } catch (e: Exception) {
        null
    }
}

fun getRandomUDID(): String = UUID.randomUUID().toString()

/** A new random UUID string on every read (its JVM getter would clash with [getRandomUDID]). */
val randomUDID: String
    @JvmName("randomUDID") get() = getRandomUDID()

fun getRandomLong(): Long = Random().nextLong()

/**
 * Formats end minus start as whole hours plus the remaining minutes: a diff of 5,400,000 ms gives
 * 1 hour and 90 - 60 = 30 minutes, or "1H 30M". An unparseable time falls back to the current
 * moment, and the numbers are not zero-padded. An end before the start gives negative numbers.
 */
fun getDuration(startTime: String?, endTime: String?): String {
    if (startTime == null || endTime == null) {
        return "00H 00M"
    }
    val startDate = toDate(startTime) ?: Date()
    val endDate = toDate(endTime) ?: Date()
    return startDate.let { start ->
        endDate.let { end ->
            val diff = end.time - start.time
            (TimeUnit.MILLISECONDS.toHours(diff).toString() + "H " + (TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(diff)
            )).toString() + "M")
        }
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network info counts as offline.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}


/**
 * Executes a block of code when the view is tapped the specified number of times consecutively.
 */
fun View.onTap(count: Int, block: () -> Unit) {
    // The tap counter and press start live in this closure, so each call to onTap starts fresh and
    // replaces any earlier touch listener.
    var tapCount = 0
    var prevTap = 0L
    setOnTouchListener { v, event ->
        val current = System.currentTimeMillis()
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> prevTap = current // set down timestamp
            MotionEvent.ACTION_UP -> {
                // Only the length of each press is checked. A press up to the system tap timeout
                // counts, a longer one resets the run, and the gap between taps has no limit. With
                // count 3, three short presses run block and clear the counter.
                if (current - prevTap <= ViewConfiguration.getTapTimeout()) {
                    tapCount++
                } else {
                    tapCount = 0
                }
                RLog.d(javaClass, "$tapCount")
                when {
                    tapCount == count -> {
                        block()
                        tapCount = 0
                    }
                    tapCount > count -> tapCount = 0
                }
            }
        }
        // Returning true consumes every touch event, so the view's own touch handling does not
        // run.
        true
    }
}

fun deleteAppDataInstall(context: Context) {
    try {
        val packageName = context.packageName
        val runtime = Runtime.getRuntime()
        // Runs the package manager's clear command for this app in a separate process; failures
        // are only printed.
        runtime.exec("pm clear $packageName")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun getAssetJsonData(context: Context, fileName: String): String? {
    val json: String

    try {
        val inputStream = context.assets.open(fileName)
        val size = inputStream.available()

        val buffer = ByteArray(size)

        inputStream.use { it.read(buffer) }

        // Decodes the buffer as UTF-8; an IOException while opening or reading returns null
        // instead.
        json = String(buffer, Charsets.UTF_8)

    } catch (ex: IOException) {
        ex.printStackTrace()
        return null
    }

    return json
}

fun getFile(directory: String, fileName: String): File {
    // Builds the directory under the external storage root and creates it if missing; the returned
    // file itself is not created.
    val file: File =
        File("""${Environment.getExternalStorageDirectory()}${File.separator}$directory${File.separator}""")
    file.mkdirs()
    return File(file, fileName)
}

fun String?.toLowerCaseDefault() = this?.lowercase(Locale.getDefault())

/**
 * Checks common emulator build properties. Because && binds tighter than ||, brand and device must
 * both start with "generic" for that pair to count.
 */
fun isProbablyAnEmulator() =
    (Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.BOARD == "QC_Reference_Phone"
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.HOST.startsWith("Build") || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith(
        "generic"
    )
            || "google_sdk" == Build.PRODUCT)


/**
 * A null receiver and malformed text both give null.
 */
fun String?.toSafeFloat(): Float? = try {
    this?.toFloat()
} catch (e: NumberFormatException) {
    null
}

fun String?.toSafeDouble(): Double? = try {
    this?.toDouble()
} catch (e: NumberFormatException) {
    null
}

fun getFormattedDate(date: String?): Date? {
    val milliSecondServerFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val secondServerFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    // Tries the pattern with milliseconds first, then the one without. Both patterns match a
    // literal Z and read the time as UTC. Returns null for null input or when neither pattern
    // parses.
    date ?: return null

    var format = SimpleDateFormat(milliSecondServerFormat, Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(date)
    } catch (e: ParseException) {
        try {
            format = SimpleDateFormat(secondServerFormat, Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * The callback gets null when the instance id task fails; otherwise it gets the task's token,
 * which may itself be null.
 */
fun getFcmToken(res: (fcmToken: String?) -> Unit) {
    FirebaseInstanceId.getInstance().instanceId
        .addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Failed FCM token", "getInstanceId failed", task.exception)
                res(null)
                return@OnCompleteListener
            }
            // Get new Instance ID token
            val fcmToken = task.result?.token
            Log.d("fcmToken", "token received: ${fcmToken != null}")
            res(fcmToken)
        })
}

fun <T> MutableList<T>.addAllLists(vararg lists: List<T>) {
    for (list in lists) {
        addAll(list)
    }
}

/**
 * Skips null and empty lists and keeps the input order; the result is a new list.
 */
fun <T> mergeLists(vararg lists: List<T>?): List<T> {
    val merged = mutableListOf<T?>()
    for (list in lists) {
        list?.let { if (it.isNotEmpty()) merged.addAll(it) }
    }
    return merged as List<T>
}

/**
 * Formats with String.format in the default locale: 3.14159.getDecimalNumber(2) gives "3.14", and
 * a non-numeric receiver throws.
 */
fun Any.getDecimalNumber(count: Int) = String.format("%.${count}f", this)

/**
 * Returns the receiver unchanged. Reading it after a when makes that when an expression, so the
 * compiler requires every case to be handled.
 */
val <T> T.exhaustive: T
    get() = this
