/*
 * Exposes the same listing and lookup operations as EventApi, with matching parameters, but each
 * result comes wrapped in NetworkResponse around the BodyWrapper payload.
 */
package com.solrara.gm.data.network.service.event

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse

interface EventService {
    suspend fun index(
        date: String? = null,
        zip: String? = null,
        eventCategory: String? = null,
        city: String? = null,
        stateAbbr: String? = null,
        page: Int? = null,
        size: Int? = null,
        search: String? = null
    ): NetworkResponse<BodyWrapper<List<Event>>>

    suspend fun show(
        id: Int
    ): NetworkResponse<BodyWrapper<Event>>
}
