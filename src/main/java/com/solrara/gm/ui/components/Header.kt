/*
 * Draws the app logo from a vector drawable, centered across the full width and tinted with a
 * single color that defaults to Orange; the preview renders it with that default.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.solrara.gm.R
import com.solrara.gm.ui.theme.Orange

@Composable
fun Header(tint: Color = Orange) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The tint filter blends with the source-in mode by default, so the logo keeps its shapes
        // but every drawn pixel takes the given color.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.logo_solrara),
            contentDescription = "",
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

@Preview
@Composable
private fun HeaderPreview() {
    Header()
}
