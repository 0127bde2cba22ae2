/*
 * Declares Retrofit GET endpoints for vendors: two queries on the vendors collection and one
 * lookup by path id, each suspending and returning its payload in BodyWrapper.
 */
package com.solrara.gm.data.network.service.vendor

import com.solrara.gm.data.network.common.BodyWrapper
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VendorApi {

    /**
     * Retrofit leaves null query arguments out of the URL, so each filter here is optional.
     */
    @GET("v1/vendors")
    suspend fun getVendorsForEvent(
        @Query("is_open_close") isOpenClose: Boolean?,
        @Query("modification_date") modificationDate: String?,
        @Query("is_disabled") isDisabled: Boolean?,
        @Query("event_id") eventId: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): BodyWrapper<List<Vendor>>

    /**
     * Expects the ids already joined into one string.
     */
    @GET("v1/vendors")
    suspend fun getVendorsByCognitoUsernames(
        @Query("filter[id]") vendorIds: String,
    ): BodyWrapper<List<Vendor>>

    @GET("v1/vendors/{vendorId}")
    suspend fun getVendor(
        @Path("vendorId") vendorId: Int,
    ): BodyWrapper<Vendor>

}
