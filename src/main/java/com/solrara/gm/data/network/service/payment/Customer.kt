/*
 * Moshi model for the customer-creation response, keeping just its nullable id.
 */
package com.solrara.gm.data.network.service.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Customer(
    @Json(name = "id")
    val id: String?,
)
