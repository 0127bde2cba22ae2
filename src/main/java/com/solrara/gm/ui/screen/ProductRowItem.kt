/*
 * Draws the product at a given index of a lazy list and links its click to the product and vendor
 * ids through ProductItemClick.
 */
package com.solrara.gm.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.solrara.gm.ui.components.ProductItem
import com.solrara.gm.ui.ui_models.UiProduct
import com.solrara.gm.ui.ui_models.UiVendorDetails

internal class ProductRowItem(
    private val products: List<UiProduct>,
    private val onProductClick: (Int, Int) -> Unit,
    private val vendorDetails: UiVendorDetails
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A new ProductItemClick is built on each recomposition. It reads products[index] when
        // tapped, not when it is built.
        ProductItem(product = products[index], onClick = ProductItemClick(onProductClick, vendorDetails, products, index))
    }
}
