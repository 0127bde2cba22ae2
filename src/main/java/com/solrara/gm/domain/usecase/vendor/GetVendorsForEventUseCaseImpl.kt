/*
 * Lists vendors by passing the six optional filter and paging values positionally to
 * VendorRepo.index and returning its Flow.
 */
package com.solrara.gm.domain.usecase.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.vendor.VendorRepo
import com.solrara.gm.data.repo.vendor.VendorRepoImpl
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Koin keeps one instance; the default VendorRepoImpl is built only when the constructor gets no
 * argument.
 */
@Single
class GetVendorsForEventUseCaseImpl(
    private val vendorRepo: VendorRepo = VendorRepoImpl()
) : GetVendorsForEventUseCase {

    /**
     * Default values come from the interface because an override may not redeclare them. Page and
     * size are both Int? and are passed by position, so keep their order in step with index.
     */
    override suspend fun invoke(
        isOpenClose: Boolean?,
        modificationDate: String?,
        isDisabled: Boolean?,
        eventId: String?,
        page: Int?,
        size: Int?
    ): Flow<Result<List<Vendor>>> =
        vendorRepo.index(isOpenClose, modificationDate, isDisabled, eventId, page, size)
}
