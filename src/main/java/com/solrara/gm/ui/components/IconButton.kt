/*
 * Wraps the Material 3 icon button so callers pass a drawable resource id rather than an icon
 * composable; the id is loaded as a vector and tinted, defaulting to the surrounding content
 * color.
 */
package com.solrara.gm.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton as M3IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: Int,
    tint: Color = LocalContentColor.current,
    onClick: () -> Unit = {},
    isEnabled: Boolean = true
) {
    // Allow the button to be smaller than the minimum touch target size
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // When isEnabled is false the Material button ignores clicks, so onClick is not invoked.
        M3IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = isEnabled
        ) {
            // The id must point to a vector drawable, since vectorResource parses it as an
            // ImageVector; the tint is applied directly to the icon.
            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = null,
                tint = tint
            )
        }
    }
}
