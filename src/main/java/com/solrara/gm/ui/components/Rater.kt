/*
 * Shows a 0 to 10 rating in half steps as a caption, a pill with a star and the value over ten,
 * and a slider track with a round thumb. The caller owns the value: Rater only draws the rating it
 * is given and reports taps and horizontal drags through onRating, so the thumb moves only after
 * the caller passes the new rating back in. The rating is doubled into a step index of range to
 * place the thumb, and touches take the reverse path, snapping an x position to the nearest step
 * and halving it.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solrara.gm.R
import com.solrara.gm.domain.ext.isWhole
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing48
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.caption2
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.theme.roboto
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White

const val INIT_VALUE = 0
const val MAX_VALUE = 20
/**
 * Inclusive, so it holds 21 half-steps, 0 to 20, which the track spacing divides by count() - 1 =
 * 20 gaps.
 */
val range = INIT_VALUE.rangeTo(MAX_VALUE)

@Composable
fun Rater(
    rating: Float,
    onRating: (Float) -> Unit = {}
) {
    // Truncates toward zero, so 7.3 gives 14 and the thumb sits at 7.0 while the text still prints
    // 7.3; -0.4 gives 0 and passes the check.
    val halfRating = (rating * 2).toInt()
    // Any rating whose doubled, truncated value falls outside 0..20, such as 10.5 giving 21, fails
    // composition here.
    if (!range.contains(halfRating)) {
        throw IllegalStateException()
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "Your rating:",
            style = caption2.copy(color = WarmGrey),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .wrapContentSize()
                .clip(CircleShape)
                .background(PaleGrey)
                .border(
                    width = 1.dp,
                    color = Blue,
                    shape = CircleShape
                )
                // add vertical padding -> background > border > padding
                .padding(
                    horizontal = 0.dp,
                    vertical = spacing8
                )
                // add horizontal padding inside the border
                .padding(
                    start = spacing16,
                    end = spacing24
                )
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_star),
                tint = Blue,
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(spacing4))
            with(LocalDensity.current) {
                Text(
                    text = "${(if (rating.isWhole()) rating.toInt() else rating)} / 10",
                    fontSize = 40.sp,
                    color = Blue,
                    fontWeight = FontWeight.Bold,
                    fontFamily = roboto,
                    modifier = Modifier.wrapContentWidth()
                )
            }
        }
        with(LocalDensity.current) {
            // Pixel sizes are needed because the Canvas draw scope and the pointer offsets both
            // work in pixels.
            val internalSpacing = spacing4.toPx()
            val radius = spacing48.toPx() / 2
            // Reduces to radius minus internalSpacing, so the white disc drawn over the blue one
            // leaves a ring internalSpacing wide.
            val innerRadius = (radius * 2 - internalSpacing * 2) / 2
            Canvas(
                modifier = Modifier
                    .height(spacing48)
                    .fillMaxWidth()
                    .padding(horizontal = spacing16)
                    .pointerInput(Unit) {
                        // pointerInput comes after padding, so offset and size are measured inside
                        // the horizontal padding, the same area the Canvas draws in.
                        detectTapGestures { offset ->
                            with(size) {
                                val x = offset.x
                                val width = width.toFloat()
                                // Drags can carry the pointer past the edges; such positions are
                                // dropped instead of clamped.
                                if (x < 0 || x > width) return@detectTapGestures
                                // Step k sits at radius + k * incrementSize, matching thumbX in
                                // the draw block.
                                val incrementSize = (width - radius * 2) / (range.count() - 1)
                                val halfIncrementSize = incrementSize / 2
                                val min = radius - halfIncrementSize
                                val max = width - radius
                                // Clamping keeps the result in 0..20: the lowest x gives (min -
                                // radius + half) / increment = 0, and max gives 20.5, truncated to
                                // 20.
                                val center = x.coerceIn(min, max)
                                // Adding half a step before truncating rounds to the nearest step.
                                // With width 440 and radius 20, incrementSize is 20, and x = 235
                                // gives (235 - 20 + 10) / 20 = 11.25, so step 11 and rating 5.5.
                                onRating(((center - radius + halfIncrementSize) / incrementSize).toInt() / 2.0f)
                            }
                        }
                    }
                    .pointerInput(Unit) {
                        // Uses the same mapping as taps and reports a rating on every drag
                        // movement, even when it is unchanged.
                        detectHorizontalDragGestures { change, _ ->
                            with(size) {
                                val x = change.position.x
                                val width = width.toFloat()
                                if (x < 0 || x > width) return@detectHorizontalDragGestures
                                val incrementSize = (width - radius * 2) / (range.count() - 1)
                                val halfIncrementSize = incrementSize / 2
                                val min = radius - halfIncrementSize
                                val max = width - radius
                                val center = x.coerceIn(min, max)
                                onRating(((center - radius + halfIncrementSize) / incrementSize).toInt() / 2.0f)
                            }
                        }
                    }
            ) {
                // The canvas is spacing48 tall, twice the radius, so this centers the track bar
                // vertically.
                val y = (size.height - internalSpacing) / 2
                val incrementSize = (size.width - radius * 2) / (range.count() - 1)
                // draw background line
                with(drawContext) {
                    transform.translate(left = radius, top = y)
                    drawRect(
                        color = Blue,
                        size = Size(
                            width = size.width - radius * 2,
                            height = internalSpacing
                        )
                    )
                    // Each translate is undone right after its drawing so the next one starts from
                    // the canvas origin.
                    transform.translate(left = -radius, top = -y)

                    // rating 7f gives halfRating 14, so the thumb center is 14 increments right of
                    // the left end of the track.
                    val thumbX = radius + (halfRating * incrementSize)
                    // top = radius puts the thumb center on the canvas's vertical middle.
                    transform.translate(left = thumbX, top = radius)

                    drawCircle(
                        color = Blue,
                        center = Offset.Zero,
                        radius = radius
                    )

                    drawCircle(
                        color = White,
                        center = Offset.Zero,
                        radius = innerRadius
                    )

                    transform.translate(left = -thumbX, top = -radius)
                }
            }
        }
    }
}

@Preview
@Composable
private fun RaterPreview() {
    // A whole value, so the pill shows "7 / 10" and the thumb sits at step 14 of 20.
    Rater(
        rating = 7f
    )
}
