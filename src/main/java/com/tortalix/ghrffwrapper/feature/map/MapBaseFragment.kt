package com.tortalix.ghrffwrapper.feature.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.tortalix.ghrffwrapper.data.models.CbGeoConfiguration
import com.torrivo.data.datasources.impl.remote.RfDataSource
import java.io.File

/**
 * A map screen: offline tiles from the downloaded tiles folder, drawn marker labels and the tap
 * action of markers. Subclasses reload everything on reset and move to a place on zoom.
 */
abstract class MapBaseFragment : Fragment() {

    private var defaultZoom = DEFAULT_ZOOM

    inline fun <reified T : ViewModel> createViewModel(): T = ViewModelProvider(this).get(T::class.java)

    abstract fun reset()

    abstract fun zoom(data: Any?)

    /**
     * Draws the tiles unzipped under external storage's tiles folder (<zoom>/<x>/<y>.png) when the
     * configuration says tiles apply, keeps the camera within its zoom range and starts at its
     * origin ([latitude, longitude]) at its default zoom.
     */
    fun loadTiles(map: GoogleMap, configuration: CbGeoConfiguration) {
        val mapTile = configuration.mapTile
        if (configuration.tilesApplicable == true) {
            val folder = File(Environment.getExternalStorageDirectory(), RfDataSource.TILES_FOLDER)
            map.addTileOverlay(TileOverlayOptions().tileProvider(TileProvider { x, y, zoom ->
                val file = File(folder, "$zoom/$x/$y.png")
                if (file.exists()) Tile(TILE_SIZE, TILE_SIZE, file.readBytes()) else TileProvider.NO_TILE
            }))
        }
        mapTile?.minZoom?.let { map.setMinZoomPreference(it.toFloat()) }
        mapTile?.maxZoom?.let { map.setMaxZoomPreference(it.toFloat()) }
        defaultZoom = mapTile?.defaultZoom?.toFloat() ?: DEFAULT_ZOOM
        val lat = mapTile?.origin?.getOrNull(0)
        val lng = mapTile?.origin?.getOrNull(1)
        if (lat != null && lng != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), defaultZoom))
    }

    /**
     * A marker image: the icon (scaled to marker size) above the text and the sub content, which
     * are written in white on a dark rounded label.
     */
    fun writeOnDrawable(icon: Bitmap? = null, text: String? = null, subContent: String? = null): Bitmap {
        val density = resources.displayMetrics.density
        val pad = 4 * density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density; color = Color.WHITE }
        val lines = listOfNotNull(text, subContent)
        val iconSize = if (icon != null) 32 * density else 0f
        val lineHeight = paint.fontSpacing
        val width = maxOf(iconSize, lines.maxOfOrNull { paint.measureText(it) } ?: 0f) + 2 * pad
        val height = iconSize + lines.size * lineHeight + 2 * pad
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (lines.isNotEmpty()) {
            val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = LABEL_COLOR }
            canvas.drawRoundRect(RectF(0f, iconSize, width, height), pad, pad, background)
        }
        icon?.let {
            canvas.drawBitmap(Bitmap.createScaledBitmap(it, iconSize.toInt(), iconSize.toInt(), true), (width - iconSize) / 2, 0f, null)
        }
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, pad, iconSize + pad + (i + 1) * lineHeight - paint.descent(), paint)
        }
        return bitmap
    }

    /** A tap on a marker shows its title and brings the camera to it at the default zoom. */
    fun GoogleMap.addMarkersDynamicAction(fragment: MapBaseFragment) {
        setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, fragment.defaultZoom))
            true
        }
    }

    companion object {
        private const val TILE_SIZE = 256
        private const val DEFAULT_ZOOM = 10f
        private val LABEL_COLOR = Color.argb(200, 33, 33, 33)
    }
}
