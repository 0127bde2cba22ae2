/*
 * Moshi models for device registration: Device is the record the server returns, and the nested
 * RequestBody is what gets sent. The @Json names map camelCase properties to the JSON keys, such
 * as ownerId to "ownerID".
 */
package com.solrara.gm.data.network.service.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "ownerID") val ownerId: String,
    @Json(name = "deviceID") val deviceId: String,
    @Json(name = "deviceType") val deviceType: String,
    @Json(name = "endpoint") val endpoint: String,
    @Json(name = "token") val token: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "updatedAt") val updatedAt: String
) {
    @JsonClass(generateAdapter = true)
    data class RequestBody(
        @Json(name = "token") val token: String,
        @Json(name = "platform") val platform: String
    )
}
