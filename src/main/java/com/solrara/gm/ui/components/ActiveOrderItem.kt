/*
 * Renders one active order as a clickable card, showing a vendor image, a title, badges for the
 * order code and the elapsed time, a status indicator, a description and a button. The order's
 * status is turned two ways, into an OrderState for the OrderStatus indicator and into a localized
 * label. The createdAt TimeAgoDuration becomes a relative-time string. The card and its button
 * both hand the same order to onClick. A null vendorName throws while the card is composing.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.DeepGrey
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.header3
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.ui_models.UiOrder
import com.solrara.gm.ui.ui_models.UiOrderStatus
import com.solrara.gm.ui.util.TimeAgoDuration

/**
 * Folds UiOrderStatus into the indicator's OrderState, so DONE and COLLECTED both show the final
 * step, and SENT or any other unlisted value falls through else to OrderState.SENT.
 */
fun UiOrderStatus.toOrderState(): OrderState = when (this) {
    UiOrderStatus.RECEIVED -> OrderState.RECEIVED
    UiOrderStatus.PREPARING -> OrderState.PREPARING
    UiOrderStatus.DONE, UiOrderStatus.COLLECTED -> OrderState.DONE
    else -> OrderState.SENT
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActiveOrderItem(
    order: UiOrder,
    onClick: (UiOrder) -> Unit
) {
    // Computed once per composition and passed only to OrderStatus further down.
    val orderState = order.status.toOrderState()

    // Mirrors the branches of toOrderState, so the two whens must change together or the label and
    // the indicator will disagree; COLLECTED shows the done text here too.
    val orderStatusText: String = when (order.status) {
        UiOrderStatus.RECEIVED -> stringResource(id = R.string.orderStatus_received)
        UiOrderStatus.PREPARING -> stringResource(id = R.string.orderStatus_preparing)
        UiOrderStatus.DONE, UiOrderStatus.COLLECTED -> stringResource(id = R.string.orderStatus_done)
        else -> stringResource(id = R.string.orderStatus_sent)
    }

    // Picks the string resource by TimeAgoDuration subtype. MinutesAgo, HoursAgo, Yesterday and
    // the else branch pass duration as the format argument, while JustNow, MinuteAgo and HourAgo
    // use fixed strings.
    val orderCreationTimeAgoText: String = when (order.createdAt) {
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

        else -> stringResource(
            id = R.string.time_days_ago,
            order.createdAt.duration
        )
    }

    // The whole card is clickable and reports the order itself, not an id, to the caller.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(order) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed 64dp band, cropped to fill the width; LightGrey is painted while the image
            // loads and when the load fails, so the layout height never depends on the image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(order.vendorPicture)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                placeholder = ColorPainter(LightGrey),
                error = ColorPainter(LightGrey),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(horizontal = spacing8, vertical = spacing16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Formats vendorName into the title template; a null vendorName throws
                // IllegalStateException here, during composition, before anything below is built.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(
                        R.string.activeOrderItem_title,
                        order.vendorName
                            ?: throw IllegalStateException("Vendor name is null or empty.")
                    ),
                    style = header3.copy(
                        color = DeepGrey
                    )
                )

                Spacer(
                    modifier = Modifier.height(spacing8)
                )

                // The two badges wrap onto a new row when the card is too narrow, with a spacing4
                // gap between them both across and down.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(spacing4),
                    verticalArrangement = Arrangement.spacedBy(spacing4)
                ) {
                    InfoBadge(
                        icon = R.drawable.ic_receipt,
                        text = order.orderCode,
                        color = PaleGrey,
                        contentColor = Blue
                    )
                    // Joins the status label and the time text, each lowercased, around a colon,
                    // so "Done" and "5 minutes ago" render as "done: 5 minutes ago".
                    InfoBadge(
                        icon = R.drawable.ic_clock,
                        text = "${orderStatusText.lowercase()}: ${orderCreationTimeAgoText.lowercase()}",
                        color = PaleGrey,
                        contentColor = Blue
                    )
                }

                Spacer(
                    modifier = Modifier.height(spacing8)
                )

                // Receives the collapsed OrderState, so COLLECTED and DONE look the same here.
                OrderStatus(
                    state = orderState
                )

                Spacer(
                    modifier = Modifier.height(spacing4)
                )

                // Only a status exactly equal to SENT gets the sent text; any other status uses
                // the received template. vendorName is already known to be non-null at this point
                // because the title would have thrown otherwise.
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = if (order.status == UiOrderStatus.SENT) {
                        stringResource(R.string.activeOrderItem_orderDescription_sent)
                    } else {
                        stringResource(
                            R.string.activeOrderItem_orderDescription_received,
                            order.vendorName
                        )
                    },
                    style = content2.copy(
                        color = Grey
                    )
                )
            }

            // Placed outside the padded inner Column, so the gap sits between the text block and
            // the button at the card's full width.
            Spacer(
                modifier = Modifier.height(spacing4)
            )

            // Calls the same onClick as the card. Zero-size cut corners make the button square so
            // it sits flush against the card's bottom edge.
            ExternalButton(
                text = stringResource(id = R.string.activeOrderItem_btn),
                onClick = {
                    onClick(order)
                },
                height = 40.dp,
                shape = CutCornerShape(0.dp)
            )
        }
    }
}

/**
 * Preview with a sample DONE order created JustNow, which exercises the done label and the
 * received description branch.
 */
@Preview(showBackground = true)
@Composable
private fun OrderItemContentPreview() {
    ActiveOrderItem(
        order = UiOrder(
            orderId = "pi_3O4mAmHKLoFo0NGz10DrXgPH",
            orderCode = "111333",
            status = UiOrderStatus.DONE,
            createdAt = TimeAgoDuration.JustNow,
            vendorId = "e4c8a408-7091-70a5-7178-d05f6b92513f",
            vendorName = "Max",
            vendorPicture = "https://mock.com/?oai-dm=1",
            total = 19.45f,
        ),
        onClick = {},
    )
}
