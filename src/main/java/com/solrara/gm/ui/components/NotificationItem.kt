/*
 * Renders one order notification as a bordered white card with a read-state dot, a status sentence
 * naming the vendor, a relative-time label and a row of text actions. The caller owns the
 * notification and gets the same object back through the dismiss and view callbacks, so nothing is
 * stored here. Labels are resolved from string resources on each composition, and a status outside
 * the mapped set throws during composition.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.caption1
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.Evergreen
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.ui_models.UiNotification
import com.solrara.gm.ui.ui_models.UiOrderStatus
import com.solrara.gm.ui.util.TimeAgoDuration

@Composable
fun NotificationItem(
    notification: UiNotification,
    onViewClick: (UiNotification) -> Unit,
    onDismissClick: (UiNotification) -> Unit,
) {
    // Turns the age bucket into a localized label. MinutesAgo, HoursAgo, Yesterday and the
    // fallback pass duration as a format argument, so MinutesAgo with duration 5 formats
    // time_minutes_ago with 5. Any other subtype falls to the days-ago string.
    val issuedTime = when(notification.createdAt) {
        is TimeAgoDuration.JustNow -> stringResource(R.string.time_just_now)
        is TimeAgoDuration.MinuteAgo -> stringResource(R.string.time_minute_ago)
        is TimeAgoDuration.MinutesAgo -> stringResource(R.string.time_minutes_ago, notification.createdAt.duration)
        is TimeAgoDuration.HourAgo -> stringResource(R.string.time_hour_ago)
        is TimeAgoDuration.HoursAgo -> stringResource(R.string.time_hours_ago, notification.createdAt.duration)
        is TimeAgoDuration.Yesterday -> stringResource(R.string.time_yesterday, notification.createdAt.duration)
        else -> stringResource(R.string.time_days_ago, notification.createdAt.duration)
    }

    // Holds a resource id rather than text, so it can be formatted later with vendorName as its
    // argument. A status without a branch reaches error(), which throws IllegalStateException and
    // aborts this composition.
    val statusText = when (notification.orderStatus) {
        UiOrderStatus.RECEIVED -> R.string.notificationsItem_order_received
        UiOrderStatus.PREPARING -> R.string.notificationsItem_order_preparing
        UiOrderStatus.CANCELLED -> R.string.notificationsItem_order_cancelled
        UiOrderStatus.REFUNDED -> R.string.notificationsItem_order_refunded
        UiOrderStatus.DONE -> R.string.notificationsItem_order_done
        UiOrderStatus.COLLECTED -> R.string.notificationsItem_order_collected
        else -> error("Unknown order status")
    }

    // Blue marks a read notification and Evergreen an unread one.
    val notificationColor = if(notification.isRead) Blue else Evergreen

    // Background and border use the same 8dp rounded shape, so the fill stays inside the stroke's
    // corners. Padding is applied after the border, so it insets the content inside the card.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .background(White, RoundedCornerShape(8.dp))
            .border(1.dp, LightGrey, RoundedCornerShape(8.dp))
            .padding(spacing8),
        contentAlignment = Alignment.CenterStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(spacing8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The top-aligned column with a 4dp spacer drops the 18dp dot to sit beside the
                // first line of the status text. Without it, the dot would be centred against a
                // two-line sentence.
                Column(
                    modifier = Modifier
                        .align(Alignment.Top)
                ) {
                    Spacer(modifier = Modifier.height(spacing4))
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .clip(CircleShape)
                            .background(notificationColor)
                    )
                }
                Spacer(modifier = Modifier.width(spacing8))
                // weight(1f) gives the sentence all width the dot and time label leave, which
                // keeps the time pinned to the right edge. Longer text is cut with an ellipsis
                // after two lines.
                Text(
                    text = stringResource(statusText, notification.vendorName),
                    style = content1,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.Top)
                        .padding(0.dp)
                )
                Spacer(modifier = Modifier.width(spacing16))
                Text(
                    text = issuedTime,
                    style = caption1.copy(color = Grey),
                    modifier = Modifier
                        .align(Alignment.Top)
                )
            }

            Spacer(modifier = Modifier.height(spacing16))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This weighted spacer takes the free width and pushes the action links to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                ClickableText(
                    text = AnnotatedString(stringResource(R.string.notificationsItem_dismiss_btn)),
                    style = caption1.copy(color = Orange),
                    onClick = { onDismissClick(notification) },
                )
                // Dismiss is always shown, but View is hidden for COLLECTED and REFUNDED orders.
                // The 24dp gap sits inside the condition, so no stray gap trails Dismiss when View
                // is absent.
                if (notification.orderStatus != UiOrderStatus.COLLECTED
                    && notification.orderStatus != UiOrderStatus.REFUNDED
                ) {
                    Spacer(modifier = Modifier.width(24.dp))
                    ClickableText(
                        text = AnnotatedString(stringResource(R.string.notificationsItem_view_btn)),
                        style = caption1.copy(color = Orange),
                        onClick = { onViewClick(notification) },
                    )
                }
            }
        }
    }
}


@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun NotificationItemPreview() {
    // With COLLECTED status, only the Dismiss link appears, and isRead false shows the Evergreen
    // dot.
    NotificationItem(
        notification = UiNotification("", "id",  UiOrderStatus.COLLECTED, "id", "name", TimeAgoDuration.JustNow, false),
        onViewClick = {},
        onDismissClick = {},
    )
}
