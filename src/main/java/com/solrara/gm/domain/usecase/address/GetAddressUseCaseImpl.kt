/*
 * Implements the address lookup by passing the coordinates and locale straight to the address
 * repository and returning that repository's flow unchanged.
 */
package com.solrara.gm.domain.usecase.address

import com.solrara.gm.data.network.service.address.Address
import com.solrara.gm.data.repo.address.AddressRepo
import com.solrara.gm.data.repo.address.AddressRepoImpl
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance; when built without an argument, the repository defaults to a new
 * AddressRepoImpl.
 */
@Single
class GetAddressUseCaseImpl(private val addressRepo: AddressRepo = AddressRepoImpl()) : GetAddressUseCase {
    override suspend fun invoke(
        latitude: Double,
        longitude: Double,
        locale: String
    ): Flow<Result<Address>> {
        return addressRepo.getAddress(latitude, longitude, locale)
    }
}
