/*
 * Declares the contract for turning a latitude, longitude and locale into an address, delivered as
 * a flow of results.
 */
package com.solrara.gm.domain.usecase.address

import com.solrara.gm.data.network.service.address.Address
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

interface GetAddressUseCase {
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        locale: String
    ): Flow<Result<Address>>
}
