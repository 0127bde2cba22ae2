package com.solrara.gm.domain.notifications.builder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri

import com.solrara.gm.R

import org.koin.core.annotation.Single

/**
 * NotificationChannel exists only on API 26 and later, so createChannel must not run on older
 * devices.
 */
@Single
class NotificationChannelBuilder(
    private val context: Context,
    private val notificationManager: NotificationManager
) {

    /**
     * Creates a proper NotificationChannel with the correct importance
     *
     * @return channelId as a string
     */
    fun createChannel() : String {
        // Create channel to show notifications.
        val channelId = context.getString(R.string.notification_channel_id)
        val channelName = context.getString(R.string.notification_channel_name)
        val channelDescription = context.getString(R.string.notification_channel_description)

        // Importance and sound are fixed once Android first registers a channel id. Later calls
        // with the same id change only name and description.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        channel.apply {
            description = channelDescription
            // Allows notifications on this channel to show a badge on the app icon
            setShowBadge(true)
            // Sets the default notification sound for the notification channel
            setSound(soundUri, audioAttributes)
        }

        // Register this channel with the system
        notificationManager.createNotificationChannel(channel)

        // This is the id read from resources, ready to pass as channelId to NotificationBuilder.
        return channel.id
    }
}
