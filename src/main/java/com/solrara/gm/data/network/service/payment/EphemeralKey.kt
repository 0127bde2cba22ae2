/*
 * Moshi model for the ephemeral-key response, whose secret may be null.
 */
package com.solrara.gm.data.network.service.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EphemeralKey(
    @Json(name = "secret")
    val secret: String?,
)
