/*
 * Draws a horizontal tracker on one Canvas with one step per OrderState: a bar to the next step, a
 * filled circle, a white-tinted icon and a label under it. Each step's colors come from comparing
 * the given state with that step by enum order. Steps before the current one are orange, the
 * current one is orange and its outgoing bar fades to grey, and later steps are warm grey. Once
 * the state is DONE, every step turns evergreen. Painters, strings and the text measurer are read
 * before the Canvas, because its draw lambda is not composable.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing4
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.caption1
import com.solrara.gm.ui.theme.caption2
import com.solrara.gm.ui.theme.Evergreen
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White

@Composable
fun OrderStatus(
  state: OrderState
) {
  val icSolrara = painterResource(id = R.drawable.ic_solrara)
  val icStore = painterResource(id = R.drawable.ic_store)
  val icFire = painterResource(id = R.drawable.ic_fire)
  val icFlag = painterResource(id = R.drawable.ic_flag_checkered)
  val labelSent = stringResource(id = R.string.orderStatus_sent)
  val labelReceived = stringResource(id = R.string.orderStatus_received)
  val labelPreparing = stringResource(id = R.string.orderStatus_preparing)
  val labelDone = stringResource(id = R.string.orderStatus_done)
  // The measurer is remembered across recompositions; each step's label is measured with it inside
  // the draw pass.
  val textMeasurer = rememberTextMeasurer()

  Canvas(
    modifier = Modifier
      .height(69.dp)
      .fillMaxWidth()
      .padding(horizontal = spacing16, vertical = spacing8)
  ) {
    val stateSize = OrderState.values().size
    val width = size.width
    val lineHeight = spacing4.toPx()
    val circleRadius = spacing16.toPx()
    val circleDiameter = circleRadius * 2
    val iconSize = spacing24.toPx()
    // Sizes the bars so that the last circle ends exactly at the right edge. With offset
    // (lineWidth + iconSize) times the ordinal, the last circle's center lands at width minus
    // circleRadius. For example, with width 300, iconSize 24 and circleDiameter 32, each bar is
    // (300 - 96 - 8) / 3 ≈ 65.3.
    val lineWidth =
      (width - (iconSize * stateSize) - (circleDiameter - iconSize)) / (stateSize - 1)

    OrderState.values().forEach { s ->
      val offset = (lineWidth + iconSize) * s.ordinal

      val iconPainter = when (s) {
        OrderState.SENT -> icSolrara
        OrderState.RECEIVED -> icStore
        OrderState.PREPARING -> icFire
        OrderState.DONE -> icFlag
      }

      // Line
      when (s.ordinal) {
        // The last step has no following step, so it draws no bar.
        OrderState.values().lastIndex -> {
          // No line
        }
        else -> {

          // The bar starts at the right edge of this step's icon and spans lineWidth, ending at
          // the left edge of the next icon. It is centered vertically on the circles. Because
          // circles are drawn after bars, they cover both ends of each bar.
          translate(iconSize + (circleDiameter - iconSize) / 2 + offset, (circleDiameter - lineHeight) / 2) {
            when {
              state == OrderState.DONE -> {
                drawRoundRect(
                  brush = SolidColor(Evergreen),
                  size = Size(lineWidth, lineHeight),
                  cornerRadius = CornerRadius(4.dp.toPx())
                )
              }
              // Enum comparison uses ordinal, so this branch means the step lies after the current
              // state.
              state < s -> {
                drawRoundRect(
                  brush = SolidColor(WarmGrey),
                  size = Size(lineWidth, lineHeight),
                  cornerRadius = CornerRadius(4.dp.toPx())
                )
              }
              // The gradient's coordinates are local to the translated bar, so it runs from orange
              // at its start to warm grey at x = lineWidth.
              state == s -> {
                drawRoundRect(
                  brush = Brush.horizontalGradient(
                    listOf(
                      Orange,
                      WarmGrey
                    ),
                    endX = lineWidth
                  ),
                  size = Size(lineWidth, lineHeight),
                  cornerRadius = CornerRadius(4.dp.toPx())
                )
              }
              state > s -> {
                drawRoundRect(
                  brush = SolidColor(Orange),
                  size = Size(lineWidth, lineHeight),
                  cornerRadius = CornerRadius(4.dp.toPx())
                )
              }
              else -> {
                throw IllegalStateException()
              }
            }
          }
        }
      }

      // BG circle
      translate(spacing16.toPx() + offset, spacing16.toPx()) {
        // The translate moves the origin to this circle's center, which is why the center is
        // Offset.Zero.
        drawCircle(
          color = when {
            state == OrderState.DONE -> {
              Evergreen
            }
            state < s -> {
              WarmGrey
            }
            state == s -> {
              Orange
            }
            state > s -> {
              Orange
            }
            else -> {
              throw IllegalStateException()
            }
          },
          radius = spacing16.toPx(),
          center = Offset.Zero
        )
      }

      // Icon
      translate((circleDiameter - iconSize) / 2 + offset, (circleDiameter - iconSize) / 2) {
        // The icon is inset by half the difference between circle and icon size, so it sits
        // centered in the circle.
        with(iconPainter) {
          draw(
            size = Size(iconSize, iconSize),
            colorFilter = ColorFilter.tint(White)
          )
        }
      }

      // Label
      val label = when (s) {
        OrderState.SENT -> labelSent
        OrderState.RECEIVED -> labelReceived
        OrderState.PREPARING -> labelPreparing
        OrderState.DONE -> labelDone
      }
      // Only the current step's label uses caption1 and the accent color, evergreen when DONE and
      // orange otherwise. Every other label is grey caption2.
      val textStyle = when {
        state == s -> {
          caption1.copy(
            color = when (state) {
              OrderState.DONE -> {
                Evergreen
              }
              else -> {
                Orange
              }
            }
          )
        }
        else -> {
          caption2.copy(
            color = Grey
          )
        }
      }
      val textLayoutResult = textMeasurer.measure(label, textStyle)
      // The left edge is half the measured text width left of the circle center, so each label is
      // centered under its circle. It sits spacing4 below the circle.
      translate(
        left = circleRadius - textLayoutResult.size.width / 2 + offset,
        top = circleDiameter + spacing4.toPx()
      ) {
        drawText(textLayoutResult)
      }
    }
  }
}

@Preview
@Composable
private fun OrderStatusPreview() {
  // The preview stacks one tracker per state, so every coloring can be compared at once.
  Column(
    verticalArrangement = Arrangement.spacedBy(spacing8)
  ) {
    OrderState.values().forEach {
      OrderStatus(
        state = it
      )
    }
  }
}
