/*
 * Notification tying an order status to a vendor, with a read flag and a TimeAgoDuration creation
 * time.
 */
package com.solrara.gm.ui.ui_models

import com.solrara.gm.ui.util.TimeAgoDuration

data class UiNotification(
    val id: String,
    val orderId: String,
    val orderStatus: UiOrderStatus,
    val vendorId: String,
    val vendorName: String,
    val createdAt: TimeAgoDuration,
    val isRead: Boolean,
)
