/*
 * Defines the app's shared colour palette as top-level Compose Color constants, grouped by hue.
 * Most tints are made by copying a base colour with a lower alpha, so they keep its RGB. The theme
 * builds its light scheme from Orange, Grey and White, and the text styles use Black.
 */
package com.solrara.gm.ui.theme

import androidx.compose.ui.graphics.Color

val Orange = Color(0xFFFF5A00)
/**
 * The _80/_60/_40/_20 suffixes match the alpha passed to copy, so Orange_60 is Orange at 0.6
 * opacity.
 */
val Orange_80 = Orange.copy(alpha=0.8f)
val Orange_60 = Orange.copy(alpha=0.6f)
val Orange_40 = Orange.copy(alpha=0.4f)
val Orange_20 = Orange.copy(alpha=0.2f)
/**
 * Written as a raw ARGB literal, not copy: the alpha byte 0x16 is 22 of 255, about 0.086 opacity,
 * a little under the 0.1 the suffix suggests.
 */
val Orange_10 = Color(0x16FF5A00)

val Grey = Color(0xFF4A5056)
val Grey_80 = Grey.copy(alpha = 0.8f)
val Grey_60 = Grey.copy(alpha = 0.6f)
val Grey_40 = Grey.copy(alpha = 0.4f)
val WarmGrey = Color(0xFF959DA5)
val LightGrey = Color(0xFFDFE3E7)
val PaleGrey = Color(0xFFF4F4F4)
val AlternativeGrey = Color(0xFF4C4C4C)

val White = Color.White
val White_80 = White.copy(alpha =0.8f)

val Black = Color.Black
val Black_80 = Black.copy(alpha= 0.8f)

/**
 * Color(0) packs alpha zero, so this draws nothing whatever the colour channels hold.
 */
val Transparent = Color(0)

val Blue = Color(0xFF009FE3)
val Blue_80 = Blue.copy(alpha=0.8f)
val Blue_60 = Blue.copy(alpha = 0.6f)
val Blue_40 = Blue.copy(alpha = 0.4f)
/**
 * Like Orange_10, the alpha byte is 0x16 (about 0.086), not exactly 0.1.
 */
val Blue_10 = Color(0x16009FE3)

val Yellow = Color(0xFFFCBD1B)
val Yellow_80 = Yellow.copy(alpha=0.8f)
val Yellow_60 = Yellow.copy(alpha = 0.6f)
val Yellow_40 = Yellow.copy(alpha = 0.4f)

val Red = Color(0xFFE52725)
val Red_80 = Red.copy(alpha = 0.8f)
val Red_60 = Red.copy(alpha = 0.6f)
val Red_40 = Red.copy(alpha = 0.4f)

val Evergreen = Color(0xFF93C13E)
val Evergreen_80 = Evergreen.copy(alpha=0.8f)
val Evergreen_60 = Evergreen.copy(alpha=0.6f)
val Evergreen_40 = Evergreen.copy(alpha=0.4f)

val DeepGrey = Color(0xFF3E3E3E)
val DeepGrey_80 = DeepGrey.copy(alpha=0.8f)
val DeepGrey_60 = DeepGrey.copy(alpha=0.6f)
val DeepGrey_40 = DeepGrey.copy(alpha=0.4f)
