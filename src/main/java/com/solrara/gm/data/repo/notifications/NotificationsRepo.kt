/*
 * Contract for loading notifications with their details and marking one read or dismissed by id,
 * each answered as a Flow of Result.
 */
package com.solrara.gm.data.repo.notifications

import com.solrara.gm.data.database.entity.NotificationWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface NotificationsRepo {
    suspend fun getNotifications(): Flow<Result<List<NotificationWithDetailsEntity>>>
    suspend fun readNotification(notificationId: String): Flow<Result<Unit>>
    suspend fun dismissNotification(notificationId: String): Flow<Result<Unit>>
}
