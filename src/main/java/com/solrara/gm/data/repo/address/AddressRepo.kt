/*
 * Declares a repository that turns coordinates and the local argument into an Address, delivered
 * as a Flow of Result.
 */
package com.solrara.gm.data.repo.address

import com.solrara.gm.data.network.service.address.Address
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface AddressRepo {
    suspend fun getAddress(
        latitude: Double, longitude: Double, local: String
    ): Flow<Result<Address>>
}
