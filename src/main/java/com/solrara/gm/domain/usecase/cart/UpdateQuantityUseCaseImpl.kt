/*
 * Changes an item's quantity by passing vendor id, item id and quantity to CartManager unchanged;
 * zero or negative quantities are not checked here.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartManager
import org.koin.core.annotation.Single

@Single
class UpdateQuantityUseCaseImpl(
    private val cartManager: CartManager,
) : UpdateQuantityUseCase {
    override operator fun invoke(vendorId: Int, itemId: String, quantity: Int) {
        cartManager.updateItemQuantity(vendorId, itemId, quantity)
    }
}
