/*
 * Maps a past timestamp to a coarse TimeAgoDuration bucket. The string overload parses an ISO-8601
 * instant, passes its epoch millis to the numeric overload, and returns JustNow if parsing fails.
 */
package com.solrara.gm.ui.util

import java.time.Instant

object TimeAgo {
    private const val SECOND_MILLIS = 1000L
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * Returns appropriate TimeAgoDuration based on the time difference.
     */
    @Suppress("MagicNumber")
    fun getTimeAgoDuration(time: Long): TimeAgoDuration {
        // Values below 10^12 are treated as seconds and scaled up, so 1,700,000,000 becomes
        // 1,700,000,000,000 millis.
        val normalizedTime = if (time < 1000000000000L) time * SECOND_MILLIS else time // Normalize to millis if needed
        val now = System.currentTimeMillis()
        // Future or non-positive times give JustNow, so the difference below is never negative.
        if (normalizedTime > now || normalizedTime <= 0) return TimeAgoDuration.JustNow

        val diff = now - normalizedTime
        diff.let {
            return when {
                it < MINUTE_MILLIS -> TimeAgoDuration.JustNow
                it < 2 * MINUTE_MILLIS -> TimeAgoDuration.MinuteAgo(1)
                // Whole minutes, truncated: 125,000 ms gives MinutesAgo(2).
                it < 50 * MINUTE_MILLIS -> TimeAgoDuration.MinutesAgo(it / MINUTE_MILLIS)
                it < 90 * MINUTE_MILLIS -> TimeAgoDuration.HourAgo(1)
                // Integer division truncates, so 150 minutes gives HoursAgo(2).
                it < DAY_MILLIS -> TimeAgoDuration.HoursAgo(it / HOUR_MILLIS)
                it < 48 * HOUR_MILLIS -> TimeAgoDuration.Yesterday
                else -> TimeAgoDuration.DaysAgo(it / DAY_MILLIS)
            }
        }
    }

    fun getTimeAgoDuration(createdAt: String): TimeAgoDuration {
        return try {
            val createdAtMillis = Instant.parse(createdAt).toEpochMilli()
            getTimeAgoDuration(createdAtMillis)
        } catch (e: Exception) {
            TimeAgoDuration.JustNow
        }
    }
}
