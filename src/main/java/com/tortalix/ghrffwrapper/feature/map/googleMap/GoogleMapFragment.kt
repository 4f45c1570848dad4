/*
 * Shows a fragment that draws data from the view model on a Google map: markers, geofence circles
 * and polygons, and map tiles. The view model is asked for geofence configuration and data only
 * after the map fragment hands over the map in onMapReady. Observers registered in onViewCreated
 * then draw each emitted list on the stored map, and they draw nothing while that map is still
 * null. reset clears the map and asks for everything again. zoom gets one location fix through a
 * fused location callback, which onDestroyView unregisters.
 */
package com.tortalix.ghrffwrapper.feature.map.googleMap

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.tortalix.ghrffwrapper.R
import com.tortalix.ghrffwrapper.data.models.CbGeoFence
import com.tortalix.ghrffwrapper.feature.map.MapBaseFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class GoogleMapFragment : MapBaseFragment(), OnMapReadyCallback {

    companion object {
        const val DATA_MILL_SEC = 30000L
        const val REQUEST_CODE = 200
        const val PERMISSION_REQUEST_CODE = 100
    }

    /**
     * Set only in onMapReady, and every drawing path reads it through a null check, so nothing is
     * drawn before the map exists.
     */
    private var mMap: GoogleMap? = null

    /**
     * Holds the callback that is currently registered with the fused client, so that a repeated
     * zoom request and onDestroyView can unregister it.
     */
    private var locationCallback: LocationCallback? = null

    private val job: Job by lazy { Job() }
    private val ioScope by lazy {
        CoroutineScope(
            job + Dispatchers.IO
        )
    }

    private val viewModel by lazy { createViewModel<GoogleMineMapViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.activity_google_maps,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is a child fragment of this layout, so it is looked up through
        // childFragmentManager; if it is not found, onMapReady never runs and no data is
        // requested.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        view.findViewById<View>(R.id.ivCloseMap).setOnClickListener { parentFragmentManager.popBackStack() }
        // The permission result is not awaited here, so zoom checks the location permission again
        // before it uses location.
        requestPermission()
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        observers()
    }

    private fun requestPermission() {
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            PERMISSION_REQUEST_CODE
        )

    }

    override fun onMapReady(map: GoogleMap?) {
        // A null map leaves mMap unset, but data is still requested below; the observers then skip
        // drawing.
        map?.let {
            it.uiSettings.isZoomControlsEnabled = true
            mMap = map
        }
        // Data is requested here, after the map is stored, so that the lists emitted in response
        // have a map to draw on.
        viewModel.getGeoFenceConfiguration()
        viewModel.getData()
    }


    private fun observers() {
        viewModel.obsOSMMarkerList.observe(viewLifecycleOwner) {
            // A null list is ignored; each item adds a new marker and earlier markers are kept.
            it?.forEach { item ->
                addMarkersDynamic(item)
            }
        }

        viewModel.obsGeoFenceList.observe(viewLifecycleOwner) {
            it?.forEach { item ->
                if (item.fence?.geometry?.type == "Point")
                    mMap?.let { it1 -> addCircle(it1, item) }
                else if (item.fence?.geometry?.type == "Polygon")
                    mMap?.let { it1 -> addPolygon(it1, item) }
            }
        }


        viewModel.obsGeoConfig.observe(viewLifecycleOwner) {
            it?.let {
                // Missing zoom values are filled in before tiles load, and the emitted config
                // object itself is changed: a tile config with only maxZoom 18 ends as maxZoom 18,
                // minZoom 10, defaultZoom 10.
                mMap?.let { maps ->
                    it.mapTile?.maxZoom = it.mapTile?.maxZoom ?: 15
                    it.mapTile?.minZoom = it.mapTile?.minZoom ?: 10
                    it.mapTile?.defaultZoom = it.mapTile?.defaultZoom ?: 10
                    loadTiles(maps, configuration = it)
                }
            }
        }

    }

    private fun addMarkersDynamic(markerItem: OPMarker) {
        val latLng = LatLng(
            markerItem.lat,
            markerItem.lang
        )


        mMap?.let { map ->
            val marker = map.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(markerItem.markerName)
            )
            // Plain markers get an icon bitmap only when they have an icon and otherwise keep the
            // default pin; location markers always get a bitmap drawn from their name and material
            // name.
            if (!markerItem.isLocation) {
                if (markerItem.icon != null) {
                    val bitmap = writeOnDrawable(markerItem.icon)
                    marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
            } else {
                val bitmap = writeOnDrawable(
                    text = markerItem.markerName,
                    subContent = markerItem.materialName
                )
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            }

            // Called once for each marker added, with this fragment passed in.
            map.addMarkersDynamicAction(this)
        }
    }

    /**
     * Called only for "Point" geometry, so coordinates are read as a flat pair: [151.2, -33.9]
     * gives latitude -33.9 and longitude 151.2.
     */
    private fun addCircle(mMap: GoogleMap, item: CbGeoFence) {
        // Point coordinates are stored as [longitude, latitude]
        var sydney = LatLng(
            (item.fence?.geometry?.coordinates as List<Double>)[1],
            item.fence.geometry.coordinates[0]
        )
        // The stroke color is parsed from the fence's innerCircle style string; if any link in
        // that chain is null, the fixed default color is used instead.
        val strokeColor =
            item.fence.properties?.styles?.color?.innerCircle?.toColorInt()
                ?: Color.parseColor("#6A0DAD")
        // The radius is set only when the fence has one, and otherwise CircleOptions keeps its
        // default; zIndex 1 keeps the outline above shapes left at the default zIndex 0.
        mMap.addCircle(
            CircleOptions()
                .center(sydney)
                .apply { item.fence.properties?.radius?.let { radius(it) } }
                .strokeColor(strokeColor)
                .strokeWidth(4F)).apply {
            zIndex = 1F
        }
        // The centre marker uses the location name as its title and also as the text drawn into
        // its icon.
        mMap.addMarker(
            MarkerOptions()
                .position(sydney)
                .title(item.location?.locationName)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        writeOnDrawable(
                            text = item.location?.locationName
                        )
                    )
                )
        )
    }

    /**
     * Called only for "Polygon" geometry, whose coordinates are read as a list of rings, each a
     * list of [longitude, latitude] pairs.
     */
    private fun addPolygon(mMap: GoogleMap, item: CbGeoFence) {
        val data = item.fence?.geometry?.coordinates as List<List<List<Double>>>
        val strokeColor = item.fence.properties?.styles?.color?.innerCircle?.toColorInt()
            ?: Color.parseColor("#6A0DAD")
        val polyOption = PolygonOptions()
        // Only the outer ring is drawn; each point is [longitude, latitude]
        data[0].forEach {
            // Index 1 holds the latitude, so the pair is swapped when the LatLng is built.
            polyOption.add(LatLng(it[1], it[0]))
        }

        // zIndex 1 draws the polygon outline above map shapes at the default level.
        mMap.addPolygon(
            polyOption
                .strokeColor(strokeColor)
                .strokeWidth(4F)
        ).apply {
            zIndex = 1F
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Clearing first removes all markers, circles and polygons, so the lists drawn again when the
     * view model emits do not stack on the old shapes.
     */
    override fun reset() {
        mMap?.clear()
        viewModel.getGeoFenceConfiguration()
        viewModel.getData()
    }

    @SuppressLint("MissingPermission")
    override fun zoom(data: Any?) {
        val ctx = requireContext()
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return
        setExactLocation()
    }

    override fun onDestroyView() {
        // Unregisters a pending location callback so that it cannot fire after the view and its
        // map are gone.
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(it)
        }
        locationCallback = null
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    private fun setExactLocation() {
        val client = LocationServices.getFusedLocationProviderClient(requireContext())
        locationCallback?.let { client.removeLocationUpdates(it) }
        client.requestLocationUpdates(
            LocationRequest.create(),
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // A single fix is enough
                    client.removeLocationUpdates(this)
                    // The newest fix in the result becomes the camera target.
                    val currentLocation = LatLng(
                        locationResult.lastLocation.latitude,
                        locationResult.lastLocation.longitude
                    )

                    val markerOptions = MarkerOptions()
                    markerOptions.position(currentLocation)
                    markerOptions.title("Current Position")
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(120f))
                    mMap?.apply {
                        moveCamera(CameraUpdateFactory.newLatLng(currentLocation))
                    }
                    // Zooming to the camera's current zoom keeps the zoom level, so only the
                    // position set by moveCamera changes.
                    mMap?.animateCamera(
                        CameraUpdateFactory.zoomTo(mMap?.cameraPosition!!.zoom)
                    )

                    // Turns on the map's own location layer after the camera has moved.
                    mMap?.isMyLocationEnabled = true
                }
            }.also { locationCallback = it },
            Looper.myLooper()
        )

    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        val task: Task<Location> = fusedLocationProviderClient.lastLocation
        task.addOnSuccessListener(object : OnSuccessListener<Location?> {
            override fun onSuccess(location: Location?) {
                if (location != null) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    val markerOptions = MarkerOptions().position(latLng)
                    mMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                    mMap?.addMarker(markerOptions)
                }
            }
        })
    }

    private fun getData() {

    }


}
