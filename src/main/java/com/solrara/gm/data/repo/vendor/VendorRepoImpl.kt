/*
 * Wraps VendorService calls in cold Flows, so each collection makes one network request and emits
 * a Result built from the NetworkResponse. On success the payload is taken from the body's data
 * field, while on error the whole response is passed on. The listing and single-id fetches also
 * store the vendors they return in an in-memory map keyed by vendor id. The list-of-ids fetch
 * leaves that map untouched.
 */
package com.solrara.gm.data.repo.vendor

import com.solrara.gm.data.network.common.NetworkResponse
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.data.network.service.vendor.VendorService
import com.solrara.gm.data.network.service.vendor.VendorServiceImpl
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single
import java.util.concurrent.ConcurrentHashMap

@Single
class VendorRepoImpl(private val service: VendorService = VendorServiceImpl()) : BaseRepoImpl(),
    VendorRepo {

    /**
     * A concurrent map lets index and show write entries from different coroutines, and a later
     * response for the same id replaces the earlier entry.
     */
    private val cache = ConcurrentHashMap<Int, Vendor>()
    private val mutex = Mutex()

    override suspend fun index(
        isOpenClose: Boolean?,
        modificationDate: String?,
        isDisabled: Boolean?,
        eventId: String?,
        page: Int?,
        size: Int?
    ): Flow<Result<List<Vendor>>> = flow {
        when (val response =
            service.getVendorsForEvent(isOpenClose, modificationDate, isDisabled, eventId, page, size)) {
            is NetworkResponse.Success -> {
                // Vendors are cached before emit, so the map is already filled even if the
                // collector cancels after receiving the list.
                response.body.data.forEach { cache[it.id] = it }
                emit(Result.Success(data = response.body.data))
            }
            is NetworkResponse.Error -> {
                emit(Result.Error(error = response))
            }
        }
    }

    override suspend fun show(vendorId: Int): Flow<Result<Vendor>> = flow {
        when (val response = service.getVendor(vendorId)) {
            is NetworkResponse.Success -> {
                mutex.withLock {
                    cache[response.body.data.id] = response.body.data
                }
                emit(Result.Success(data = response.body.data))
            }
            is NetworkResponse.Error -> {
                emit(Result.Error(error = response))
            }
        }
    }

    override suspend fun show(vendorIds: List<String>): Flow<Result<List<Vendor>>> = flow {
        when (val response = service.getVendorsByUserIds(vendorIds)) {
            is NetworkResponse.Success -> emit(Result.Success(data = response.body.data, false))
            is NetworkResponse.Error -> emit(Result.Error(error = response))
        }
    }
}
