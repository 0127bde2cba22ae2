package com.solrara.gm.domain.notifications.builder

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.solrara.gm.R

import org.koin.core.annotation.Single

/**
 * Each call builds a new notification that auto-cancels when tapped. With no pendingIntent,
 * tapping only dismisses it. PRIORITY_HIGH counts only before Android 8; after that the channel's
 * importance decides.
 */
@Single
class NotificationBuilder {

    /**
     * Creates a Notification using only the Channel ID and Content to be displayed
     *
     * @param context for accessing required resources
     * @param channelId for notification
     * @param content the content object which would contain basic UI content
     * @param pendingIntent optional intent to be executed when user interacts with the notification
     */
    fun buildNotification(
        context: Context,
        channelId: String,
        content: NotificationContent,
        pendingIntent: PendingIntent? = null
    ): Notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_solrara)
        .setContentTitle(content.title)
        .setContentText(content.text)
        .setContentIntent(pendingIntent)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
        .build()

}
