/*
 * Declares a lookup of one order, which needs both the order id and the vendor id.
 */
package com.solrara.gm.domain.usecase.order

import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface GetOrderByIdUseCase {
    suspend operator fun invoke(
        orderId: String,
        vendorId: String
    ): Flow<Result<OrderWithDetailsEntity>>
}
