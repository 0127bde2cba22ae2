/*
 * Retrofit endpoint that posts a Device.RequestBody and reads back a Device inside a BodyWrapper.
 */
package com.solrara.gm.data.network.service.device

import com.solrara.gm.data.network.common.BodyWrapper
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {

    @POST("v1/devices/register")
    suspend fun registerDevice(@Body body: Device.RequestBody): BodyWrapper<Device>
}
