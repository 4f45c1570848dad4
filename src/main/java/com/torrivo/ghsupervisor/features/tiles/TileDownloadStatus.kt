/*
 * Mutable string snapshot of one tile download's progress, file position and result.
 */
package com.torrivo.ghsupervisor.features.tiles

data class TileDownloadStatus(
        var progress: String? = null,
        var totalFiles: String? = null,
        var currentFile: String? = null,
        var status: String? = null
)
