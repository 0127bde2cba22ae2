/*
 * Returns the notifications repository's list of notifications with details directly, with no
 * filtering, sorting or mapping.
 */
package com.solrara.gm.domain.usecase.notification

import com.solrara.gm.data.database.entity.NotificationWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.data.repo.notifications.NotificationsRepo
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class GetAllNotificationsUseCaseImpl(
    private val notificationsRepo: NotificationsRepo
) : GetAllNotificationsUseCase {

    /**
     * Operator call syntax still works because the override inherits the operator modifier from
     * the interface.
     */
    override suspend fun invoke(): Flow<Result<List<NotificationWithDetailsEntity>>> =
        notificationsRepo.getNotifications()
}
