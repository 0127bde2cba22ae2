/*
 * Copies a TextStyle's color, font size, weight and family into a SpanStyle, dropping everything
 * else.
 */
package com.solrara.gm.ui.ext

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

fun TextStyle.asSpanStyle(): SpanStyle =
    SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
    )
