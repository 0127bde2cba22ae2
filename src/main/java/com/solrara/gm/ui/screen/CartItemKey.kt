/*
 * Returns the cart item id at an index, for stable list keys.
 */
package com.solrara.gm.ui.screen

import com.solrara.gm.ui.ui_models.UiCartDetails

private class CartItemKey(
    private val cart: UiCartDetails
) : (Int) -> Any {
    override fun invoke(index: Int) = cart.items[index].id
}
