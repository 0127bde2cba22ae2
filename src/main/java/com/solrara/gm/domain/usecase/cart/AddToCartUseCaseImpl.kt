/*
 * Adds a cart item under a vendor id by passing both straight to CartManager; this class does no
 * merging or validation of its own.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartItem
import com.solrara.gm.domain.common.CartManager
import org.koin.core.annotation.Single

@Single
class AddToCartUseCaseImpl(
    private val cartManager: CartManager,
) : AddToCartUseCase {
    override operator fun invoke(vendorId: Int, cartItem: CartItem) {
        cartManager.addItem(vendorId, cartItem)
    }
}
