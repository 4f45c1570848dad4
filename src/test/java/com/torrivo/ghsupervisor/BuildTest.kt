package com.torrivo.ghsupervisor

import com.garvorio.rapidlogger.common.global.isDev
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun appResourcesAndPackageLoad() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("GH Supervisor", context.getString(R.string.app_name))
        assertFalse(isDev(context))
    }
}
