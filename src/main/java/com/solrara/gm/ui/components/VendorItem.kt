/*
 * Renders one vendor as a tappable horizontal row: a fixed-size cropped picture inside an elevated
 * card on the left, and a column on the right with the name, a short description, a divider and a
 * wrapping set of info chips. A tap anywhere on the row hands the vendor's user id to the caller's
 * callback, and the component keeps no state of its own. Null text fields are shown as empty
 * strings. The preview at the end renders it with mock data.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import com.solrara.gm.data.network.service.vendor.Vendor
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.caption1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.theme.Yellow
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8

@Composable
fun VendorItem(vendor: Vendor, onClick: (userId: String) -> Unit) {
    Row(
        modifier = Modifier.clickable {
            // If auth or its userId is null, onClick still fires, with an empty string, so callers
            // must be ready for an empty id.
            onClick(vendor.auth?.userId ?: "")
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.CenterVertically),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // The picture loads asynchronously from vendor.picture with a crossfade. Placeholder
            // and error both paint LightGrey, so a missing or failing picture shows as a grey 112
            // by 128 dp block. Crop fills that box and trims whatever overflows it.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(vendor.picture)
                    .crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .width(112.dp)
                    .height(128.dp),
                placeholder = ColorPainter(LightGrey),
                error = ColorPainter(LightGrey),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = spacing8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = vendor.name ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = header4
            )
            Spacer(Modifier.height(spacing8))
            // A long description is cut to two lines, and the last visible line ends with an
            // ellipsis.
            Text(
                text = vendor.description ?: "",
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = content2.copy(color = WarmGrey)
            )
            Spacer(Modifier.height(spacing8))
            Divider(LightGrey)
            Spacer(Modifier.height(spacing8))
            // Chips that do not fit across the width wrap onto a new line, 12 dp apart
            // horizontally and spacing4 apart vertically.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(spacing4)
            ) {
                // The rating chip is always shown, with vendor.ratingFormatted inserted into the
                // rating string resource.
                InfoChip(
                    R.drawable.ic_star,
                    stringResource(R.string.vendorItem_rating, vendor.ratingFormatted),
                    Yellow,
                    caption1
                )

                // The waiting-time chip appears only when avgWaitingTime is non-null, so some rows
                // show just the rating chip.
                vendor.avgWaitingTime?.let { waitTime ->
                    InfoChip(
                        R.drawable.ic_stopwatch,
                        stringResource(R.string.vendorItem_avgWait, waitTime),
                        Blue,
                        caption1
                    )
                }
            }
            Spacer(Modifier.height(spacing8))
        }
    }
}

@Composable
@Preview
private fun VendorItemPreview() {
    // The empty lambda makes taps do nothing in the preview.
    VendorItem(Vendor.getMock(), onClick = {})
}
