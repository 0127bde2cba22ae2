/*
 * Holds one vendor's cart lines plus tax, fee and totals as strings.
 */
package com.solrara.gm.ui.ui_models

class UiCartDetails(
    val vendorName: String,
    val items: List<UiCartItem>,
    val tax: String,
    val total: String,
    val serviceFee: String,
    val totalWithTaxAndFees: String,
)
