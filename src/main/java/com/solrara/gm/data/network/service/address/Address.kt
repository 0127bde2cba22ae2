/*
 * Models the reverse-geocoded place returned by the address endpoint, with Moshi binding each
 * named JSON key to a non-null string.
 */
package com.solrara.gm.data.network.service.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
  @Json(name = "continent")
  val continent: String,
  @Json(name = "countryName")
  val countryName: String,
  @Json(name = "subdivision")
  val subdivision: String,
  @Json(name = "city")
  val city: String,
  @Json(name = "locality")
  val locality: String
)
