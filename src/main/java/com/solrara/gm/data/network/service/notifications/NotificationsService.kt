/*
 * Contract for fetching, marking read and dismissing notifications, each result wrapped in
 * NetworkResponse; mark and dismiss carry Unit.
 */
package com.solrara.gm.data.network.service.notifications

import com.solrara.gm.data.network.common.NetworkResponse

interface NotificationsService {
    suspend fun getNotifications(): NetworkResponse<List<Notification>>
    suspend fun updateReadStatus(notificationId: String): NetworkResponse<Unit>
    suspend fun dismissNotification(notificationId: String): NetworkResponse<Unit>
}
