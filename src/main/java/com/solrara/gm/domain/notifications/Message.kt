/*
 * Holds the inner JSON string carried under a push payload's message key.
 */
package com.solrara.gm.domain.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message (
    @Json(name = "data")
    val data : String
)
