/*
 * Declares how to mark one notification as read, by its string id.
 */
package com.solrara.gm.domain.usecase.notification

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface ReadNotificationUseCase {
    suspend operator fun invoke(notificationId: String): Flow<Result<Unit>>
}
