/*
 * Moshi-generated adapters map a JSON envelope of message, typed data and optional metadata onto
 * BodyWrapper.
 */
package com.solrara.gm.data.network.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyWrapper<T : Any>(
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: T,
    @Json(name = "metadata") val metadata: Metadata? = null
) {

    /**
     * Paging counts are read from snake_case keys; metadata stays null when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class Metadata(
        @Json(name = "page") val page: Int,
        @Json(name = "per_page") val perPage: Int,
        @Json(name = "page_count") val pageCount: Int,
        @Json(name = "total_count") val totalCount: Int
    )
}
