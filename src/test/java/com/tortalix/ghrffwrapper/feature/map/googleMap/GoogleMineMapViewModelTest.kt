package com.tortalix.ghrffwrapper.feature.map.googleMap

import android.os.Looper
import com.tortalix.ghrffwrapper.RFFFormRender
import com.tortalix.ghrffwrapper.data.models.CbGeoFence
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownData
import com.tortalix.ghrffwrapper.data.models.EquipmentLastKnownDataList
import com.tortalix.ghrffwrapper.data.models.Fence
import com.tortalix.ghrffwrapper.data.models.Geometry
import com.tortalix.ghrffwrapper.data.models.GpsHistoryGeometry
import com.torrivo.couchbasecoremodels.CbModel
import com.torrivo.data.models.hogModels.CbEquipment
import com.torrivo.data.models.hogModels.CbEquipmentConfigurations
import com.torrivo.data.models.hogModels.CbLocationDefinition
import com.torrivo.data.models.hogModels.CbMaterialDefinition
import com.torrivo.data.models.hogModels.CbTask
import com.torrivo.data_engine.sources.databases.couchbase.CbHelper
import com.torrivo.data_engine.sources.databases.couchbase.DeQuery
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The markers and geofences the mine map draws, from documents saved in a fresh database. */
@RunWith(RobolectricTestRunner::class)
class GoogleMineMapViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun save(helper: CbHelper, id: String, model: CbModel, attachment: String? = null) {
        val latch = CountDownLatch(1)
        val done = object : DeQuery.CbModelCallback<Any> {
            override fun onResponse(model: Any) = latch.countDown()
            override fun onError(errorCode: Int, errorMessage: String) = latch.countDown()
        }
        DeQuery.from(helper).save(Any::class.java, model.apply { _id = id }, done)
        latch.await(10, TimeUnit.SECONDS)
        if (attachment == null) return
        val saved = CountDownLatch(1)
        DeQuery.from(helper).saveAttachment(Any::class.java, id, attachment, "image/png",
            File("stubs/seed/files/loader.png").inputStream(), object : DeQuery.CbModelCallback<Any> {
                override fun onResponse(model: Any) = saved.countDown()
                override fun onError(errorCode: Int, errorMessage: String) = saved.countDown()
            })
        saved.await(10, TimeUnit.SECONDS)
    }

    private fun fence(location: String, type: String, coordinates: Any) = CbGeoFence(
        Fence(Geometry(coordinates, type), "Feature", null), CbLocationDefinition(location, "Stope $location"),
        null, null, null, null
    )

    @Test
    fun equipmentAndTaskLocationsBecomeMarkersOverTheGeofences() {
        val helper = CbHelper(folder.root)
        RFFFormRender.shiftName = "Day"
        RFFFormRender.shiftDate = "2024-05-01"
        save(helper, "config", CbEquipmentConfigurations(), attachment = "loader.png")
        save(helper, "e1", CbEquipment(equipment = "LHD 1", equipmentType = "Loader"))
        save(helper, "e2", CbEquipment(equipment = "LHD 2", equipmentType = "Loader"))
        save(helper, "f1", fence("L1", "Point", listOf(133.87, -23.55)))
        save(helper, "f2", fence("L2", "Polygon", listOf(listOf(listOf(133.0, -23.0), listOf(134.0, -23.0), listOf(134.0, -24.0), listOf(133.0, -24.0)))))
        save(helper, "t1", CbTask(shift = "Day", shiftDate = "2024-05-01", location = CbLocationDefinition("L2"),
            material = CbMaterialDefinition(materialName = "Ore")))
        RFFFormRender.instance().setLastKnownEquipmentList(EquipmentLastKnownDataList().apply {
            add(EquipmentLastKnownData("e1", geometry = GpsHistoryGeometry("MultiPoint", listOf(listOf(133.8, -23.5)))))
        })

        val viewModel = GoogleMineMapViewModel()
        viewModel.getData()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.obsOSMMarkerList.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val markers = viewModel.obsOSMMarkerList.value!!
        assertEquals(listOf(-23.5 to 133.8, -23.5 to 133.5), markers.map { it.lat to it.lang })
        assertEquals(listOf("LHD 1" to null, "Stope L2" to "Ore"), markers.map { it.markerName to it.materialName })
        assertEquals(listOf(false, true), markers.map { it.isLocation })
        assertNotNull(markers[0].icon)
        assertEquals(listOf("f1", "f2"), viewModel.obsGeoFenceList.value?.map { it._id }?.sorted())
    }
}
