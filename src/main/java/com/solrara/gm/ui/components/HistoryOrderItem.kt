/*
 * Renders one past order as a rounded, bordered card that reports a tap back through the callback
 * with the same order. The card has three rows: the vendor title with a relative time label, the
 * total shown as a dollar amount, and a status chip whose text and colour depend on the order
 * status. The time label is resolved from string resources before the card is laid out. The
 * preview below shows a cancelled order from two hours ago.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.caption1
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.Evergreen
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.theme.Red
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.ui_models.UiOrder
import com.solrara.gm.ui.ui_models.UiOrderStatus
import com.solrara.gm.ui.util.TimeAgoDuration

import java.text.DecimalFormat

@Composable
fun HistoryOrderItem(
    order: UiOrder,
    onOrderClick: (UiOrder) -> Unit,
) {
    // Each time case picks its own string resource, and only the plural and day cases pass the
    // duration as a format argument. Any subtype not listed falls into the days-ago string with
    // its duration.
    val show = when (order.createdAt) {
        is TimeAgoDuration.JustNow -> stringResource(id = R.string.time_just_now)
        is TimeAgoDuration.MinuteAgo -> stringResource(id = R.string.time_minute_ago)
        is TimeAgoDuration.MinutesAgo -> stringResource(
            id = R.string.time_minutes_ago,
            order.createdAt.duration
        )

        is TimeAgoDuration.HourAgo -> stringResource(id = R.string.time_hour_ago)
        is TimeAgoDuration.HoursAgo -> stringResource(
            id = R.string.time_hours_ago,
            order.createdAt.duration
        )

        is TimeAgoDuration.Yesterday -> stringResource(
            id = R.string.time_yesterday,
            order.createdAt.duration
        )

        else -> stringResource(id = R.string.time_days_ago, order.createdAt.duration)
    }
    // The clickable modifier comes after the padding, so the tap area and ripple cover only the
    // area inside the outer spacing.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .background(White, RoundedCornerShape(8.dp))
            .border(1.dp, LightGrey, RoundedCornerShape(8.dp))
            .padding(spacing8)
            .clickable { onOrderClick(order) },
        contentAlignment = Alignment.CenterStart
    ) {
        // The total is treated as cents. For example, a total of 1954 becomes 19.54.
        val priceInDollars = order.total / 100.0
        // The "0.00" pattern always prints two decimals and rounds any extra digits, so 19.545
        // becomes "19.54" or "19.55" under DecimalFormat's default half-even rounding.
        val decimalFormatter = DecimalFormat("0.00").apply {
            isDecimalSeparatorAlwaysShown = true
        }
        val priceStr = decimalFormatter.format(priceInDollars)


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(spacing8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Composing the card throws IllegalStateException when the vendor name is null, so
                // callers must only pass orders that have one.
                val vendorName = checkNotNull(order.vendorName) { "Vendor name is null or empty." }
                // The title is held to one line and cut off with an ellipsis, so long vendor names
                // do not push the time label onto a second line.
                Text(
                    text = stringResource(
                        id = R.string.historyOrderItem_title,
                        vendorName
                    ), style = content1, overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // The weighted spacer takes the leftover width of the row, so the time label sits
                // at its far end.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = show, style = caption1.copy(color = Grey))
            }
            Spacer(modifier = Modifier.height(spacing8))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The template places a literal dollar sign before the formatted amount, giving
                // "$19.54".
                Text(
                    text = "$$priceStr", style = header4, overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.height(spacing8))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.background(
                        PaleGrey, RoundedCornerShape(4.dp)
                    )
                        .padding(
                            horizontal = spacing8, vertical = spacing4
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Only these four statuses have a label. Any other status throws while the
                    // card is being composed, so the list must hold only finished orders.
                    val state = when (order.status) {
                        UiOrderStatus.DONE -> stringResource(R.string.historyOrderItem_state_done)
                        UiOrderStatus.COLLECTED -> stringResource(R.string.historyOrderItem_state_delivered)
                        UiOrderStatus.CANCELLED -> stringResource(R.string.historyOrderItem_state_cancelled)
                        UiOrderStatus.REFUNDED -> stringResource(R.string.historyOrderItem_state_refunded)
                        else -> throw IllegalStateException()
                    }
                    // DONE and COLLECTED are drawn in green. The other two labelled statuses,
                    // cancelled and refunded, are drawn in red.
                    Text(
                        text = state,
                        style = caption1.copy(color = if (order.status == UiOrderStatus.DONE || order.status == UiOrderStatus.COLLECTED) Evergreen else Red)
                    )
                }
            }
        }

    }

}

@Composable
@Preview
private fun HistoryItemPreview() {
    // The preview uses a CANCELLED order and HoursAgo(2), so it shows the red chip and the
    // hours-ago time string.
    HistoryOrderItem(
        UiOrder(
            orderId = "pi_3O4mAmHKLoFo0NGz10DrXgPH",
            orderCode = "111333",
            status = UiOrderStatus.CANCELLED,
            createdAt = TimeAgoDuration.HoursAgo(2),
            vendorId = "e4c8a408-7091-70a5-7178-d05f6b92513f",
            vendorName = "Sample Vendor",
            vendorPicture = "https://mock.com/?oai-dm=1",
            total = 19.54f
        ), onOrderClick = { })
}
