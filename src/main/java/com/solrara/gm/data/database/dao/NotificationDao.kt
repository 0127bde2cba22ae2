/*
 * Room DAO for the notifications table. It offers a live query of active notifications joined with
 * their details and a batch upsert for notifications fetched from the network. It also has
 * single-row updates for the read and dismissed flags, with two wrappers that always set the flag
 * to true.
 */
package com.solrara.gm.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.solrara.gm.data.database.entity.NotificationEntity
import com.solrara.gm.data.database.entity.NotificationWithDetailsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    /**
     * The notifications not dismissed, newest first, each with its order and vendor.
     */
    @Transaction
    @Query("SELECT * FROM notifications WHERE NOT dismissed ORDER BY createdAt DESC")
    fun getAllActiveNotifications(): Flow<List<NotificationWithDetailsEntity>>

    /**
     * Rows whose primary key already exists are updated in place, so fetching the same
     * notifications again does not duplicate them.
     */
    @Upsert
    suspend fun insertOrUpdateNotifications(notifications: List<NotificationEntity>)

    /**
     * An unknown id matches no row, and the update then changes nothing without error.
     */
    @Query("UPDATE notifications SET read = :read WHERE id = :notificationId")
    suspend fun setRead(notificationId: String, read: Boolean)

    @Query("UPDATE notifications SET dismissed = :dismissed WHERE id = :notificationId")
    suspend fun setDismissed(notificationId: String, dismissed: Boolean)

    /**
     * Only ever marks as read; clearing the flag needs setRead directly.
     */
    suspend fun readNotification(notificationId: String) = setRead(notificationId, true)

    suspend fun dismissNotification(notificationId: String) = setDismissed(notificationId, true)
}
