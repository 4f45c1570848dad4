package com.torrivo.data.datasources.impl.remote

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object UnzipUtility {
    private const val BUFFER_SIZE = 4096

    /**
     * Extracts a zip file specified by the zipFilePath to a directory specified by
     * destDirectory (will be created if does not exists); onExtracted runs once extraction has ended
     */
    fun unzip(zipFilePath: String, destDirectory: String, onExtracted: () -> Unit = {}) {
        val job = Job()
        // Returns at once; extraction runs on the IO dispatcher and onExtracted follows it.
        CoroutineScope(Dispatchers.IO + job).launch {
            try {
                val destDir = File(destDirectory)
                if (!destDir.exists()) {
                    // mkdir creates only the last level, so the parent of destDirectory must
                    // already exist.
                    destDir.mkdir()
                }
                val zipIn = ZipInputStream(FileInputStream(zipFilePath))
                var entry: ZipEntry? = zipIn.getNextEntry()
                // iterates over entries in the zip file
                while (entry != null) {
                    val filePath = destDirectory + File.separator + entry.getName()
                    // entries that would resolve outside the destination directory are skipped
                    val insideDest = File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)
                    if (!entry.isDirectory()) {
                        if (!entry.getName().contains("__MACOSX/") && insideDest) {
                            // if the entry is a file, extracts it
                            extractFile(zipIn, filePath)
                        }
                    } else {
                        if (!entry.getName().contains("__MACOSX/") && insideDest) {
                            // if the entry is a directory, make the directory
                            val dir = File(filePath)
                            dir.mkdirs()
                        }
                    }
                    zipIn.closeEntry()
                    entry = zipIn.getNextEntry()
                }
                zipIn.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onExtracted()
            job.complete()
        }
    }

    /**
     * Extracts a zip entry (file entry)
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun extractFile(zipIn: ZipInputStream, filePath: String) {
        val bos = BufferedOutputStream(FileOutputStream(filePath))
        val bytesIn = ByteArray(BUFFER_SIZE)
        var read = 0
        // Kotlin assignments are not expressions, so the lambda stores the count and yields it for
        // the -1 end check.
        while ({ read = zipIn.read(bytesIn); read }() != -1) {
            bos.write(bytesIn, 0, read)
        }
        bos.close()
    }
}
