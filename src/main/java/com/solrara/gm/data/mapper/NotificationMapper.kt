/*
 * Turns a network notification into the row stored in the notifications table. It copies its own
 * fields and keeps only the ids of its order.
 */
package com.solrara.gm.data.mapper

import com.solrara.gm.data.database.entity.NotificationEntity
import com.solrara.gm.data.network.service.notifications.Notification

/**
 * A missing vendor id on the order is stored as an empty string rather than null.
 */
object NotificationMapper {
    /**
     * Reads the order held as JSON in the notification; a malformed one throws.
     */
    fun mapToNotificationEntity(notification: Notification) = NotificationEntity(
        id = notification.id,
        ownerId = notification.ownerId,
        title = notification.title,
        message = notification.message,
        orderId = notification.order.id,
        vendorId = notification.order.vendorId.orEmpty(),
        read = notification.read,
        dismissed = notification.dismissed,
        createdAt = notification.createdAt,
    )
}
