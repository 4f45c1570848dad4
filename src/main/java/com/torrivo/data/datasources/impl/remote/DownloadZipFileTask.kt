/*
 * Runs as an AsyncTask that streams a downloaded response body to a file in a hidden ".tiles"
 * folder on external storage, then unzips it there. The background pass publishes (bytesRead,
 * totalBytes) pairs. The main-thread progress handler turns them into percentage strings for the
 * progress callback. Two marker pairs drive the outcome: (100, 100) starts the unzip, deletes the
 * zip and reports RESULT_SUCCESS, and (-1, -1) reports RESULT_FAILED.
 */
package com.torrivo.data.datasources.impl.remote

import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

class DownloadZipFileTask(private val zipFileName: String, private val result: (String) -> Unit, private val progress: (String) -> Unit) :
    AsyncTask<ResponseBody, Pair<Int, Long>, String>() {

    companion object {
        const val RESULT_SUCCESS = "RESULT_SUCCESS"
        const val RESULT_FAILED = "RESULT_FAILED"
    }

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg params: ResponseBody?): String? {
        // we will definitely have single input
        params[0]?.let { saveToDisk(it, zipFileName) }
        // The outcome is delivered only through the progress and result callbacks, so the task's
        // own result value is always null.
        return null
    }

    private fun saveToDisk(body: ResponseBody, filename: String) {
        try {
            // onProgressUpdate rebuilds this same folder and file path to find the zip, so the two
            // must stay in step.
            val destinationFile = File(Environment.getExternalStorageDirectory(), ".tiles")

            if (!destinationFile.isDirectory)
                destinationFile.mkdir()

            val file = File(destinationFile, filename)

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {

                val data = ByteArray(4096)
                val fileSize: Long = body.contentLength()
                var fileSizeDownloaded: Int = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                Log.d("Update", "File Size=$fileSize")

                while (true) {
                    val read = inputStream.read(data)

                    if (read == -1)
                        break

                    outputStream.write(data, 0, read)

                    fileSizeDownloaded += read

                    // Each chunk of up to 4096 bytes publishes the running total, which reaches
                    // the main thread through onProgressUpdate.
                    doProgress(Pair(fileSizeDownloaded, fileSize))

                    Log.d("UpDate", "Progress: $fileSizeDownloaded/$fileSize >>>> ${fileSizeDownloaded.toFloat() / fileSize}")
                }

                outputStream.flush()

                Log.d("Update", file.parent)

                // This marker pair, sent only after the loop finishes and the stream is flushed,
                // is what triggers the unzip.
                doProgress(Pair(100, 100L))

            } catch (e: IOException) {
                e.printStackTrace()

                // This failure marker reaches onProgressUpdate, which reports RESULT_FAILED.
                doProgress(Pair(-1, -1L))
                Log.d("Update", "Failed to save the file!")
            } finally {
                // Both streams are closed on success and failure. An IOException thrown while
                // closing reaches the outer catch, which reports failure directly.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("Update", "Failed to save the file!")
            result.invoke(RESULT_FAILED)
        }
    }

    override fun onProgressUpdate(vararg progressDetails: Pair<Int, Long>?) {
        if (progressDetails.isEmpty())
            return
        val pd = progressDetails[0] ?: return

        Log.d("API123", "${pd.second} ")

        // For the (100, 100) marker, the percentage block below also runs and sends "100" a second
        // time.
        if (pd.first == 100) {
            progress.invoke(pd.first.toString())
            Log.d("progressUpdate","Success")
            val destinationFile = File(Environment.getExternalStorageDirectory(), ".tiles")
            val file = File(destinationFile, zipFileName)
            // The zip is deleted and success is reported only once the unzip callback runs.
            UnzipUtility.unzip(file.absolutePath, destinationFile.absolutePath) {
                file.delete()
                result.invoke(RESULT_SUCCESS)
            }
        }

        // OkHttp reports -1 for an unknown length, so the guard skips the percentage in that case
        // and for the failure marker. For example, 2048 of 8192 bytes gives 0.25 * 100 = 25.
        if(pd.second > 0) {
            val currentProgress:Int = ((pd.first.toDouble() / pd.second) *100).toInt()
            progress.invoke(currentProgress.toString())
            Log.d("progressUpdate","update:$currentProgress")
        }

        if (pd.first == -1) {
            Log.d("progressUpdate","Failed")
            result.invoke(RESULT_FAILED)
        }
    }

    /**
     * publishProgress is protected, so saveToDisk reaches it through this wrapper.
     */
    fun doProgress(progressDetails: Pair<Int, Long>) {
        publishProgress(progressDetails)
    }
}
