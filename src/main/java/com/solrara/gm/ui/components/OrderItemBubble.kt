/*
 * Draws circular order-item bubbles in Compose: a counter that can be collapsed or expanded, a
 * read-only count with a cart icon, and a blank add button. The counter keeps no state of its own.
 * The caller passes in count and state and gets changes back through onCount and onState, so it
 * must feed the new values back in for the bubble to change. A tap on the counter surface requests
 * EXPANDED, and nothing here requests COLLAPSED.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Black
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.White

@Composable
fun OrderItemCounterBubble(
    count: Int,
    onCount: (Int) -> Unit = {},
    state: OrderItemBubbleState = OrderItemBubbleState.COLLAPSED,
    onState: (OrderItemBubbleState) -> Unit = {},
) {
    // check throws IllegalStateException when count is zero or negative. Tapping trash at count 1
    // sends onCount(0), so the caller must remove the item, or at least stop drawing this bubble,
    // rather than pass 0 back in.
    check(count > 0)
    Surface(
        modifier = Modifier
            .run {
                // Collapsed is a fixed spacing48 circle. Expanded keeps that height but lets the
                // width grow to fit the minus, count and plus row.
                when (state) {
                    OrderItemBubbleState.COLLAPSED -> size(spacing48)

                    OrderItemBubbleState.EXPANDED -> height(spacing48)
                        .wrapContentWidth()
                }
            }
            .clip(CircleShape)
            .background(White)
            .border(
                width = 1.dp,
                color = when (state) {
                    // The border colour marks the mode: orange when collapsed, blue when expanded,
                    // matching the text colours below.
                    OrderItemBubbleState.COLLAPSED -> Orange

                    OrderItemBubbleState.EXPANDED -> Blue
                },
                shape = CircleShape,
            )
            .clickable { onState(OrderItemBubbleState.EXPANDED) },
    ) {
        when (state) {
            OrderItemBubbleState.COLLAPSED -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // Shows the count with an x suffix, so a count of 3 reads "3x".
                Text(
                    text = "${count}x",
                    style = content1.copy(
                        color = Orange,
                        fontWeight = FontWeight(860),
                    ),
                )
            }

            // Padding of spacing8 on each side keeps the icons clear of the rounded ends, since
            // CircleShape on a wider-than-tall box gives a pill shape.
            OrderItemBubbleState.EXPANDED -> Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
                    .padding(horizontal = spacing8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // At count 1 the decrement shows a trash icon, because it sends onCount(0), which
                // means removal. At count 3 it shows minus and sends onCount(2).
                IconButton(
                    modifier = Modifier.size(spacing16),
                    icon = if (count == 1) R.drawable.ic_trash else R.drawable.ic_minus,
                    tint = Blue,
                    onClick = { onCount(count - 1) },
                )
                Spacer(modifier = Modifier.width(spacing8))
                Text(
                    text = "${count}x",
                    style = content1.copy(
                        color = Black,
                        fontWeight = FontWeight(860),
                    ),
                )
                Spacer(modifier = Modifier.width(spacing8))
                // The increment has no upper bound here. Count 2 sends onCount(3), and any limit
                // is left to the caller.
                IconButton(
                    modifier = Modifier.size(spacing16),
                    icon = R.drawable.ic_plus,
                    tint = Blue,
                    onClick = { onCount(count + 1) },
                )
            }
        }
    }
}

@Composable
private fun OrderItemBubblePreview() {
    // Lays out one of each bubble variant side by side, spaced by spacing16, relying on the no-op
    // default callbacks and an empty add lambda.
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing16),
        verticalAlignment = Alignment.Top,
    ) {
        OrderItemCounterBubble(1, state = OrderItemBubbleState.COLLAPSED)
        OrderItemCounterBubble(1, state = OrderItemBubbleState.EXPANDED)
        OrderItemCounterBubble(2, state = OrderItemBubbleState.EXPANDED)
        OrderItemDisplayBubble(3)
        OrderItemAddBubble {}
    }
}

@Composable
fun OrderItemDisplayBubble(count: Int) {
    // Same guard as the counter: zero or negative counts throw.
    check(count > 0)
    Surface(
        modifier = Modifier
            .size(spacing48)
            .clip(CircleShape)
            .background(White)
            .border(
                width = 1.dp,
                color = Orange,
                shape = CircleShape,
            ),
    ) {
        // Shows the bare number without the x suffix, followed by a cart icon. The surface has no
        // clickable modifier, so this bubble is display only.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = count.toString(),
                style = content1.copy(
                    color = Orange,
                    fontWeight = FontWeight(860),
                ),
            )
            // No onClick argument is passed here, so the icon is used only as a picture in the
            // orange theme.
            IconButton(
                modifier = Modifier.size(spacing16),
                icon = R.drawable.ic_shopping_cart,
                tint = Orange,
            )
        }
    }
}

@Composable
fun OrderItemAddBubble(onAdd: () -> Unit) {
    // A blue-bordered spacing48 circle with empty content, where a tap anywhere on the surface
    // calls onAdd.
    Surface(
        modifier = Modifier
            .size(spacing48)
            .clip(CircleShape)
            .background(White)
            .border(
                width = 1.dp,
                color = Blue,
                shape = CircleShape,
            )
            .clickable(onClick = onAdd),
    ) {
    }
}
