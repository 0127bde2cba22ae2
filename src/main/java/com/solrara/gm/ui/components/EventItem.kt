/*
 * Draws one event as a fixed-width, clickable card. The card shows a cover image loaded in the
 * background, the title, a row of date and distance chips, and a badge with the vendor count. A
 * tap anywhere on the card hands the same Event back through onClick, so the caller decides what
 * happens next. The preview at the end renders the card with Event.mock.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.R
import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Black
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.Orange_10
import com.solrara.gm.ui.theme.White

/**
 * The card is 273dp wide and as tall as its content needs, so every card in a horizontal list has
 * the same width.
 */
@Composable
fun EventItem(event: Event, onClick: (Event) -> Unit) {
    Card(
        modifier = Modifier
            .width(273.dp)
            .wrapContentHeight()
            .clickable { onClick(event) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column {
            // Coil loads event.picture with a crossfade, and LightGrey fills the 184dp area while
            // loading and after a failed load. Crop scales the image to cover the full width and
            // height, trimming the overflow instead of letterboxing.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(event.picture)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(184.dp),
                placeholder = ColorPainter(LightGrey),
                error = ColorPainter(LightGrey),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(spacing16)
            ) {
                // The title keeps to one line and ends in an ellipsis when it is too long, so
                // every card's title has the same height.
                Text(
                    text = event.title,
                    modifier = Modifier.wrapContentWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = header4
                )
                Spacer(modifier = Modifier.height(spacing4))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(spacing4)
                ) {
                    // The start and end dates are already formatted strings, and the
                    // eventDetails_date resource joins them into one chip label.
                    InfoChip(
                        R.drawable.ic_calendar,
                        stringResource(
                            R.string.eventDetails_date,
                            event.startDateFormatted,
                            event.endDateFormatted
                        ),
                        Blue,
                        content2
                    )
                    // The Row's spacedBy also puts spacing4 on each side of this spacer, so the
                    // gap between the two chips is spacing4 + spacing8 + spacing4.
                    Spacer(modifier = Modifier.width(spacing8))
                    // toInt drops the fraction rather than rounding, so a distance of 3.9 shows as
                    // 3.
                    InfoChip(
                        R.drawable.ic_map_pin,
                        stringResource(
                            R.string.eventDetails_distance_miles,
                            event.distanceFromCurrentLocation.toInt()
                        ),
                        Blue,
                        content2.copy(color = Black)
                    )
                }
                Spacer(modifier = Modifier.height(spacing16))
                // Callers must pass an event with numberOfVendors set, because a null value throws
                // NullPointerException here and the card fails to draw.
                val numberOfVendors = event.numberOfVendors!!
                Box(
                    modifier = Modifier.align(Alignment.Start)
                ) {
                    // The vendor count fills the eventItem_food_drink string, and the badge uses
                    // the light Orange_10 background with Orange content.
                    InfoBadge(
                        R.drawable.ic_store,
                        text = stringResource(id = R.string.eventItem_food_drink, numberOfVendors),
                        color = Orange_10,
                        contentColor = Orange
                    )
                }
            }
        }
    }
}

/**
 * The preview uses Event.mock with a no-op click handler, so it needs no network or navigation.
 */
@Preview
@Composable
private fun EventItemPreview() {
    EventItem(event = Event.mock, onClick = {})
}
