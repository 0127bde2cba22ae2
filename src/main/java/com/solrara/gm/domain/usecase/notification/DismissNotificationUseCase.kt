/*
 * Declares how to dismiss one notification, named by its string id.
 */
package com.solrara.gm.domain.usecase.notification

import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface DismissNotificationUseCase {
    suspend operator fun invoke(notificationId: String): Flow<Result<Unit>>
}
