/*
 * Exposes event search and single-event lookup as suspend calls that return NetworkResponse. A
 * Koin singleton builds on BaseServiceImpl with EventApi as its service type. It passes no client,
 * so it uses the base default. Each method hands its arguments to the matching EventApi call
 * inside handleRequest.
 */
package com.solrara.gm.data.network.service.event

import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse
import org.koin.core.annotation.Single

@Single
class EventServiceImpl(
) : BaseServiceImpl<EventApi>(
    serviceType = EventApi::class.java
), EventService {
    /**
     * Every filter is nullable and forwarded by name, so nulls reach EventApi unchanged.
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
    ): NetworkResponse<BodyWrapper<List<Event>>> {
        return handleRequest {
            service.index(
                date = date,
                zip = zip,
                eventCategory = eventCategory,
                city = city,
                stateAbbr = stateAbbr,
                page = page,
                size = size,
                search = search
            )
        }
    }

    override suspend fun show(id: Int): NetworkResponse<BodyWrapper<Event>> {
        return handleRequest {
            service.show(id = id)
        }
    }

}
