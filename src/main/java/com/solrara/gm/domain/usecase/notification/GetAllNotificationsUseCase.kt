/*
 * Declares how to read all stored notifications with their details, as database entities wrapped
 * in results.
 */
package com.solrara.gm.domain.usecase.notification

import com.solrara.gm.data.database.entity.NotificationWithDetailsEntity
import com.solrara.gm.data.repo.common.Result
import kotlinx.coroutines.flow.Flow

interface GetAllNotificationsUseCase {
    suspend operator fun invoke(): Flow<Result<List<NotificationWithDetailsEntity>>>
}
