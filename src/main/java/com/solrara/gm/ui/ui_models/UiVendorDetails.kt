/*
 * Holds display-ready vendor and cart values for one screen; rating and cart total arrive
 * preformatted, and waiting time may be absent.
 */
package com.solrara.gm.ui.ui_models

data class UiVendorDetails(
    val vendorId: Int,
    val vendorName: String,
    val vendorPicture: String,
    val vendorRating: String,
    val vendorAvgWaitingTime: Int?,
    val vendorDescription: String,
    val cartItemsCount: Int,
    val cartTotal: String,
    val cartTotalPanelVisible: Boolean,
    val categories: List<UiCategory>,
)
