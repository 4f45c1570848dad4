/*
 * Checks the server date helpers: formatting to fixed-width UTC with milliseconds, parsing with or
 * without milliseconds, null for another layout, and reading a time as another zone's wall clock.
 * One test changes the JVM default zone, so the default is saved when the class is built and
 * restored after each test.
 */
package com.torrivo.data_engine.utilites

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ServerDatesTest {
    private val deviceZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun serverTimesAreFixedWidthUtcAndParseWithOrWithoutMillis() {
        assertEquals("1970-01-01T00:00:01.500Z", Date(1500).getTimeInServerFormat())
        assertEquals(Date(1500), "1970-01-01T00:00:01.500Z".toDate())
        assertEquals(Date(1000), toDate("1970-01-01T00:00:01Z"))
        assertNull("01/01/1970".toDate())
    }

    @Test
    fun toDateInAZoneShowsThatZonesWallClockOnTheDevice() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"))
        // 06:00 UTC is 11:30 in Kolkata (UTC+5:30), and the returned Date formats as 11:30 even in
        // the Toronto default zone.
        val shown = SimpleDateFormat("HH:mm").format("2024-01-10T06:00:00.000Z".toDate("Asia/Kolkata")!!)
        assertEquals("11:30", shown)
        assertEquals("11:30", SimpleDateFormat("HH:mm").format(toDate("2024-01-10T11:30:00Z", "UTC", "UTC")!!))
    }
}
