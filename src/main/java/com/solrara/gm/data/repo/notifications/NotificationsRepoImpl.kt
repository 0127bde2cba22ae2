/*
 * Serves the user's notifications from the local Room database and keeps that database in step
 * with the server. getNotifications merges a database flow with a one-shot network fetch, and the
 * fetch writes notifications, their orders and their vendors back into the database. The read and
 * dismiss calls tell the server first, then apply the same change locally and report success
 * whether the server call succeeded, returned an error or threw.
 */
package com.solrara.gm.data.repo.notifications

import android.util.Log

import com.solrara.gm.data.database.dao.NotificationDao
import com.solrara.gm.data.database.dao.OrderDao
import com.solrara.gm.data.database.dao.VendorDao
import com.solrara.gm.data.database.entity.NotificationWithDetailsEntity
import com.solrara.gm.data.mapper.NotificationMapper
import com.solrara.gm.data.mapper.OrderMapper
import com.solrara.gm.data.mapper.VendorMapper
import com.solrara.gm.data.network.common.NetworkResponse
import com.solrara.gm.data.network.service.notifications.NotificationsService
import com.solrara.gm.data.network.service.vendor.VendorService
import com.solrara.gm.data.repo.common.BaseRepoImpl
import com.solrara.gm.data.repo.common.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Single

/**
 * Koin provides a single shared instance, so every caller reads and writes through the same DAOs
 * and services.
 */
@Single
class NotificationsRepoImpl(
    private val notificationsService: NotificationsService,
    private val vendorService: VendorService,
    private val notificationDao: NotificationDao,
    private val orderDao: OrderDao,
    private val vendorDao: VendorDao
) : BaseRepoImpl(), NotificationsRepo {

    /**
     * The merged result emits stored data at once and each time the tables change; the remote part
     * emits only errors, because the data it fetches reaches callers through the database flow.
     */
    override suspend fun getNotifications(): Flow<Result<List<NotificationWithDetailsEntity>>> {
        // Step 1: Local data (cached)
        val cacheFlow = notificationDao.getAllActiveNotifications()
            .map { Result.Success(it) as Result<List<NotificationWithDetailsEntity>> }

        // Step 2: Remote fetch and DB update
        val remoteFlow = flow {
            // A failed notifications request emits Error into the merged stream, while the cached
            // flow keeps delivering whatever is already stored.
            when (val notificationsRes = notificationsService.getNotifications()) {
                is NetworkResponse.Success -> {
                    val notifications = notificationsRes.body
                    val allOrders = notifications.map { it.order }
                    // Orders without a vendor id are skipped and duplicate ids are passed on
                    // unchanged; for orders with vendor ids "a", null, "a" the request gets ["a",
                    // "a"].
                    val vendorIds = allOrders.mapNotNull { it.vendorId }

                    val vendorRes = vendorService.getVendorsByUserIds(vendorIds)
                    // Nothing is written unless the vendor request also succeeds; a vendor error
                    // emits Error and leaves the database as it was.
                    if (vendorRes is NetworkResponse.Success) {
                        val vendors = vendorRes.body.data

                        // A notification whose mapping throws is logged and dropped, but its order
                        // is still stored, because orderEntities is built from the full list.
                        val notificationEntities = notifications.mapNotNull { notification ->
                            try {
                                NotificationMapper.mapToNotificationEntity(notification)
                            } catch (e: Exception) {
                                Log.e("NotificationMapper", "Failed to map: ${e.message}")
                                null
                            }
                        }
                        val orderEntities = notifications.map { notification ->
                            OrderMapper.mapToOrderEntity(notification.order)
                        }

                        val vendorEntities = vendors.map { vendor ->
                            VendorMapper.mapToVendorEntity(vendor)
                        }

                        // Notifications, then orders, then vendors are written; each write can
                        // make the cached flow emit again, possibly before the related rows exist.
                        notificationDao.insertOrUpdateNotifications(notificationEntities)
                        orderDao.insertOrders(orderEntities)
                        vendorDao.insertVendors(vendorEntities)
                        // Room re-emits the cached flow when the database changes

                    } else if (vendorRes is NetworkResponse.Error) {
                        emit(Result.Error(vendorRes))
                    }
                }

                is NetworkResponse.Error -> {
                    emit(Result.Error(notificationsRes))
                }

                else -> Unit
            }
        }

        // Combine both flows
        return flowOf(cacheFlow, remoteFlow).flattenMerge()
    }


    /**
     * The notification is marked read locally even when the server rejects the change or cannot be
     * reached.
     */
    override suspend fun readNotification(notificationId: String): Flow<Result<Unit>> =
        flow {
            try {
                // Any other response type leaves the local row untouched and completes the flow
                // without emitting.
                when (val response = notificationsService.updateReadStatus(notificationId)) {
                    is NetworkResponse.Success -> {
                        notificationDao.readNotification(notificationId)
                        emit(Result.Success(Unit))
                    }

                    is NetworkResponse.Error -> {
                        notificationDao.readNotification(notificationId)
                        emit(Result.Success(Unit))
                    }

                    else -> Unit
                }
            } catch (_: Exception) {
                notificationDao.readNotification(notificationId)
                emit(Result.Success(Unit))
            }
        }

    /**
     * Follows the same path as readNotification: a server error or exception still removes the
     * notification locally, and callers receive Success.
     */
    override suspend fun dismissNotification(notificationId: String): Flow<Result<Unit>> =
        flow {
            try {
                when (val response = notificationsService.dismissNotification(notificationId)) {
                    is NetworkResponse.Success -> {
                        notificationDao.dismissNotification(notificationId)
                        emit(Result.Success(Unit))
                    }

                    is NetworkResponse.Error -> {
                        notificationDao.dismissNotification(notificationId)
                        emit(Result.Success(Unit))
                    }

                    else -> Unit
                }
            } catch (_: Exception) {
                notificationDao.dismissNotification(notificationId)
                emit(Result.Success(Unit))
            }
        }

}
