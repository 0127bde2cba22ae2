/*
 * Lays out a required vector icon followed by text in one row, with no background, clip or padding
 * of its own. The caller supplies the whole text style and sets the icon tint separately, so the
 * icon and text colors can differ.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.White

@Composable
fun InfoChip(
    icon: Int,
    text: String,
    iconColor: Color,
    textStyle: TextStyle
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The id must refer to a vector drawable, since vectorResource loads it. The icon stays a
        // spacing16 square whatever the text style's size.
        Icon(
            modifier = Modifier.size(spacing16),
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null,
            tint = iconColor,
        )
        // This gap is always added, because the icon here is never optional.
        Spacer(modifier = Modifier.width(spacing4))
        Text(text = text, style = textStyle)
    }
}

@Preview
@Composable
private fun StyledChipPreview() {
    InfoChip(
        icon = R.drawable.ic_eye,
        text = "Information",
        iconColor = Blue,
        textStyle = content1.copy(color = White)
    )
}
