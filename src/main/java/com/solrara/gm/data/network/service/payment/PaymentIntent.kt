/*
 * Payment intent response. Moshi rejects a body that lacks either of these non-null fields.
 */
package com.solrara.gm.data.network.service.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentIntent(
    @Json(name = "id")
    val id: String,
    @Json(name = "client_secret")
    val clientSecret: String
)
