/*
 * Declares the entry point for adding one item to a vendor's cart.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartItem

interface AddToCartUseCase {
    operator fun invoke(vendorId: Int, cartItem: CartItem)
}
