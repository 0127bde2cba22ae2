package com.solrara.gm.data.mapper

import com.solrara.gm.data.database.entity.OrderEntity
import com.solrara.gm.data.network.service.order.Order
import java.time.Instant

object OrderMapper {
    /**
     * The status is stored by its wire name ("received", "cancelled"...), which the UI's status
     * mapper reads; createdAt becomes epoch milliseconds.
     */
    fun mapToOrderEntity(order: Order) = OrderEntity(
        id = order.id,
        code = order.code.orEmpty(),
        vendorId = order.vendorId.orEmpty(),
        userId = order.userId.orEmpty(),
        status = order.status.name.lowercase(),
        paymentIntentId = order.paymentIntentId.orEmpty(),
        total = order.total ?: 0,
        createdAt = order.createdAt?.let { Instant.parse(it).toEpochMilli() } ?: 0L,
    )
}
