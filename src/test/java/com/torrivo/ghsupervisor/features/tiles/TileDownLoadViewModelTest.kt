/*
 * Drives the offline tile download under Robolectric and reads the outcome from saved preferences,
 * the view model's status and the files on external storage. download() saves a geo configuration
 * with a zoom range into a fresh CbHelper, builds a TileDownLoadViewModel, waits for it to load
 * that configuration and then starts the download. waitFor() pumps the main looper until a
 * condition holds, because the view model's results arrive as posted callbacks. The first test
 * uses the logged-in dashboard instead and checks that the downloaded state is still shown after a
 * process restart.
 */
package com.torrivo.ghsupervisor.features.tiles

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tortalix.ghrffwrapper.data.models.CbGeoConfiguration
import com.tortalix.ghrffwrapper.data.models.MapTile
import com.torrivo.data.DatabaseManager
import com.torrivo.data.models.RemoteCompany
import com.torrivo.data.repos.RepoSharedPreferences
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.R
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServers

/** Offline tiles: each zoom level of the geo configuration from the company server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TileDownLoadViewModelTest {
    /**
     * A new temporary directory for each test, so each CbHelper opened on it starts with an empty
     * database.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Created on first use inside a test; download() writes through these preferences and the
     * assertions read them back.
     */
    private val prefs by lazy { RepoSharedPreferences() }

    companion object {
        /**
         * The servers start once for the whole class and stop after its last test.
         */
        @BeforeClass @JvmStatic
        fun startServer() = AppDriver.startServers()

        @AfterClass @JvmStatic
        fun stopServer() = AppDriver.stopServers()
    }

    /** Downloads the levels minZoom..maxZoom and waits until the last is saved or one fails. */
    private fun download(minZoom: Int, maxZoom: Int): TileDownLoadViewModel {
        // The map helper reads the newest CbHelper, so this one is opened after the app's.
        DatabaseManager.cbHelper
        val helper = CbHelper(folder.root)
        // The saved company carries the URL that StubServers reports; the other fields are left
        // empty.
        prefs.saveCompanyDetails(RemoteCompany("Demo", "DEMO", StubServers.baseUrl(), "", "", "", ""))
        val latch = CountDownLatch(1)
        // tilesApplicable is true and the tile range is exactly minZoom..maxZoom, so maxZoom is
        // the highest level the download can record.
        val config = CbGeoConfiguration(mapTile = MapTile(minZoom = minZoom, maxZoom = maxZoom), tilesApplicable = true)
        // Saved under the id "geo"; the latch is released on success and on error alike, so the
        // test goes on either way.
        DeQuery.from(helper).save(Any::class.java, config.apply { _id = "geo" }, object : DeQuery.CbModelCallback<Any> {
            override fun onResponse(model: Any) = latch.countDown()
            override fun onError(errorCode: Int, errorMessage: String) = latch.countDown()
        })
        // Blocks until the save callback runs or 10 seconds pass.
        latch.await(10, TimeUnit.SECONDS)
        val viewModel = TileDownLoadViewModel(RuntimeEnvironment.getApplication())
        // gpsConfigs becomes non-null some time after construction, and downloadFiles() is called
        // only after that.
        waitFor { viewModel.gpsConfigs != null }
        viewModel.downloadFiles()
        // Either outcome ends the wait: preferences report maxZoom as downloaded, or the status
        // reads failed. For download(15, 16) the failure ends it, with 15 still stored.
        waitFor { prefs.getDownloadedTileLevel() == maxZoom || viewModel.getDownLoadStatus() == "STATUS_DOWNLOAD_FAILED" }
        return viewModel
    }

    /**
     * Polls every 20 ms for up to 20 seconds and idles the main looper on each pass so that posted
     * work runs. It never asserts, so callers check the condition themselves. The final idle runs
     * callbacks posted after the last check, before the caller asserts.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDashboardShowsTheDownloadUntilEachZoomLevelLandsAsTiles() {
        val icon = AppDriver.logIn().get().findViewById<ImageView>(R.id.ivTileDownloadStatus)
        // Both must hold: level 15 recorded in preferences and the status icon switched to the
        // downloaded drawable.
        AppDriver.awaitThat { prefs.getDownloadedTileLevel() == 15 && shadowOf(icon.drawable).createdFromResId == R.drawable.ic_dowbnloaded }
        // Exactly one shown dialog holds the download-in-background button; single() fails if
        // there are none or several.
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.btnDownloadInBackground) != null }
        // Fed each status, it closes itself once the last level is in.
        AppDriver.awaitThat { !dialog.isShowing }
        // 2/2 is the last progress text the dialog showed before it closed.
        assertEquals("Downloading file: 2/2", dialog.findViewById<TextView>(R.id.tvLevelProgress).text.toString())
        // The tiles are written as files under .tiles in external storage, and both of these paths
        // must exist as regular files.
        val tiles = File(Environment.getExternalStorageDirectory(), ".tiles")
        assertTrue(File(tiles, "14/13800/9200.png").isFile)
        assertTrue(File(tiles, "15/27600/18400.png").isFile)
        // The next start finds the tiles in and says so as the header opens.
        AppDriver.endProcess()
        val again = AppDriver.logIn().get().findViewById<ImageView>(R.id.ivTileDownloadStatus)
        assertEquals(R.drawable.ic_dowbnloaded, shadowOf(again.drawable).createdFromResId)
    }

    @Test
    fun aCompanyWithoutGeoConfigurationHasNoTilesToDownload() {
        // The newest CbHelper, which the map helper reads, is an empty database.
        DatabaseManager.cbHelper
        // Nothing is saved into this database, so the view model finds no geo configuration.
        CbHelper(folder.root)
        var answered = false
        // answered becomes true only when isTilesApplicable emits null. If that never happens,
        // waitFor gives up after 20 seconds and assertTrue fails.
        TileDownLoadViewModel(RuntimeEnvironment.getApplication()).isTilesApplicable.observeForever { answered = it == null }
        waitFor { answered }
        assertTrue(answered)
    }

    @Test
    fun aFailedLevelIsReportedAndTheLastGoodLevelKept() {
        // Level 16 is never recorded, so download() returns here on the failed status.
        val viewModel = download(15, 16)
        assertEquals("STATUS_DOWNLOAD_FAILED", viewModel.getDownLoadStatus())
        assertEquals("RESULT_FAILED", viewModel.tileStatus?.status)
        // After the failure, the stored level stays at 15, the last level completed.
        assertEquals(15, prefs.getDownloadedTileLevel())
    }
}
