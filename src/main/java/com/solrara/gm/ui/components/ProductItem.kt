/*
 * Draws one product as a row 112 dp high: a square image on the left, then a column holding the
 * name, the description and the price. Tapping the row or the image box passes the product's id to
 * onClick. The image box sits inside the clickable row, so a tap on the image is taken by the
 * box's own clickable. Coil loads the image in the background and shows a light grey fill while it
 * loads and if loading fails.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.caption2
import com.solrara.gm.ui.theme.header4
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.ui_models.UiProduct

@Composable
fun ProductItem(
    product: UiProduct,
    onClick: (Int) -> Unit
) {
    Box(
        modifier = Modifier
            .height(112.dp)
            .fillMaxWidth()
            .clickable {
                // Only the id goes to the caller, so the caller has to find the full product from
                // that id.
                onClick(product.id)
            },
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The box is also 112 dp high, so the image's fillMaxHeight comes to 112 dp.
            Box(
                Modifier
                    .height(112.dp)
                    .wrapContentWidth()
                    .background(White, RoundedCornerShape(8.dp))
                    .clickable {
                        onClick(product.id)
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // Crossfade blends from the grey placeholder into the loaded image, and
                // product.image is passed to data unchanged.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(product.image)
                    .crossfade(true)
                    .build()
                // aspectRatio(1f, true) sets the height from the constraints first and then makes
                // the width match it, so a 112 dp height gives a 112 dp square. Crop scales the
                // image to cover that square and clips what spills over.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f, true)
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = ColorPainter(LightGrey),
                    error = ColorPainter(LightGrey),
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(modifier = Modifier.width(spacing16))
            Column(
                modifier = Modifier
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is cut to one line and the description to two, and both end in an
                // ellipsis when cut.
                Text(
                    text = product.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = header4,
                )
                Spacer(modifier = Modifier.height(spacing4))
                Text(
                    text = product.description,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = caption2.copy(color = WarmGrey)
                )
                // This weighted spacer takes the height left in the bounded 112 dp column, which
                // pushes the price row down to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The price is joined to "$" as plain text, whatever product.price turns into
                    // as a string, so this code applies no rounding or currency formatting.
                    Text(
                        text = "$" + product.price,
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        maxLines = 1,
                        style = header4,
                    )
                    // The spacer fills the rest of the row's width, which keeps the price at the
                    // start.
                    Spacer(modifier = Modifier.weight(1f,))
                }
            }
        }
    }

}

@Preview
@Composable
private fun ProductItemPreview() {
    // The column has no children, so the preview shows no product.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = spacing8,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
    }
}
