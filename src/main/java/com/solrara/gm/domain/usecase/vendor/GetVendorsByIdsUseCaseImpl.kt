/*
 * Resolves several vendors at once through the List overload of VendorRepo.show and returns its
 * Flow unchanged.
 */
package com.solrara.gm.domain.usecase.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.vendor.VendorRepo
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * The repository comes only from the constructor; unlike GetVendorUseCaseImpl, there is no default
 * implementation.
 */
@Single
class GetVendorsByIdsUseCaseImpl(private val vendorsRepo: VendorRepo) : GetVendorsByIdsUseCase {

    override suspend fun invoke(vendorsIds: List<String>): Flow<Result<List<Vendor>>> =
        vendorsRepo.show(vendorsIds)
}
