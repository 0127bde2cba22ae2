/*
 * Converts between epoch seconds and zoned dates: midnight boundaries, formatting, and parsing
 * strings through a chain of fallbacks. Zone-taking functions default to the zone from
 * systemZoneId.
 */
package com.solrara.gm.domain.ext

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object Epoch {

    fun getNow(): Long = Instant.now().epochSecond

    fun getInstant(epochSecond: Long): Instant = Instant.ofEpochSecond(epochSecond)

    /**
     * Truncates to the start of the local day in zoneId, then shifts by daysToAdd days, so
     * daysToAdd = 1 gives the following midnight.
     */
    fun getMidnight(epochSecond: Long, daysToAdd: Long = 0, zoneId: ZoneId = systemZoneId): Long {
        return getInstant(epochSecond)
            .atZone(zoneId)
            .toLocalDate()
            .plusDays(daysToAdd)
            .atStartOfDay()
            .atZone(zoneId)
            .toEpochSecond()
    }

    fun format(epochSecond: Long, formatter: DateTimeFormatter, zoneId: ZoneId = systemZoneId): String {
        return getInstant(epochSecond).atZone(zoneId).format(formatter)
    }

    fun format(epochSecond: Long, pattern: String, zoneId: ZoneId = systemZoneId): String {
        return getInstant(epochSecond).atZone(zoneId).format(DateTimeFormatter.ofPattern(pattern))
    }

    /**
     * Epoch in milliseconds
     */
    fun Long.format(pattern: String): String =
        Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate().format(
            DateTimeFormatter.ofPattern(pattern)
        )

    /**
     * Tries an ISO instant, then a date-time with formatter, then a date with formatter, then a
     * year or year-month padded to the first day; if every attempt fails, the third attempt's
     * exception is rethrown.
     */
    fun String.parse(formatter: DateTimeFormatter, zoneId: ZoneId = systemZoneId): Long {

        try {
            // ISO-8601 instants carry their own offset, so zoneId is ignored here.
            return Instant.parse(this).epochSecond
        } catch (eIso: Exception) {
        }

        try {
            return LocalDateTime.parse(this, formatter).atZone(zoneId).toEpochSecond()
        } catch (eDateTime: Exception) {
        }

        try {
            return LocalDate.parse(this, formatter).atStartOfDay().atZone(zoneId).toEpochSecond()
        } catch (e: Exception) {
            // Partial dates (year or year-month) are padded to the first day
            try {
                val dateStr = when {
                    "\\d{4}-\\d{2}".toRegex().matches(this) -> "$this-01"
                    "\\d{4}".toRegex().matches(this) -> "$this-01-01"
                    else -> this
                }

                return LocalDate.parse(dateStr, formatter).atStartOfDay().atZone(zoneId).toEpochSecond()
            } catch (eLastDitch: Exception) {
                // Rethrows the plain date-parse failure, not the padding failure.
                throw e
            }
        }
    }

}
