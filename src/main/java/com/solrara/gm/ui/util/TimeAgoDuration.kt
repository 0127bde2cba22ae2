/*
 * Models relative-time buckets as a closed hierarchy; each counted subtype passes its count to
 * duration, while Yesterday and JustNow carry zero.
 */
package com.solrara.gm.ui.util

sealed class TimeAgoDuration(val duration: Long) {
    object Yesterday : TimeAgoDuration(0)
    data class DaysAgo(val durationValue: Long) : TimeAgoDuration(durationValue)
    data class HoursAgo(val durationValue: Long) : TimeAgoDuration(durationValue)
    data class HourAgo(val durationValue: Long) : TimeAgoDuration(durationValue)
    data class MinutesAgo(val durationValue: Long) : TimeAgoDuration(durationValue)
    data class MinuteAgo(val durationValue: Long) : TimeAgoDuration(durationValue)
    object JustNow : TimeAgoDuration(0)
}
