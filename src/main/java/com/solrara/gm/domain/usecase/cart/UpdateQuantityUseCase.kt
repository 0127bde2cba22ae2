/*
 * Declares changing the quantity of one item in a vendor's cart.
 */
package com.solrara.gm.domain.usecase.cart

interface UpdateQuantityUseCase {
    operator fun invoke(vendorId: Int, itemId: String, quantity: Int)
}
