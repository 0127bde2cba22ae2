/*
 * Clears a vendor's entire cart by handing the vendor id to CartManager, with no checks of its
 * own.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartManager
import org.koin.core.annotation.Single

@Single
class RemoveCartUseCaseImpl(
    private val cartManager: CartManager,
) : RemoveCartUseCase {
    override operator fun invoke(vendorId: Int) {
        cartManager.removeCart(vendorId)
    }
}
