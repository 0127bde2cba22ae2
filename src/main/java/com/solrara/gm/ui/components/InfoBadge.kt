/*
 * Draws a compact label as one row on a filled, rounded background, with an optional vector icon
 * before the text. The color parameter fills only the background, and contentColor tints both the
 * icon and the text, so callers pass a contrasting pair.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.White

@Composable
fun InfoBadge(
    icon: Int? = null,
    text: String,
    color: Color,
    contentColor: Color
) {
    // Clip comes before background so the fill is cut to the 8 dp corners. Padding comes last, so
    // it sits inside the colored area rather than around it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color)
            .padding(horizontal = spacing8, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For a null icon, neither the icon nor its spacer is emitted, so the text starts right at
        // the left padding. The id must name a vector drawable, because it is loaded with
        // vectorResource.
        icon?.let {
            Icon(
                imageVector = ImageVector.vectorResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(spacing16),
                tint = contentColor
            )
            Spacer(modifier = Modifier.width(spacing4))
        }
        // content1 is copied with only its color replaced, so the theme's other text settings are
        // kept.
        Text(
            text = text,
            style = content1.copy(
                color = contentColor
            )
        )
    }
}

@Preview
@Composable
private fun InfoBadgePreview() {
    InfoBadge(
        icon = R.drawable.ic_eye,
        text = "Information",
        color = White,
        contentColor = Orange
    )
}
