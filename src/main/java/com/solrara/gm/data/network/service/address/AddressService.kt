/*
 * Exposes reverse geocoding with its result wrapped in a NetworkResponse.
 */
package com.solrara.gm.data.network.service.address

import com.solrara.gm.data.network.common.NetworkResponse

interface AddressService {

  suspend fun getAddress(latitude: Double, longitude: Double, locale: String): NetworkResponse<Address>
}
