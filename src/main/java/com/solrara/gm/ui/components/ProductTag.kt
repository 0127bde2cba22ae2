/*
 * Draws a short text label in orange on a pale orange rounded background, sized to fit its text
 * plus padding.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.Orange_10

@Composable
fun ProductTag(
    text: String
) {
    // The background comes before the padding, so the tinted rounded shape covers the padded area
    // too. With the order reversed, the padding would sit outside the tint and stay transparent.
    Box(
        modifier =
        Modifier
            .background(
                Orange_10,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = spacing8, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = Orange
        )
    }
}
