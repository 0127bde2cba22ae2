/*
 * A selectable chip drawn as a clickable rounded Surface. The selected flag decides the
 * background, the text colour and the text style together. Selection is not kept here: the caller
 * owns it and must pass the new value after onClick.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.White
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Grey

/**
 * A category chip: orange with white text while selected, light grey otherwise.
 */
@Composable
fun ChipButton(text: String, selected: Boolean, onClick: () -> Unit = {}) {
    // Passing onClick to Surface makes the whole chip the tap target. The default onClick does
    // nothing.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        color = if (selected) Orange else LightGrey,
        contentColor = if (selected) White else Grey
    ) {
        // The padding sits inside the coloured surface, so it widens the chip rather than spacing
        // it from its neighbours.
        Text(
            modifier = Modifier.padding(horizontal = spacing16, vertical = spacing8),
            text = text,
            style = if (selected) content1 else content2
        )
    }
}
