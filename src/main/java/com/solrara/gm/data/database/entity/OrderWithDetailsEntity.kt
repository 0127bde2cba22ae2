/*
 * Room relation result that loads an order with all orderProducts rows whose orderId equals its
 * id, plus its vendor, null when missing.
 */
package com.solrara.gm.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class OrderWithDetailsEntity(
    @Embedded val order: OrderEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "orderId"
    )
    val products: List<ProductEntity>,
    @Relation(
        parentColumn = "vendorId",
        entityColumn = "id"
    )
    val vendor: VendorEntity?
)
