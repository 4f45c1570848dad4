/*
 * Callback fired once a gallery or camera image has been written to the shared image file.
 */
package com.torrivo.ghsupervisor.features.profile.picker

interface ImageCaptureListener {
    fun isCaptured()
}
