/*
 * Implements EventRepo by forwarding each query to an EventService and turning its response into a
 * Result through the inherited handle. Each returned flow is cold: the service call runs only when
 * the flow is collected, and it emits one value.
 */
package com.solrara.gm.data.repo.event

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.data.network.service.event.EventService
import com.solrara.gm.data.network.service.event.EventServiceImpl
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

/**
 * Koin provides one shared instance; EventServiceImpl is used unless another service is passed in.
 */
@Single
class EventRepoImpl(private val service: EventService = EventServiceImpl()) :
    BaseRepoImpl(), EventRepo {

    /**
     * Overrides cannot redeclare defaults, so the interface's null defaults still apply to
     * callers.
     */
    override suspend fun index(
        date: String?,
        zip: String?,
        eventCategory: String?,
        city: String?,
        stateAbbr: String?,
        page: Int?,
        size: Int?,
        search: String?
    ): Flow<Result<BodyWrapper<List<Event>>>> {
        return flow {
            // Arguments pass through in declaration order, so nulls reach the service unchanged.
            val response = service.index(date, zip, eventCategory, city, stateAbbr, page, size, search)
            emit(handle(response))
        }
    }

    override suspend fun show(id: Int): Flow<Result<BodyWrapper<Event>>> {
        return flow {
            val response = service.show(id)
            emit(handle(response))
        }
    }
}
