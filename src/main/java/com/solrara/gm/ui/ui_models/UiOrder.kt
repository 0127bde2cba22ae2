/*
 * Order summary; vendor id, name and picture may be null, and total is a Float rather than text.
 */
package com.solrara.gm.ui.ui_models

import com.solrara.gm.ui.util.TimeAgoDuration

data class UiOrder(
    val orderId: String,
    val orderCode: String,
    val status: UiOrderStatus,
    val createdAt: TimeAgoDuration,
    val vendorId: String?,
    val vendorName: String?,
    val vendorPicture: String?,
    val total: Float
)
