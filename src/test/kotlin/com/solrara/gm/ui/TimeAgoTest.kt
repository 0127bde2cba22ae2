/*
 * Checks how TimeAgo.getTimeAgoDuration sorts a past time into buckets from JustNow to DaysAgo,
 * and that it also takes epoch seconds and ISO-8601 strings.
 */
package com.solrara.gm.ui

import com.solrara.gm.ui.util.TimeAgo
import com.solrara.gm.ui.util.TimeAgoDuration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class TimeAgoTest {
    private val minute = 60_000L
    /**
     * Each case is an offset back from now. Some cases add 5,000 ms past a whole unit, so 10
     * minutes plus 5 s is still expected to read as MinutesAgo(10).
     */
    private fun ago(millis: Long) = System.currentTimeMillis() - millis

    @Test
    fun bucketsTheAgeOfATime() {
        assertEquals(TimeAgoDuration.JustNow, TimeAgo.getTimeAgoDuration(ago(30_000)))
        assertEquals(TimeAgoDuration.MinuteAgo(1), TimeAgo.getTimeAgoDuration(ago(90_000)))
        assertEquals(TimeAgoDuration.MinutesAgo(10), TimeAgo.getTimeAgoDuration(ago(10 * minute + 5_000)))
        assertEquals(TimeAgoDuration.HourAgo(1), TimeAgo.getTimeAgoDuration(ago(70 * minute)))
        assertEquals(TimeAgoDuration.HoursAgo(5), TimeAgo.getTimeAgoDuration(ago(5 * 60 * minute + 5_000)))
        assertEquals(TimeAgoDuration.Yesterday, TimeAgo.getTimeAgoDuration(ago(30 * 60 * minute)))
        assertEquals(TimeAgoDuration.DaysAgo(3), TimeAgo.getTimeAgoDuration(ago(3 * 24 * 60 * minute + 5_000)))
    }

    @Test
    fun takesSecondsAndIsoStringsAndNeverAFutureAge() {
        // Dividing by 1000 gives epoch seconds, and both units arrive as Long, so
        // getTimeAgoDuration has to tell seconds from milliseconds by the value itself.
        val tenMinutesAgoSeconds = ago(10 * minute + 5_000) / 1000
        assertEquals(TimeAgoDuration.MinutesAgo(10), TimeAgo.getTimeAgoDuration(tenMinutesAgoSeconds))
        assertEquals(TimeAgoDuration.Yesterday,
            TimeAgo.getTimeAgoDuration(Instant.ofEpochMilli(ago(30 * 60 * minute)).toString()))
        // A time an hour ahead counts as JustNow, as does text that can't be parsed.
        assertEquals(TimeAgoDuration.JustNow, TimeAgo.getTimeAgoDuration(System.currentTimeMillis() + 60 * minute))
        assertEquals(TimeAgoDuration.JustNow, TimeAgo.getTimeAgoDuration("not a date"))
    }
}
