/*
 * Implements NotificationsService as a Koin singleton over NotificationsApi, built on the
 * NOTIFICATION Retrofit client instead of the base default. Each method runs its API call inside
 * handleRequest, which wraps the outcome in NetworkResponse.
 */
package com.solrara.gm.data.network.service.notifications

import com.solrara.gm.data.network.RetrofitClient
import com.solrara.gm.data.network.common.BaseServiceImpl
import com.solrara.gm.data.network.common.NetworkResponse
import org.koin.core.annotation.Single

@Single
class NotificationsServiceImpl(
) : BaseServiceImpl<NotificationsApi>(
    serviceType = NotificationsApi::class.java, client = RetrofitClient.NOTIFICATION
), NotificationsService {
    override suspend fun getNotifications(): NetworkResponse<List<Notification>> {
        return handleRequest {
            // Unwraps the envelope inside the request block so callers receive the bare list.
            service.getNotifications().notifications
        }
    }

    override suspend fun updateReadStatus(notificationId: String): NetworkResponse<Unit> {
        return handleRequest {
            service.updateReadStatus(notificationId = notificationId)
        }
    }

    override suspend fun dismissNotification(notificationId: String): NetworkResponse<Unit> {
        return handleRequest {
            service.dismissNotification(notificationId = notificationId)
        }
    }
}
