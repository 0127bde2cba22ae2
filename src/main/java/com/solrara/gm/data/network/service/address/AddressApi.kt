/*
 * Declares the Retrofit reverse-geocoding call that AddressServiceImpl wraps.
 */
package com.solrara.gm.data.network.service.address

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AddressApi {

  /**
   * Coordinates and language travel as query parameters, and the body parses straight into
   * Address.
   */
  @GET("data/reverse-geocode-client")
  @Headers("Content-Type: application/json")
  suspend fun getAddress(
    @Query("latitude") latitude: Double,
    @Query("longitude") longitude: Double,
    @Query("localityLanguage") locale: String
  ): Address
}
