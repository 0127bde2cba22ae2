/*
 * Moshi models for an order returned by the order endpoints, with its line items nested inside; id
 * and status are non-null, so a payload missing either fails to parse.
 */
package com.solrara.gm.data.network.service.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String?,
    @Json(name = "vendorId") val vendorId: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "status") val status: OrderStatus,
    @Json(name = "products") val products: List<Product>?,
    @Json(name = "paymentIntentId") val paymentIntentId: String?,
    @Json(name = "total") val total: Int?,
    @Json(name = "createdAt") val createdAt: String?
) {
    /**
     * Moshi's built-in enum adapter maps the lowercase wire names below; any other status string
     * makes parsing fail.
     */
    @JsonClass(generateAdapter = false)
    enum class OrderStatus {
        @Json(name = "received") RECEIVED,
        @Json(name = "preparing") PREPARING,
        @Json(name = "done") DONE,
        @Json(name = "collected") COLLECTED,
        @Json(name = "cancelled") CANCELLED,
        @Json(name = "refunded") REFUNDED
    }

    /**
     * Extras reuse this type, so an extra can carry its own extras.
     */
    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "quantity") val quantity: Int,
        @Json(name = "price") val price: Float,
        @Json(name = "extras") val extras: List<Product>?,
        @Json(name = "note") val note: String?
    )
}
