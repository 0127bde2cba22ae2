/*
 * Declares an argument-free call that yields a Flow of Result-wrapped order lists.
 */
package com.solrara.gm.domain.usecase.order

import com.solrara.gm.data.database.entity.OrderWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface GetAllOrdersUseCase {
    suspend operator fun invoke(): Flow<Result<List<OrderWithDetailsEntity>>>
}
