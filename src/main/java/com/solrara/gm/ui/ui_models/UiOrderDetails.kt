/*
 * Holds one order's details for the UI; amounts, code and QR value arrive as ready-made strings,
 * and vendor fields may be null.
 */
package com.solrara.gm.ui.ui_models

import com.solrara.gm.ui.util.TimeAgoDuration

data class UiOrderDetails(

    val orderId: String,
    val orderCode: String,
    val orderQRCode: String,
    val status:UiOrderStatus,
    val createdAt: TimeAgoDuration,
    val vendorId :String?,
    val vendorName:String?,
    val orderItems:List<UiOrderItem>,
    val subTotal:String,
    val feesAndTax:String,
    val total:String,
)
