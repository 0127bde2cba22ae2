package com.solrara.gm.domain.usecase.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.vendor.VendorRepo
import com.solrara.gm.data.repo.vendor.VendorRepoImpl
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class GetVendorUseCaseImpl(
    private val vendorRepo: VendorRepo = VendorRepoImpl()
) : GetVendorUseCase {

    /**
     * The named argument keeps this on the Int overload of show. The List overload serves
     * GetVendorsByIdsUseCaseImpl.
     */
    override suspend fun invoke(vendorId: Int): Flow<Result<Vendor>> =
        vendorRepo.show(vendorId = vendorId)
}
