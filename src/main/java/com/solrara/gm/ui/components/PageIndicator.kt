/*
 * Draws a row of round dots for a pager, one per page up to MAX_PAGE_COUNT. The dot for the
 * current page is orange and the others are light grey. Because currentPage and pageCount are read
 * during composition, the dots update as the pager moves.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.Orange

@Composable
fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With 15 pages only 10 dots are drawn, and while currentPage is 12 none of them is
        // orange.
        val elementsToRender = minOf(pagerState.pageCount, MAX_PAGE_COUNT)
        repeat(elementsToRender) {
            val color = if (pagerState.currentPage == it) Orange else LightGrey
            // Padding comes before size, so each dot spans 16 (4 + 8 + 4); clip comes before
            // background so the colour fills only the circle.
            Box(
                modifier = Modifier
                    .padding(spacing4)
                    .size(spacing8)
                    .clip(CircleShape)
                    .background(color = color)
            )
        }
    }
}

@Preview
@Composable
private fun PageIndicatorPreview() {
    // The anonymous PagerState keeps the default current page of 0, so this preview shows four
    // dots with the first one orange.
    PageIndicator(
        object : PagerState() {
            override val pageCount: Int
                get() = 4
        }
    )
}

private const val MAX_PAGE_COUNT = 10
