/*
 * Declares how callers observe the items in one vendor's cart as a flow.
 */
package com.solrara.gm.domain.usecase.cart

import com.solrara.gm.domain.common.CartItem
import kotlinx.coroutines.flow.Flow

interface GetCartUseCase {
    operator fun invoke(vendorInt: Int): Flow<List<CartItem>>
}
