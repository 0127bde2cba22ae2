/*
 * Declares removal of a single item, by string id, from a vendor's cart.
 */
package com.solrara.gm.domain.usecase.cart

interface RemoveCartItemUseCase {
    operator fun invoke(vendorId: Int, itemId: String)
}
