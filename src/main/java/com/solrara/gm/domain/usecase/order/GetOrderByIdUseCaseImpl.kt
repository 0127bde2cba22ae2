/*
 * Looks up one order by delegating to OrderRepo.getOrderById, with the order id passed first and
 * the vendor id second.
 */
package com.solrara.gm.domain.usecase.order

import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.order.OrderRepo
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class GetOrderByIdUseCaseImpl(private val orderRepo: OrderRepo) : GetOrderByIdUseCase {

    /**
     * Both ids are String, so swapping them here would still compile.
     */
    override suspend fun invoke(
        orderId: String,
        vendorId: String
    ): Flow<Result<OrderWithDetailsEntity>> =
        orderRepo.getOrderById(orderId, vendorId)

}
