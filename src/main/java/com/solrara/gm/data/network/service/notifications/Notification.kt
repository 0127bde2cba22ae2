/*
 * One Moshi-decoded notification whose order arrives as a raw JSON string; a missing dismissed key
 * decodes as false.
 */
package com.solrara.gm.data.network.service.notifications

import com.solrara.gm.data.network.service.order.Order
import com.solrara.gm.domain.ext.moshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "id") val id: String,
    @Json(name = "ownerId") val ownerId: String,
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "order") val orderJsonString: String, // Stored as a string in JSON
    @Json(name = "read") val read: Boolean,
    @Json(name = "dismissed") val dismissed: Boolean = false,
    @Json(name = "createdAt") val createdAt: String
) {
    // Parsing the orderJsonString to Order object
    val order: Order by lazy {
        // If fromJson returns null, as for a literal null string, reading order throws
        // IllegalArgumentException.
        moshi.adapter(Order::class.java).fromJson(orderJsonString) ?: throw IllegalArgumentException(
            "Failed to parse Order JSON"
        )
    }
}
