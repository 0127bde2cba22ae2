/*
 * Defines three clickable Compose buttons, each built on a Material3 Surface with a preview.
 * Button derives its background, text colour and optional outline from isEnabled and type, then
 * lays out an optional vector icon and bold text in a centred row. ExternalButton leaves colours,
 * height and shape to the caller, and FilterButton draws an empty light grey square. The last two
 * turn off minimum touch-target enforcement so their set sizes hold.
 */
package com.solrara.gm.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.Orange
import com.solrara.gm.ui.theme.roboto
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White

@Composable
fun Button(
    modifier: Modifier = Modifier.fillMaxWidth().height(40.dp),
    text: String,
    isEnabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    contentDescription: String? = null,
    type: Type = Type.PRIMARY,
    onClick: () -> Unit = {}
) {
    // isEnabled is checked first, so a disabled button is light grey whatever its type; a disabled
    // SECONDARY button gets LightGray, not White. Any type other than PRIMARY or SECONDARY falls
    // through to Grey.
    val backgroundColor = when {
        !isEnabled -> Color.LightGray
        type == Type.PRIMARY -> Orange
        type == Type.SECONDARY -> White
        else -> Grey
    }

    // SECONDARY inverts the scheme to orange text on white. PRIMARY and every other enabled type
    // get white content.
    val contentColor = when {
        !isEnabled -> WarmGrey
        type == Type.SECONDARY -> Orange
        else -> White
    }

    // The outline ignores isEnabled, so a disabled SECONDARY button keeps its orange border. Its
    // 8dp corners match the Surface shape, so the outline follows the clipped edge.
    val border = when {
        type == Type.SECONDARY -> Modifier.border(1.dp, Orange, RoundedCornerShape(8.dp))
        else -> Modifier
    }

    // The caller's modifier comes first, so a height it sets takes precedence. The trailing 40dp
    // height only applies when the caller's modifier sets none.
    Surface(
        onClick = onClick,
        modifier = modifier
            .focusable()
            .then(border)
            .then(Modifier.height(40.dp)),
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        // The 16dp horizontal padding keeps the icon and text off the rounded edges, and Center
        // keeps them grouped in the middle.
        Row(
            modifier = Modifier
                .padding(horizontal = spacing16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer is added only alongside the icon, so a text-only button has no leading
            // gap.
            if (icon != null) {
                Icon(
                    imageVector = ImageVector.vectorResource(icon),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(spacing24)
                )
                Spacer(Modifier.width(spacing8))
            }
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = roboto
            )
        }
    }
}

@Preview
@Composable
private fun ButtonPreview() {
    // Uses the defaults only: a full-width, 40dp-high, enabled PRIMARY button.
    Button(text = "Button")
}

/**
 * Always fills the width, with caller-chosen height, shape and colours and a 2dp shadow. It
 * defaults to orange content on white.
 */
@Composable
fun ExternalButton(
    text: String,
    isEnabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    contentDescription: String? = null,
    color: Color = White,
    contentColor: Color = Orange,
    onClick: () -> Unit = {},
    height: Dp = 32.dp,
    shape: CornerBasedShape = RoundedCornerShape(8.dp)
) {
    // Without this, the Surface would be padded out to the minimum touch-target size, and the 32dp
    // default height would not hold.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Surface(
            onClick = onClick,
            modifier = Modifier.height(height).fillMaxWidth(),
            enabled = isEnabled,
            shape = shape,
            color = color,
            contentColor = contentColor,
            shadowElevation = 2.dp
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(
                        imageVector = ImageVector.vectorResource(icon),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(spacing24)
                    )
                    Spacer(Modifier.width(spacing8))
                }
                // Uses the inherited text style, not Button's bold 16sp Roboto.
                Text(text = text)
            }
        }
    }
}

@Preview
@Composable
private fun ExternalButtonPreview() {
    ExternalButton(text = "Button")
}

/**
 * A fixed 40dp light grey square with empty content, where only the click action can be
 * configured.
 */
@Composable
fun FilterButton(
    onClick: () -> Unit = {}
) {
    // Touch-target enforcement is turned off here too, so the square stays exactly 40dp.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Surface(
            onClick = onClick,
            modifier = Modifier.size(40.dp),
            shape = RoundedCornerShape(8.dp),
            color = LightGrey,
            content = {

            },
        )
    }
}

@Preview
@Composable
private fun FilterButtonPreview() {
    FilterButton()
}
