/*
 * Returns CartManager's flow of cart items for the given vendor id directly, so each collector
 * sees exactly what that flow emits.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartItem
import com.solrara.gm.domain.common.CartManager
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class GetCartUseCaseImpl(
    private val cartManager: CartManager,
) : GetCartUseCase {
    override operator fun invoke(vendorInt: Int): Flow<List<CartItem>> = cartManager.getCart(vendorInt)
}
