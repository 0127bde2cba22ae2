/*
 * Fetches all orders by returning OrderRepo.getOrders() directly; no filtering or mapping happens
 * here.
 */
package com.solrara.gm.domain.usecase.order

import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.order.OrderRepo
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance of this class for the whole graph.
 */
@Single
class GetAllOrdersUseCaseImpl(private val orderRepo: OrderRepo) : GetAllOrdersUseCase {
    override suspend fun invoke(): Flow<Result<List<OrderWithDetailsEntity>>> =
        orderRepo.getOrders()

}
