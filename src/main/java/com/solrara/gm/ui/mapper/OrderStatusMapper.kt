/*
 * Maps a backend order status string to UiOrderStatus case-insensitively, so "Done" and "DONE"
 * both give DONE.
 */
package com.solrara.gm.ui.mapper

import com.solrara.gm.ui.ui_models.UiOrderStatus

object OrderStatusMapper {
    /**
     * Any unlisted value throws IllegalArgumentException, which also fails the order and
     * notification mappers that call this.
     */
    fun mapToUiOrderStatus(orderStatus: String) =
        when (orderStatus.lowercase()) {
            "preparing" -> UiOrderStatus.PREPARING
            "received" -> UiOrderStatus.RECEIVED
            "refunded" -> UiOrderStatus.REFUNDED
            "done" -> UiOrderStatus.DONE
            "cancelled" -> UiOrderStatus.CANCELLED
            "collected" -> UiOrderStatus.COLLECTED
            else -> throw IllegalArgumentException("Invalid order status: $orderStatus")
        }
}
