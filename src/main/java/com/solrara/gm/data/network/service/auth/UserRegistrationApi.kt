/*
 * Retrofit endpoint that posts a UserRegistrationRequest and receives a BodyWrapper around
 * UserRegistrationResponse.
 */
package com.solrara.gm.data.network.service.auth

import com.solrara.gm.data.network.common.BodyWrapper
import retrofit2.http.Body
import retrofit2.http.POST

interface UserRegistrationApi {
    @POST("v1/apps/client") // Route relative to base URL
    suspend fun registerUser(@Body body: UserRegistrationRequest): BodyWrapper<UserRegistrationResponse>
}
