package com.garvorio.rapidlogger.common

import java.io.File

object Utils {

    /**
     * The whole text of the file with its line breaks. A missing file throws
     * FileNotFoundException (an IOException); a path that is no plain file, such as a directory,
     * throws IllegalArgumentException.
     */
    fun readTextFile(file: File): StringBuilder {
        require(!file.exists() || file.isFile) { "${file.path} is not a file." }
        return StringBuilder(file.readText())
    }
}
