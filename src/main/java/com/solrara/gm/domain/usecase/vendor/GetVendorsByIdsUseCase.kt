/*
 * Declares a batch vendor lookup that takes a list of String ids.
 */
package com.solrara.gm.domain.usecase.vendor

import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface GetVendorsByIdsUseCase {
    suspend operator fun invoke(vendorsIds: List<String>): Flow<Result<List<Vendor>>>
}
