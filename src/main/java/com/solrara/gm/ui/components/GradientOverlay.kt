/*
 * Draws the given content and then a full-size box with a vertical gradient from transparent at
 * the top to Black_80 at the bottom.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import com.solrara.gm.ui.theme.Black_80
import com.solrara.gm.ui.theme.Transparent

@Composable
fun GradientOverlay(content: @Composable () -> Unit) {
    content()

    // The box is emitted after content and fills the parent's bounds, so it paints over the
    // content only when the parent stacks its children, as a Box does.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Transparent, Black_80)))
    )
}
