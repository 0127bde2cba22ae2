/*
 * Removes one item from a vendor's cart by passing the vendor id and item id unchanged to
 * CartManager.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartManager
import org.koin.core.annotation.Single

@Single
class RemoveCartItemUseCaseImpl(
    private val cartManager: CartManager,
) : RemoveCartItemUseCase {
    override operator fun invoke(vendorId: Int, itemId: String) {
        cartManager.removeItem(vendorId, itemId)
    }
}
