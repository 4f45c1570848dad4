/*
 * Robolectric tests of the logger. They cover the date format, a logged entry reaching the log
 * file, an upload copy, and the viewer opened from the float head. They also check how the viewer
 * orders entries it parses from intent text.
 */
package com.garvorio.rapidlogger

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvorio.rapidlogger.common.global.toUtc
import com.garvorio.rapidlogger.feature.base.BaseLoggerActivity
import com.garvorio.rapidlogger.feature.log.LogDisplayActivity
import com.garvorio.rapidlogger.logger.RLog
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogViewerTest {

    /**
     * Reads the text of one view id from each row the RecyclerView has laid out, from top to
     * bottom.
     */
    private fun rowTexts(viewer: LogDisplayActivity, id: Int): List<String> {
        val list = viewer.findViewById<RecyclerView>(R.id.rvLogDetailsList)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun uploadCopyTimesAreTwentyFourHour() {
        // The expected hour 15, not 03, shows a 24-hour clock with the date in day-month-year
        // order.
        assertEquals("01-03-2024 15:30:00.000", Date(1709307000000L).toUtc())
    }

    @Test
    fun loggedEntryGoesToTheFileAndTheFloatHeadOpensItInTheViewer() {
        // Storage permissions are granted before the activity is built and the entry is written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val logger = Robolectric.buildActivity(BaseLoggerActivity::class.java).setup().get()
        RLog.w(javaClass, "secret")

        // The log file holds the class name on the line after the header. The upload copy in
        // filesDir/logUpload must be the only file there, and it ends with the Class's toString
        // form, which starts with "class ".
        assertTrue(File(RLog.STORAGE_PATH, RLog.textFileName).readText().contains(" | WARN |\n${javaClass.name}\n"))
        val uploadCopy = File(logger.filesDir, "logUpload").listFiles()!!.single().readText()
        assertTrue(uploadCopy.endsWith(" | $javaClass\n\n"))
        logger.onClickFloatHead()
        // The intent the float head started is replayed into a real LogDisplayActivity. Its single
        // row must show the path, the type WARN and an empty message column.
        val viewer = Robolectric.buildActivity(
            LogDisplayActivity::class.java, shadowOf(logger).nextStartedActivity).setup().get()
        assertEquals(listOf(javaClass.name), rowTexts(viewer, R.id.tvLogPath))
        assertEquals(listOf("WARN"), rowTexts(viewer, R.id.tvLogType))
        assertEquals(listOf(""), rowTexts(viewer, R.id.tvLogMessage))
    }

    @Test
    fun viewerListsNewestFirstByDateThenTime() {
        // Sorting as text would put 28-02 first. By date then time, the expected newest-first
        // order is b (02-03 01:00), then a (01-03 23:00), then c (28-02 12:00). The line after
        // each header fills the path column.
        val logData = listOf("01-03-2024 23:00:00.000 UTC" to "a", "02-03-2024 01:00:00.000 UTC" to "b",
            "28-02-2024 12:00:00.000 UTC" to "c")
            .joinToString("") { "${it.first} | INFO |\n${it.second}\n\n \n" }
        val intent = Intent(RuntimeEnvironment.getApplication(), LogDisplayActivity::class.java)
            .putExtra(BaseLoggerActivity.LOG_DATA, logData)
        val viewer = Robolectric.buildActivity(LogDisplayActivity::class.java, intent).setup().get()
        assertEquals(listOf("b", "a", "c"), rowTexts(viewer, R.id.tvLogPath))
    }
}
