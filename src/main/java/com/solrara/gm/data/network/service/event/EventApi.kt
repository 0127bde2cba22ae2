/*
 * Declares the Retrofit endpoints for listing events and fetching one event by id. Both are
 * suspend functions and return the payload inside BodyWrapper.
 */
package com.solrara.gm.data.network.service.event

import com.solrara.gm.data.network.common.BodyWrapper
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {
    /**
     * Retrofit leaves out query parameters whose value is null, so calling this with all defaults
     * requests bare v1/events.
     */
    @GET("v1/events")
    suspend fun index(
        @Query(value = "date") date: String? = null,
        @Query(value = "zip") zip: String? = null,
        @Query(value = "event_category") eventCategory: String? = null,
        @Query(value = "city") city: String? = null,
        @Query(value = "state_abbr") stateAbbr: String? = null,
        @Query(value = "page") page: Int? = null,
        @Query(value = "size") size: Int? = null,
        @Query(value = "search") search: String? = null
    ): BodyWrapper<List<Event>>

    /**
     * The id is placed into the {id} path segment.
     */
    @GET("v1/events/{id}")
    suspend fun show(
        @Path("id") id: Int
    ): BodyWrapper<Event>
}
