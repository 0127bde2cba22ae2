/*
 * Implements VendorService on top of the VendorApi Retrofit interface obtained through
 * BaseServiceImpl, passing each call through handleRequest to produce a NetworkResponse. It is
 * registered as a Koin singleton, so one instance is shared.
 */
package com.solrara.gm.data.network.service.vendor

import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.BodyWrapper
import com.solrara.gm.data.network.common.NetworkResponse
import org.koin.core.annotation.Single

@Single
class VendorServiceImpl : BaseServiceImpl<VendorApi>(VendorApi::class.java), VendorService {

    override suspend fun getVendorsForEvent(
        isOpenClose: Boolean?,
        modificationDate: String?,
        isDisabled: Boolean?,
        eventId: String?,
        page: Int?,
        size: Int?
    ): NetworkResponse<BodyWrapper<List<Vendor>>> = handleRequest {
        service.getVendorsForEvent(isOpenClose, modificationDate, isDisabled, eventId, page, size)
    }

    override suspend fun getVendorsByUserIds(usernames: List<String>): NetworkResponse<BodyWrapper<List<Vendor>>> =
        handleRequest {
            // The list is sent as one comma-separated filter[id] value, e.g. ["a","b"] becomes
            // "a,b".
            service.getVendorsByCognitoUsernames(usernames.joinToString(separator = ","))
        }

    override suspend fun getVendor(vendorId: Int): NetworkResponse<BodyWrapper<Vendor>> = handleRequest {
        service.getVendor(vendorId)
    }
}
