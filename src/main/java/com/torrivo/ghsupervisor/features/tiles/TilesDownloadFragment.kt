/*
 * Dialog that shows tile download progress: callers push a status snapshot through setData, which
 * stores it and redraws the file counter and percentage texts. onViewCreated wires the background
 * button to dismiss and redraws any snapshot already stored. The dialog also closes itself once
 * the current file equals the total and the status is RESULT_SUCCESS.
 */
package com.torrivo.ghsupervisor.features.tiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.torrivo.ghsupervisor.R

class TilesDownloadFragment : DialogFragment() {
    private var mTileDownloadStatus: TileDownloadStatus? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?  = inflater.inflate(R.layout.fragment_tiles_download, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnDownloadInBackground = requireView().findViewById<MaterialButton>(R.id.btnDownloadInBackground)
        btnDownloadInBackground?.apply {
            setOnClickListener { dismiss() }
        }
        // Redraws a snapshot already held by this instance when the view is created again.
        if (mTileDownloadStatus != null) {
            updateUI()
        }
    }

    private fun updateUI() {
        val pBar = requireView().findViewById<ProgressBar>(R.id.pBar)
        // Hides the progress bar once status figures are shown.
        pBar?.visibility = View.GONE
        val tvLevelProgress = requireView().findViewById<TextView>(R.id.tvLevelProgress)
        tvLevelProgress?.text = "Downloading file: ${mTileDownloadStatus?.currentFile}/${mTileDownloadStatus?.totalFiles}"

        val tvProgress = requireView().findViewById<TextView>(R.id.tvProgress)
        tvProgress?.text = "${mTileDownloadStatus?.progress}% download"
        // Close the dialog once the last file has been downloaded successfully
        if (mTileDownloadStatus?.currentFile == mTileDownloadStatus?.totalFiles) {
            // Both counts are compared as strings, so "5"/"5" with RESULT_SUCCESS dismisses, while
            // "3"/"5" or a different status on the last file keeps the dialog open.
            if (mTileDownloadStatus?.status == "RESULT_SUCCESS") {
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {

        super.show(manager, tag)
    }

    /**
     * Must be called while the view exists, because updateUI reads it through requireView.
     */
    fun setData(tileDownloadStatus: TileDownloadStatus) {
        mTileDownloadStatus = tileDownloadStatus
        updateUI()
    }


}
