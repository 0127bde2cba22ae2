/*
 * Declares removal of a whole cart, identified only by its vendor id.
 */
package com.solrara.gm.domain.usecase.cart

interface RemoveCartUseCase {
    operator fun invoke(vendorId: Int)
}
