/*
 * Draws a round, clickable vector image. A Surface sized at 40 dp plus imageClipOverflow is
 * clipped to a circle and passes taps to onClick. The Image inside fills the Surface but is inset
 * by half the overflow on each side.
 */
package com.solrara.gm.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.solrara.gm.ui.screen.account.imageClipOverflow

/**
 * Clickable round image used by the login screen composables.
 * Shows the vector drawable [res] with the given [contentDescription].
 */
@Composable
fun AuthClickableImage(
    @DrawableRes res: Int,
    contentDescription: String,
    onClick: () -> Unit
) {
    // Clipping comes before clickable, so the click indication is drawn inside the circle and not
    // across the square corners.
    Surface(
        modifier = Modifier
            .size(40.dp + imageClipOverflow)
            .clip(CircleShape)
            .clickable(onClick = onClick)
    ) {
        // The half-overflow padding on both sides adds up to the full overflow, so the drawn image
        // is 40 dp across. If the overflow were 8 dp, the surface would be 48 dp and the image 40
        // dp.
        Image(
            ImageVector.vectorResource(id = res),
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .padding(imageClipOverflow / 2)
        )
    }
}
