/*
 * Contract for storing an order with its vendor and products, listing stored orders, and fetching
 * or cancelling one; every call suspends and returns a Flow of Result.
 */
package com.solrara.gm.data.repo.order

import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.data.network.service.order.Order
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface OrderRepo {
    suspend fun saveOrder(
        order: Order,
        vendor: Vendor,
        products: List<Order.Product>,
    ): Flow<Result<Unit>>
    suspend fun getOrders(): Flow<Result<List<OrderWithDetailsEntity>>>
    /**
     * A single order is addressed by its id together with its vendor id, and cancelOrder takes the
     * same pair.
     */
    suspend fun getOrderById(orderId: String, vendorId: String): Flow<Result<OrderWithDetailsEntity>>
    suspend fun cancelOrder(orderId: String, vendorId: String): Flow<Result<Unit>>
}
