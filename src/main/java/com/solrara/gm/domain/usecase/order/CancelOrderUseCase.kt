/*
 * Declares a callable contract that cancels an order given its vendor id.
 */
package com.solrara.gm.domain.usecase.order

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface CancelOrderUseCase {
    suspend operator fun invoke(orderId: String, vendorId: String): Flow<Result<Unit>>
}
