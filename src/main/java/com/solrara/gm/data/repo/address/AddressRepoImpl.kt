/*
 * Implements AddressRepo as a Koin singleton that calls AddressService, converts the response with
 * the inherited handle method and emits it.
 */
package com.solrara.gm.data.repo.address

import com.solrara.gm.data.network.service.address.Address
import com.solrara.gm.data.network.service.address.AddressService
import com.solrara.gm.data.network.service.address.AddressServiceImpl
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

@Single
class AddressRepoImpl(
    private val service: AddressService = AddressServiceImpl()
) : BaseRepoImpl(), AddressRepo {

    override suspend fun getAddress(
        latitude: Double, longitude: Double, local: String
    ): Flow<Result<Address>> {
        // The flow is cold: the network call runs only when a collector starts, and each
        // collection emits exactly one Result.
        return flow {
            val response = service.getAddress(latitude, longitude, local)

            val result = handle(response)

            emit(result)
        }
    }
}
