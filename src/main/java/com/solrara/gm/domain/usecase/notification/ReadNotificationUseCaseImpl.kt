/*
 * Marks a notification as read by passing its id to the notifications repository and returning
 * that flow unchanged.
 */
package com.solrara.gm.domain.usecase.notification

import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.notifications.NotificationsRepo
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Koin registers a single instance. The repository must be supplied, since it has no default.
 */
@Single
class ReadNotificationUseCaseImpl(
    private val notificationsRepo: NotificationsRepo
) : ReadNotificationUseCase {

    override suspend fun invoke(notificationId: String): Flow<Result<Unit>> =
        notificationsRepo.readNotification(notificationId)
}
