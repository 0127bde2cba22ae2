/*
 * Contract for registering a device token, with the wrapped Device returned inside a
 * NetworkResponse.
 */
package com.solrara.gm.data.network.service.device

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse

interface DeviceService {

    suspend fun registerDevice(token: String): NetworkResponse<BodyWrapper<Device>>
}
