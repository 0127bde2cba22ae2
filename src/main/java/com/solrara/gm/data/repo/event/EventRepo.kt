/*
 * Declares event queries: a filtered, paged list and a single event by id, each delivered as a
 * Flow of Result wrapping a BodyWrapper.
 */
package com.solrara.gm.data.repo.event

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface EventRepo {
    /**
     * Every filter defaults to null, so callers pass only the ones they need.
     */
    suspend fun index(
        date: String? = null,
        zip: String? = null,
        eventCategory: String? = null,
        city: String? = null,
        stateAbbr: String? = null,
        page: Int? = null,
        size: Int? = null,
        search: String? = null
    ): Flow<Result<BodyWrapper<List<Event>>>>

    suspend fun show(id: Int): Flow<Result<BodyWrapper<Event>>>
}
