/*
 * Room relation result that loads a notification with the order and vendor whose id matches its
 * orderId and vendorId, either null when missing.
 */
package com.solrara.gm.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class NotificationWithDetailsEntity(
    @Embedded val notification: NotificationEntity,
    @Relation(
        parentColumn = "orderId",
        entityColumn = "id"
    )
    val order: OrderEntity?,
    @Relation(
        parentColumn = "vendorId",
        entityColumn = "id"
    )
    val vendor: VendorEntity?
)
