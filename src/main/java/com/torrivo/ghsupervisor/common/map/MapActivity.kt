/*
 * Waits for the map attachment bytes from MapViewModel, passes them to MapUtils.saveMapToFile as a
 * stream, calls VVISIONENGINELib.setAssetsPath with the app assets and files directory path, then
 * adds an OpenGLES2SurfaceView to the mapLayout container. The view is created up front but
 * attached only when a non-null value arrives.
 */
package com.torrivo.ghsupervisor.common.map

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.common.ViewModelFactory

import java.io.ByteArrayInputStream

class MapActivity : AppCompatActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { MapViewModel(application) }).get(MapViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        init()
        viewModel
    }

    fun init(){
        val mView = OpenGLES2SurfaceView(this)
        mView.preserveEGLContextOnPause = true
        viewModel.obsInputStream.observe(this){
            // Null values, including the initial empty state, are skipped, so nothing is saved or
            // attached until bytes arrive.
            if(it != null){
                MapUtils.saveMapToFile(ByteArrayInputStream(it), this)
                VVISIONENGINELib.setAssetsPath(assets, filesDir.absolutePath)
                findViewById<FrameLayout>(R.id.mapLayout).addView(mView)
            }
        }
    }
}
