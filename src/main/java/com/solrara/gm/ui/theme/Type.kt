/*
 * Declares the Roboto font family from bundled font resources and a fixed set of text styles that
 * all use it in Black. Compose resolves each style's weight, plus any italic request, against the
 * family's registered fonts. The headers step down in size from 32sp to 18sp; the content and
 * caption styles are for body text at 16sp and 14sp.
 */
package com.solrara.gm.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solrara.gm.R

// 폰트 참조 코드
val roboto = FontFamily(
    Font(R.font.roboto_light,FontWeight.Light),
    Font(R.font.roboto_light_italic,FontWeight.Light, FontStyle.Italic),
    Font(R.font.roboto_regular,FontWeight.Normal),
    Font(R.font.roboto_italic,FontWeight.Normal, FontStyle.Italic),
    Font(R.font.roboto_medium,FontWeight.Medium),
    Font(R.font.roboto_medium_italic,FontWeight.Medium, FontStyle.Italic),
    Font(R.font.roboto_bold,FontWeight.Bold),
    Font(R.font.roboto_bold_italic,FontWeight.Bold, FontStyle.Italic)
)

/**
 * Largest heading style: 32sp Bold. Its colour is fixed, so callers must override color for dark
 * backgrounds.
 */
val header1 = TextStyle(
    color = Black,
    fontSize= 32.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = roboto
)

val header2 = TextStyle(
    color = Black,
    fontSize= 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = roboto
)

/**
 * SemiBold (600) has no font registered in roboto, so Compose's weight matching substitutes one of
 * the family's other weights.
 */
val header3 = TextStyle(
    color = Black,
    fontSize= 22.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = roboto
)

val header4 = TextStyle(
    color = Black,
    fontSize= 18.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = roboto
)

/**
 * Main body style, 16sp Normal.
 */
val content1 = TextStyle(
    color = Black,
    fontSize= 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = roboto
)

val content2 = TextStyle(
    color = Black,
    fontSize= 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = roboto
)

/**
 * Same size as content2; only the Bold weight sets it apart.
 */
val caption1 = TextStyle(
    color = Black,
    fontSize= 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = roboto
)

/**
 * Holds the same values as content2, so the two render identically unless one of them is changed.
 */
val caption2 = TextStyle(
    color = Black,
    fontSize= 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = roboto
)
