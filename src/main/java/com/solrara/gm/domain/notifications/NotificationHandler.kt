/*
 * Turns an order update and vendor name into a posted notification: it picks a status-specific
 * localized message, builds a deep-link intent to MainActivity, creates a channel on API 26 and
 * above, and posts through NotificationManager. Each call uses a new id from a per-instance
 * counter, so notifications stack instead of replacing each other, and the Koin single scope keeps
 * one counter for the app.
 */
package com.solrara.gm.domain.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.solrara.gm.MainActivity
import com.solrara.gm.R
import com.solrara.gm.data.network.service.order.Order
import com.solrara.gm.domain.notifications.builder.NotificationBuilder
import com.solrara.gm.domain.notifications.builder.NotificationChannelBuilder
import com.solrara.gm.domain.notifications.builder.NotificationContent
import org.koin.core.annotation.Single

@Single
class NotificationHandler(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val notificationChannelBuilder: NotificationChannelBuilder,
    private val notificationBuilder: NotificationBuilder
) {

    /**
     * Read then incremented on each post, so the first notification uses id 0, the next 1.
     */
    private var notificationId = 0

    fun handleUpdateOrderStateNotification(order: Order, vendorName: String) {
        val content = buildNotificationContent(order, vendorName)
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK allows starting from a non-activity context; CLEAR_TASK replaces the existing
        // back stack with MainActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data = Uri.parse("solrara://order/${order.id}/${order.vendorId}")
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above; FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching existing intent.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Notification channels exist only from API 26; below that the channel id is unused, so an
        // empty string is passed.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationChannelBuilder.createChannel()
                        } else {
                            ""
                        }
        val notification = notificationBuilder.buildNotification(context, channelId, content, pendingIntent)
        notificationManager.notify(notificationId++, notification)
    }

    private fun buildNotificationContent(order: Order, vendorName: String): NotificationContent {
        // This when is an exhaustive expression over OrderStatus, so a new status will not compile
        // until it is mapped to a string.
        val stringRes = when (order.status) {
            Order.OrderStatus.RECEIVED -> R.string.notifications_order_received_with_id
            Order.OrderStatus.PREPARING -> R.string.notifications_order_preparing_with_id
            Order.OrderStatus.CANCELLED -> R.string.notifications_order_cancelled_with_id
            Order.OrderStatus.REFUNDED -> R.string.notifications_order_refunded_with_id
            Order.OrderStatus.DONE -> R.string.notifications_order_done_with_id
            Order.OrderStatus.COLLECTED -> R.string.notifications_order_collected_with_id
        }
        val title = context.getString(R.string.app_name)
        // The chosen string receives the vendor name as its first format argument and the order
        // code as its second.
        val message = context.getString(stringRes, vendorName, order.code)
        return NotificationContent(title, message)
    }
}
