/*
 * Declares vendor lookups as suspend functions returning Flows of Result: a filtered, paged
 * listing, plus fetches by one numeric id or by a list of string ids.
 */
package com.solrara.gm.data.repo.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface VendorRepo {
    suspend fun index(
        isOpenClose: Boolean? = null,
        modificationDate: String? = null,
        isDisabled: Boolean? = null,
        eventId: String? = null,
        page: Int? = null,
        size: Int? = null
    ): Flow<Result<List<Vendor>>>

    suspend fun show(vendorId: Int): Flow<Result<Vendor>>
    suspend fun show(vendorIds: List<String>): Flow<Result<List<Vendor>>>
}
