/*
 * Declares how to fetch a filtered, paged list of events. Results arrive as a flow, and each
 * result wraps the list in a BodyWrapper.
 */
package com.solrara.gm.domain.usecase.event

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface IndexUseCase {
    /**
     * Every filter defaults to null, so callers can name only the filters they need.
     */
    suspend operator fun invoke(
        date: String? = null,
        zip: String? = null,
        eventCategory: String? = null,
        city: String? = null,
        stateAbbr: String? = null,
        page: Int? = null,
        size: Int? = null,
        search: String? = null
    ): Flow<Result<BodyWrapper<List<Event>>>>
}
