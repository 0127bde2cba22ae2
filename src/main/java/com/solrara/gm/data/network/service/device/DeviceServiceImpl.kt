/*
 * Implements DeviceService against the NOTIFICATION Retrofit client. Each call wraps the token in
 * a RequestBody with the platform fixed to "Android" and sends it inside handleRequest.
 */
package com.solrara.gm.data.network.service.device

import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse

class DeviceServiceImpl : BaseServiceImpl<DeviceApi>(
    DeviceApi::class.java,
    RetrofitClient.NOTIFICATION
), DeviceService {

    override suspend fun registerDevice(token: String): NetworkResponse<BodyWrapper<Device>> = handleRequest {
        service.registerDevice(Device.RequestBody(token, "Android"))
    }
}
