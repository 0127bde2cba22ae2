/*
 * Implements OrderService by running each OrderApi call inside the base class's handleRequest,
 * using the ORDER Retrofit client; Koin provides it as a single instance.
 */
package com.solrara.gm.data.network.service.order

import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.NetworkResponse
import org.koin.core.annotation.Single

@Single
class OrderServiceImpl : BaseServiceImpl<OrderApi>(
    serviceType = OrderApi::class.java,
    client = RetrofitClient.ORDER
), OrderService {

    /**
     * A null orders field comes back as an empty list, not an error.
     */
    override suspend fun getOrders(): NetworkResponse<List<Order>> = handleRequest {
        service.getOrders().orders ?: emptyList()
    }

    /**
     * A null order becomes an exception thrown inside the handleRequest block rather than a null
     * result.
     */
    override suspend fun getOrder(orderId: String, vendorId: String): NetworkResponse<Order> = handleRequest {
        service.getOrder(orderId, vendorId).order
            ?: throw IllegalStateException("Order not found")
    }

    override suspend fun cancelOrder(orderId: String, vendorId: String): NetworkResponse<Unit> = handleRequest {
        service.cancelOrder(orderId, vendorId)
    }
}
