/*
 * Draws a thin full-width strip whose vertical gradient fades from translucent black at the top to
 * transparent at the bottom. This gives a soft shadow look along the edge of whatever sits above
 * it.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BottomShadow(
    alpha: Float = 0.1f,
    height: Dp = 2.dp
) {
    // The alpha value sets only the darkness of the top edge. With the defaults of 0.1 and 2 dp,
    // the strip is a faint line.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = alpha),
                        Color.Transparent
                    )
                )
            )
    )
}
