/*
 * Builds the notification row model from a notification joined with its order and optional vendor,
 * using OrderStatusMapper for the status and TimeAgo for the relative creation time.
 */
package com.solrara.gm.ui.mapper

import com.solrara.gm.data.database.entity.NotificationWithDetailsEntity
import com.solrara.gm.data.database.entity.VendorEntity
import com.solrara.gm.ui.ui_models.UiNotification
import com.solrara.gm.ui.util.TimeAgo

object NotificationWithDetailsEntityMapper {
    fun mapToUiNotification(notificationWithDetailsEntity: NotificationWithDetailsEntity): UiNotification {
        val notificationEntity = notificationWithDetailsEntity.notification
        // A missing order stops the mapping with IllegalStateException instead of yielding a
        // notification without an order.
        val orderEntity =
            notificationWithDetailsEntity.order
                ?: throw IllegalStateException("Order not found in notification details.")
        val vendorEntity: VendorEntity? = notificationWithDetailsEntity.vendor

        val vendorId = orderEntity.vendorId
        // A missing vendor is tolerated: the name becomes "Unknown Vendor" and a warning is
        // printed, while vendorId still comes from the order.
        val vendorName = vendorEntity?.name ?: "Unknown Vendor"
        if (vendorEntity == null) {
            println("Warning: Vendor is null for order ID ${orderEntity.id}. Using placeholder vendor information.")
        }

        return UiNotification(
            id = notificationEntity.id,
            orderId = orderEntity.id,
            orderStatus = OrderStatusMapper.mapToUiOrderStatus(orderEntity.status),
            vendorId = vendorId,
            vendorName = vendorName,
            createdAt = TimeAgo.getTimeAgoDuration(notificationEntity.createdAt),
            isRead = notificationEntity.read,
        )
    }
}
