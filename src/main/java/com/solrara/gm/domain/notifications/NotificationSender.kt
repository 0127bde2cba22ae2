/*
 * Posts an already built notification under a caller-chosen id, fetching NotificationManager from
 * the context on each call; reusing an id replaces the earlier notification.
 */
package com.solrara.gm.domain.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import org.koin.core.annotation.Single

@Single
class NotificationSender(private val context: Context) {

    fun sendNotification(notificationId: Int, notification: Notification) {
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)!!
        notificationManager.notify(notificationId, notification)
    }
}
