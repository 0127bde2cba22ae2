package com.solrara.gm.ui.screen

import com.solrara.gm.ui.ui_models.UiProduct
import com.solrara.gm.ui.ui_models.UiVendorDetails

/**
 * The product is looked up by index only when the click fires, so index must still be valid for
 * products then.
 */
internal class ProductItemClick(
    private val onProductClick: (Int, Int) -> Unit,
    private val vendorDetails: UiVendorDetails,
    private val products: List<UiProduct>,
    private val index: Int
) : (Int) -> Unit {
    // The passed value is ignored; the product id is taken from the list.
    override fun invoke(id: Int) {
        onProductClick(products[index].id, vendorDetails.vendorId)
    }
}
