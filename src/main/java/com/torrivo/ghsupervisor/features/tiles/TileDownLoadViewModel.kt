/*
 * Downloads map tiles one zoom level at a time and reports progress to observers through a
 * single-event LiveData. The init block loads the geo configuration on the IO scope and posts
 * whether tiles apply. downloadFiles reads its zoom bounds from that configuration, so it falls
 * back to levels 10 to 15 until the lookup has finished or when it failed. Each level that
 * succeeds is saved to shared preferences. The first level that fails stops the loop, and the next
 * call resumes at that level.
 */
package com.torrivo.ghsupervisor.features.tiles

import android.app.Application
import android.os.Environment
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.data.db.task.DataSourceGoogleMapImpHelper
import com.tortalix.ghrffwrapper.data.models.CbGeoConfiguration
import com.torrivo.data.DatabaseManager
import com.torrivo.ghsupervisor.common.SingleLiveEvent
import com.torrivo.ghsupervisor.features.base.BaseViewModel

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TileDownLoadViewModel(app: Application) : BaseViewModel(app) {
    private val mOpenStreetHelper: DataSourceGoogleMapImpHelper by lazy {
        DataSourceGoogleMapImpHelper()
    }
    /**
     * Null until the init lookup finishes, and it stays null when the lookup throws.
     */
    var gpsConfigs: CbGeoConfiguration? = null
    /**
     * One instance is shared by the level loop and the download callbacks, and setData posts that
     * same object each time.
     */
    var tileStatus: TileDownloadStatus? = null
    val obsTileStatus = SingleLiveEvent<TileDownloadStatus>()
    val isTilesApplicable = MutableLiveData<Boolean>()

    fun downloadFiles() {
        ioScope.launch {
            val minZoomLevel = gpsConfigs?.mapTile?.minZoom ?: 10
            val maxZoomLevel = gpsConfigs?.mapTile?.maxZoom ?: 15
            // Empties this directory before any level is fetched.
            val zipFile = File(Environment.getExternalStorageDirectory(), ".ZIP")
            if (zipFile.isDirectory) {
                var files = zipFile.list()
                // get a list of the files in the directory
                for (file in files) {
                    // construct the file structure
                    var old = File(zipFile, file)
                    // delete file
                    old.delete()
                }
            }

            // Posts the current tileStatus from its own coroutine, so the download callbacks never
            // wait on the post.
            val setData: () -> Unit = {
                GlobalScope.launch {
                    obsTileStatus.postValue(tileStatus)
                }
            }
            // A saved level of 0 means nothing has been downloaded yet; otherwise the loop resumes
            // after the last saved level. For example, with a minimum of 10 and a saved level of
            // 12, it starts at 13.
            var startFrom = if (repoSharedPreferences.getDownloadedTileLevel() == 0)
                minZoomLevel
            else
                repoSharedPreferences.getDownloadedTileLevel() + 1
            tileStatus = TileDownloadStatus().apply {
                // Counts zoom levels, not files: 10 through 15 gives "6".
                totalFiles = (maxZoomLevel - minZoomLevel + 1).toString()
            }
            while (startFrom <= maxZoomLevel) {
                val downLoadStatus = downloadTileLevel(startFrom, minZoomLevel, setData)
                // A level is saved only on success, so a failed level is retried on the next call.
                if (downLoadStatus)
                    repoSharedPreferences.saveDownloadTileLevel(startFrom)
                else
                    break
                startFrom++
            }
        }

    }

    private suspend fun downloadTileLevel(
        zoom: Int,
        minZoomLevel: Int,
        setData: () -> Unit
    ): Boolean {
        // This is the 1-based position of the level in the range: zoom 12 with a minimum of 10
        // gives 3.
        val tileFile = zoom - minZoomLevel + 1
        tileStatus?.apply {
            currentFile = (tileFile).toString()
            progress = "0"
            status = null
            setData()
        }

        saveDownloadStatus("STATUS_DOWNLOADING")


        // Turns the callback API into a suspend call that resumes true only for "RESULT_SUCCESS".
        // Progress callbacks only update and post the status.
        return suspendCoroutine { cont ->
            repoRetrofit.downLoadTileFiles(zoom,
                { result: String? ->
                    try {
                        Log.d("STATUS", "STATUS::::" + result)
                        if (result == "RESULT_SUCCESS") {
                            saveDownloadStatus("STATUS_DOWNLOADED")
                        } else {
                            saveDownloadStatus("STATUS_DOWNLOAD_FAILED")
                        }
                        tileStatus?.status = result
                        setData()
                        cont.resume(result == "RESULT_SUCCESS")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                },
                { progress: String? ->
                    tileStatus?.progress = progress
                    setData()
                })
        }

    }

    /**
     * Suspends until the equipment locations, fetched in the caller's scope, have been handed to
     * RFFFormRender.
     */
    suspend fun getSetLastKnownEquipment(coroutineScope: CoroutineScope)  {

        return suspendCoroutine { cont->
            coroutineScope.launch {
                RFFFormRender.instance().setLastKnownEquipmentList(
                        repoRetrofit.getEquipmentsLastKnownLocations()
                )
                cont.resume(Unit)

            }

        }

    }

    init {
        ioScope.launch {
            // The helper is set before the geo configuration lookup that follows it.
            RFFFormRender.instance().setHelper(DatabaseManager.cbHelper)
            // A company without a geo configuration has no tiles (the lookup throws for it).
            gpsConfigs = runCatching { this@TileDownLoadViewModel.mOpenStreetHelper.getGeoConfiguration() }.getOrNull()
            // Posts null when no configuration was found.
            isTilesApplicable.postValue(gpsConfigs?.tilesApplicable)
        }
    }

    fun saveDownloadStatus(status: String) {
        repoSharedPreferences.saveDownloadStatus(status)

    }

    fun getDownLoadStatus(): String? {
        return repoSharedPreferences.getDownloadStatus()

    }

}
