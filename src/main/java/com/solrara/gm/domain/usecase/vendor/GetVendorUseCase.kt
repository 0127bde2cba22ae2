/*
 * Declares a single-vendor lookup keyed by an Int id, returning a Flow of Result<Vendor>.
 */
package com.solrara.gm.domain.usecase.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface GetVendorUseCase {
    suspend operator fun invoke(
        vendorId: Int
    ): Flow<Result<Vendor>>
}
