/*
 * Checks the Epoch helpers getMidnight, String.parse and format in the Europe/Paris zone. Expected
 * values come from epoch, which turns calendar fields in that zone into epoch seconds, so no
 * assertion rests on hand-computed numbers.
 */
package com.solrara.gm.domain

import com.solrara.gm.domain.ext.Epoch
import com.solrara.gm.domain.ext.Epoch.parse
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

class EpochTest {
    private val zone = ZoneId.of("Europe/Paris")
    private fun epoch(y: Int, mo: Int, d: Int, h: Int = 0, mi: Int = 0) =
        ZonedDateTime.of(y, mo, d, h, mi, 0, 0, zone).toEpochSecond()

    @Test
    fun midnightOfTheZonesDayShiftedByDays() {
        val afternoon = epoch(2026, 3, 10, 15, 30)
        // With no offset the result is that day's midnight; an offset moves it by whole days,
        // forward or back.
        assertEquals(epoch(2026, 3, 10), Epoch.getMidnight(afternoon, zoneId = zone))
        assertEquals(epoch(2026, 3, 12), Epoch.getMidnight(afternoon, 2, zone))
        assertEquals(epoch(2026, 3, 9), Epoch.getMidnight(afternoon, -1, zone))
    }

    @Test
    fun parsesInstantsDateTimesDatesAndPartialDatesToEpochSeconds() {
        val date = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        assertEquals(1_767_225_600L, "2026-01-01T00:00:00Z".parse(date, zone))
        assertEquals(epoch(2026, 5, 4, 18, 45),
            "2026-05-04 18:45".parse(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"), zone))
        assertEquals(epoch(2026, 5, 4), "2026-05-04".parse(date, zone))
        // Missing fields are filled in: a year and month give midnight on the month's first day,
        // and a bare year gives midnight on the year's first day.
        assertEquals(epoch(2026, 5, 1), "2026-05".parse(date, zone))
        assertEquals(epoch(2026, 1, 1), "2026".parse(date, zone))
    }

    @Test(expected = java.time.format.DateTimeParseException::class)
    fun anUnreadableDateThrows() {
        "soon".parse(DateTimeFormatter.ISO_LOCAL_DATE, zone)
    }

    @Test
    fun formatsEpochSecondsInTheZone() {
        assertEquals("10/03/2026 15:30", Epoch.format(epoch(2026, 3, 10, 15, 30), "dd/MM/yyyy HH:mm", zone))
    }
}
