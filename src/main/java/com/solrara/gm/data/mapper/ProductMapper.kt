/*
 * Maps a network order's product to a product row, tying it to its order through the orderId the
 * caller passes.
 */
package com.solrara.gm.data.mapper

import com.solrara.gm.data.database.entity.ProductEntity
import com.solrara.gm.data.network.service.order.Order

object ProductMapper {
    fun mapToProductEntity(product: Order.Product, orderId: String) = ProductEntity(
        id = product.id,
        orderId = orderId,
        name = product.name,
        quantity = product.quantity,
        price = product.price,
        note = product.note,
    )
}
