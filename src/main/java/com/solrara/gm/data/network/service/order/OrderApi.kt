/*
 * Retrofit endpoints for listing, fetching and cancelling orders; each response arrives wrapped in
 * an object whose single field may be null.
 */
package com.solrara.gm.data.network.service.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderApi {

    @GET("v1/orders")
    suspend fun getOrders(): GetOrdersWrapper

    @GET("v1/vendor/{vendorId}/order/{orderId}")
    suspend fun getOrder(
        @Path("orderId") orderId: String,
        @Path("vendorId") vendorId: String
    ): GetOrderWrapper

    /**
     * Declared with no return type, so any response body is discarded.
     */
    @PUT("v1/vendor/{vendorId}/order/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path("orderId") orderId: String,
        @Path("vendorId") vendorId: String
    )

    @JsonClass(generateAdapter = true)
    data class GetOrdersWrapper(
        @Json(name = "orders") val orders: List<Order>?
    )

    @JsonClass(generateAdapter = true)
    data class GetOrderWrapper(
        @Json(name = "order") val order: Order?
    )
}
