package com.tortalix.ghrffwrapper.feature.map.googleMap

import androidx.lifecycle.ViewModelProvider
import com.tortalix.ghrffwrapper.RFFFormRender
import com.torrivo.ghsupervisor.AppDriver
import com.torrivo.ghsupervisor.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The markers and geofences the header's map draws for the seed company's shift. */
@RunWith(RobolectricTestRunner::class)
class GoogleMineMapViewModelTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServers() = AppDriver.startServers()

        @AfterClass @JvmStatic
        fun stopServers() = AppDriver.stopServers()
    }

    @After fun endProcess() = AppDriver.endProcess()

    @Test
    fun theMapsCloseButtonReturnsToTheScreenBelow() {
        val dashboard = AppDriver.logIn().get()
        val below = AppDriver.shown(dashboard)
        AppDriver.click(dashboard, R.id.ivMap)
        AppDriver.awaitThat { AppDriver.shown(dashboard) is GoogleMapFragment }
        AppDriver.click(dashboard, R.id.ivCloseMap)
        AppDriver.awaitThat { AppDriver.shown(dashboard) === below }
    }

    @Test
    fun theMapShowsTheEquipmentWhereLastSeenAndTheShiftsTaskLocations() {
        val dashboard = AppDriver.logIn().get()
        // The dashboard's start fetched where the equipment was last seen.
        AppDriver.awaitThat { RFFFormRender.instance().lastKnownEquipmentList != null }
        AppDriver.click(dashboard, R.id.ivMap)
        val map = AppDriver.shown(dashboard) as GoogleMapFragment
        // What the Maps SDK calls once its map is ready (it needs Play services, which are not here).
        map.onMapReady(null)
        val viewModel = ViewModelProvider(map)[GoogleMineMapViewModel::class.java]
        AppDriver.awaitThat { viewModel.obsOSMMarkerList.value != null && viewModel.obsGeoFenceList.value != null }
        val (locations, equipment) = viewModel.obsOSMMarkerList.value!!.partition { it.isLocation }
        assertEquals(mapOf("LH-01" to (-23.5498 to 133.8705), "TR-07" to (-23.5498 to 133.8705), "CH-02" to (-23.551 to 133.8694)),
            equipment.associate { it.markerName to (it.lat to it.lang) })
        // Icons are the equipment configuration's "<type>.png" attachments; the seed has none for chargers.
        assertEquals(listOf("LH-01", "TR-07"), equipment.filter { it.icon != null }.map { it.markerName })
        assertEquals(mapOf("1040 North Stope" to "Ore", "1040 South Stope" to null, "1065 Decline Heading" to null, "Orepass 3" to "Ore"),
            locations.associate { it.markerName to it.materialName })
        assertEquals(5, viewModel.obsGeoFenceList.value!!.size)
    }
}
