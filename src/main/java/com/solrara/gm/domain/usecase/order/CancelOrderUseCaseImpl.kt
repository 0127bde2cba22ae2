/*
 * Cancels an order by forwarding both ids unchanged to OrderRepo.cancelOrder and returning that
 * repository's Flow as is.
 */
package com.solrara.gm.domain.usecase.order

import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.order.OrderRepo
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Koin registers one shared instance of this class.
 */
@Single
class CancelOrderUseCaseImpl(private val orderRepo: OrderRepo) : CancelOrderUseCase {

    override suspend fun invoke(orderId: String, vendorId: String): Flow<Result<Unit>> =
        orderRepo.cancelOrder(orderId, vendorId)

}
