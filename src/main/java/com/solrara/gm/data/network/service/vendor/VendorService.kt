/*
 * Defines vendor calls whose results arrive as NetworkResponse around the API's BodyWrapper
 * payload.
 */
package com.solrara.gm.data.network.service.vendor

import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse

interface VendorService {

    /**
     * Every parameter defaults to null, so callers pass only the filters they need; the
     * implementation forwards them unchanged as query parameters.
     */
    suspend fun getVendorsForEvent(
        isOpenClose: Boolean? = null,
        modificationDate: String? = null,
        isDisabled: Boolean? = null,
        eventId: String? = null,
        page: Int? = null,
        size: Int? = null,
    ): NetworkResponse<BodyWrapper<List<Vendor>>>

    suspend fun getVendorsByUserIds(
        usernames: List<String>
    ): NetworkResponse<BodyWrapper<List<Vendor>>>

    suspend fun getVendor(
        vendorId: Int
    ): NetworkResponse<BodyWrapper<Vendor>>

}
