/*
 * Declares how to load one event by its id, as a flow of wrapped results.
 */
package com.solrara.gm.domain.usecase.event

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface ShowUseCase {
    suspend operator fun invoke(id: Int): Flow<Result<BodyWrapper<Event>>>
}
