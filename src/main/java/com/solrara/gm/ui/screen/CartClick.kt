/*
 * Wraps a vendor-id callback as a no-argument action that passes the stored vendor's vendorId each
 * time it runs.
 */
package com.solrara.gm.ui.screen

import com.solrara.gm.ui.ui_models.UiVendorDetails

private class CartClick(
    private val onCartClick: (Int) -> Unit,
    private val vendorDetails: UiVendorDetails
) : () -> Unit {
    override fun invoke() {
        onCartClick(vendorDetails.vendorId)
    }
}
