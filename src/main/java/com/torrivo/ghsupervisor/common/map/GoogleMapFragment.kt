/*
 * Shows a satellite map in the child map fragment, then asks the fused location provider for
 * updates and, on the first result, stops them, drops a green marker there and zooms the camera
 * in. onViewCreated requests the map asynchronously, and onMapReady stores it and starts the
 * location request, so the map is normally set before any location arrives. The registered
 * callback and client are kept in fields. A repeated request, as after a permission result,
 * removes the earlier callback first, and onDestroyView unregisters it. The close icon pops this
 * fragment.
 */
package com.torrivo.ghsupervisor.common.map

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torrivo.ghsupervisor.R
import com.torrivo.ghsupervisor.features.base.BaseFragment

class GoogleMapFragment : BaseFragment(), OnMapReadyCallback{

    /**
     * Set only in onMapReady and null until then; the marker code uses safe calls, so a location
     * arriving without a map draws nothing.
     */
    private var mMap: GoogleMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * The callback currently registered with the location client, kept so setExactLocation and
     * onDestroyView can unregister it; null once the view is destroyed.
     */
    private var locationCallback: LocationCallback? = null

    companion object{
        val REQUESTCODE = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.activity_google_maps, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map is a child fragment declared in the inflated layout, so it is found through
        // childFragmentManager; if no fragment has that id, the nullable cast yields null and no
        // map is requested.
        val mapFragment =
            childFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this )
        requireView().findViewById<ImageView>(R.id.ivCloseMap)?.setOnClickListener {
          popCurrentFragment()
        }
    }

    override fun onMapReady(map: GoogleMap?) {
        if(map == null)
            return
        this.mMap = map
        // The map type is set before the location request starts, so the marker always lands on
        // the satellite view.
        map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        setCurrentLocation()
    }

    private fun setCurrentLocation(){
        setExactLocation()
    }

    private fun setExactLocation() {

        val client = LocationServices.getFusedLocationProviderClient(requireContext())
        // Unregisters a callback from an earlier call, so calling this again does not leave two
        // callbacks registered with the provider.
        locationCallback?.let { client.removeLocationUpdates(it) }
        locationClient = client
        // Uses a default LocationRequest; results are delivered on the looper of the calling
        // thread, which here is the thread that ran onMapReady or onRequestPermissionsResult.
        client.requestLocationUpdates(
            LocationRequest.create(),
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Only the first fix is needed
                    client.removeLocationUpdates(this)
                    addMarker(locationResult)
                }

                private fun addMarker(
                    location: LocationResult
                ) {
                    // lastLocation is asserted non-null, so this relies on every delivered result
                    // carrying at least one location; a result with none would throw here.
                    val latitude = location.lastLocation!!.latitude
                    val longitude =
                        location.lastLocation!!
                            .longitude
                    val latlng = LatLng(latitude, longitude)
                    val marker = MarkerOptions()
                    marker.position(latlng)
                    marker.title("Current Position")
                    marker.icon(
                        BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
                    )
                    mMap?.addMarker(marker)
                    // moveCamera centres on the fix at once, then animateCamera zooms to level 15
                    // around that centre.
                    mMap?.moveCamera(CameraUpdateFactory.newLatLng(latlng))
                    mMap?.animateCamera(CameraUpdateFactory.zoomTo(15f))
                    mMap?.isMyLocationEnabled = true
                }
            }.also { locationCallback = it },
            Looper.myLooper()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked and the request code is not compared, so any
        // permission response whose first entry is granted restarts the location request.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setExactLocation()
        }
    }

    override fun onDestroyView() {
        // Unregistering before the view goes away stops a late fix from touching a destroyed map;
        // clearing the field keeps a later call from removing it again.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroyView()
    }
}
