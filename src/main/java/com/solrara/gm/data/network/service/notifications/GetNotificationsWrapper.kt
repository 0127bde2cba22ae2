/*
 * Moshi-decoded envelope whose notifications key holds the list from the notifications endpoint.
 */
package com.solrara.gm.data.network.service.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetNotificationsWrapper(
    @Json(name = "notifications") val notifications: List<Notification>
)
