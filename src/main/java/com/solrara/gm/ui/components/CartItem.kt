/*
 * Draws one cart entry as a row: a square thumbnail, then a column with the name, price and an
 * optional note, then a quantity counter, with a divider underneath. The composable keeps no state
 * of its own. Counter changes and removals go to the caller through callbacks keyed by the item's
 * id, so the caller must supply updated item data for the new quantity to appear.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Black
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.roboto
import com.solrara.gm.ui.ui_models.UiCartItem

@Composable
fun CartItem(
    item: UiCartItem,
    onQuantity: (String, Int) -> Unit = {_,_->},
    onDelete: (String) -> Unit = {}
) {
    // The lambda is the message supplier, but it throws IllegalStateException itself, so a zero or
    // negative quantity crashes composition with that exception rather than
    // IllegalArgumentException.
    require(item.quantity > 0) { throw IllegalStateException() }
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val context = LocalContext.current
            // A new request is built on every recomposition. Crossfade fades the loaded image in
            // over the grey placeholder.
            val imageRequest = ImageRequest.Builder(context)
                .data(item.image)
                .crossfade(true)
                .build()

            // With matchHeightConstraintsFirst set to true, the width comes from the fixed 80dp
            // height, giving an 80 by 80dp square. Crop fills it without letterboxing. Loading and
            // failure both show the same light grey box.
            AsyncImage(
                modifier = Modifier
                    .height(80.dp)
                    .aspectRatio(1f, true)
                    .clip(RoundedCornerShape(8.dp)),
                model = imageRequest,
                placeholder = ColorPainter(LightGrey),
                error = ColorPainter(LightGrey),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(spacing16))
            // Weight 1f gives this column only the width left over after the image, the spacers
            // and the counter, so a long name is ellipsized instead of pushing the counter out of
            // the row.
            Column(
                modifier = Modifier
                    .align(Alignment.Top)
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Turning off font padding drops the extra top inset, so the name's glyphs line up
                // with the image's top edge.
                Text(
                    item.name,
                    style = content1.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(spacing8))
                // The price string is shown unformatted after a dollar sign, so "45.30" renders as
                // $45.30.
                Text(
                    text = "$" + item.price,
                    maxLines = 1,
                    style = header4
                )
                Spacer(modifier = Modifier.height(spacing4))
                // Notes made only of whitespace hide the line, but non-blank notes are shown
                // untrimmed.
                if (item.notes.trim().isNotEmpty()) {
                    Text(
                        text = "Note: ${item.notes}",
                        maxLines = 2,
                        style = TextStyle(
                            fontFamily = roboto,
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp,
                            color = Black
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.width(spacing8))
            // Bottom alignment keeps the counter at the row's bottom edge. Each callback adds the
            // item id, so an Int reported by the counter reaches onQuantity paired with this
            // item's id.
            RemovableItemCartCounter(
                count = item.quantity,
                modifier = Modifier.align(Alignment.Bottom),
                onCount = { onQuantity(item.id, it) },
                onRemove = { onDelete(item.id) }
            )
        }
        Spacer(modifier = Modifier.height(spacing16))
        Divider(LightGrey)
    }
}

/**
 * The preview relies on the default no-op callbacks, so counter taps change nothing.
 */
@Preview
@Composable
private fun CartItemPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        CartItem(UiCartItem("id", "Burger", "Special notes", "", "45.30", 3))
    }
}
