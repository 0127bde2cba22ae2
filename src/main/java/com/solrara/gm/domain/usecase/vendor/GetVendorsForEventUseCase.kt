/*
 * Declares a vendor listing with optional filters and paging.
 */
package com.solrara.gm.domain.usecase.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface GetVendorsForEventUseCase {
    /**
     * Every argument defaults to null, and overriding implementations inherit these defaults, so a
     * bare invoke() passes all nulls.
     */
    suspend operator fun invoke(
        isOpenClose: Boolean? = null,
        modificationDate: String? = null,
        isDisabled: Boolean? = null,
        eventId: String? = null,
        page: Int? = null,
        size: Int? = null
    ): Flow<Result<List<Vendor>>>
}
