/*
 * Groups the colours a component uses for text, title, background, border and icon.
 */
package com.solrara.gm.ui.components

import androidx.compose.ui.graphics.Color
import com.solrara.gm.ui.theme.Grey

/**
 * Border stays null unless given, and the icon defaults to Grey.
 */
data class Palette(
    val text: Color, val title: Color, val bkg: Color, val border: Color? = null,
    val icon: Color = Grey
)
