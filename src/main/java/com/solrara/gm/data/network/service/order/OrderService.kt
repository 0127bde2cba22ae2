/*
 * Order operations for callers, each result wrapped in a NetworkResponse rather than a raw
 * Retrofit type.
 */
package com.solrara.gm.data.network.service.order

import com.solrara.gm.data.network.common.NetworkResponse

interface OrderService {
    suspend fun getOrders(): NetworkResponse<List<Order>>
    suspend fun getOrder(orderId: String, vendorId: String): NetworkResponse<Order>
    suspend fun cancelOrder(orderId: String, vendorId: String): NetworkResponse<Unit>
}
