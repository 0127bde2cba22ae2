/*
 * Implements AddressService by having BaseServiceImpl build an AddressApi on the ORDER Retrofit
 * client, then passing each lookup through handleRequest.
 */
package com.solrara.gm.data.network.service.address

import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.NetworkResponse
import org.koin.core.annotation.Single

@Single
internal class AddressServiceImpl : BaseServiceImpl<AddressApi>(
  serviceType = AddressApi::class.java,
  client = RetrofitClient.ORDER
), AddressService {

  override suspend fun getAddress(
    latitude: Double,
    longitude: Double,
    locale: String
  ): NetworkResponse<Address> {
    // handleRequest runs the inherited service call and packages its outcome as a NetworkResponse.
    return handleRequest { service.getAddress(latitude, longitude, locale) }
  }
}
