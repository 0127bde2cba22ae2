/*
 * Draws a 32dp circular button with an orange-tinted vector icon on a light orange fill, and calls
 * onClick when it is tapped.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.Orange_10

@Composable
fun CounterButton(vectorResId: Int, onClick: () -> Unit) {
    // Clip comes before background and clickable, so both the fill and the click ripple stay
    // inside the circle instead of filling the 32dp square.
    Box(modifier = Modifier
        .clip(CircleShape)
        .background(Orange_10)
        .size(32.dp)
        .clickable(onClick = onClick)) {
        // A 20dp icon centered in the 32dp box leaves 6dp on each side; contentDescription is
        // null, so the icon gives screen readers no label.
        Icon(
            imageVector = ImageVector.vectorResource(id = vectorResId),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            tint = Orange
        )
    }
}
