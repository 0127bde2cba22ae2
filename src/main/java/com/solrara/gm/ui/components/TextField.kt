/*
 * Draws a titled, single-line input box whose colors come from a per-state palette and whose
 * keyboard focus follows the state passed in. The caller owns the text: the value flows in, and
 * edits flow back out through onValueChange. Focus changes are reported through onFocusChange.
 * When onClick is given, the box becomes a clickable control that can't be edited. An optional
 * icon sits on either side and has its own click handler.
 */
package com.solrara.gm.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing24
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.AlternativeGrey
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.PaleGrey
import com.solrara.gm.ui.theme.WarmGrey

/**
 * Each state has its own colors here. DISABLED is given no border, which is why the border step
 * below skips that state.
 */
val palette: Map<State, Palette> = mapOf(
    State.DEFAULT to Palette(title = WarmGrey, bkg = AlternativeGrey, text = PaleGrey, border = LightGrey),
    State.ACTIVE to Palette(title = Grey, bkg = AlternativeGrey, text = PaleGrey, border = Blue),
    State.DISABLED to Palette(title = WarmGrey, bkg = AlternativeGrey, text = LightGrey),
)

@Composable
fun TextField(
    value: TextFieldValue,
    state: State = State.DEFAULT,
    title: String,
    hint: String? = null,
    @DrawableRes iconRes: Int? = null,
    iconSide:Side = Side.LEFT,
    onIconClick: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
    onClick: (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation:VisualTransformation = VisualTransformation.None
) {

    // This local value shadows the top-level map. Any state without an entry in the map fails this
    // cast with an exception, so each state passed in must be a key above.
    val palette = palette[state] as Palette

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val focused = state.isFocused()
    // Keyed on state.isFocused, so this runs on first composition and on each change of it.
    // clearFocus drops whatever currently holds focus on the screen, not only this field, so it runs
    // only once this field has asked for focus: a field that starts unfocused clears nothing.
    val requested = remember { mutableStateOf(false) }
    LaunchedEffect(focused) {
        if (focused) {
            requested.value = true
            focusRequester.requestFocus()
        } else if (requested.value) {
            focusManager.clearFocus()
        }
    }

    // Renders nothing when iconRes is null. The icon is clipped before clickable so the ripple
    // stays inside the rounded 24dp square. The tint comes from the palette's icon color, not from
    // the text color.
    val icon:  @Composable () -> Unit = { iconRes?.let {
        Icon(
            imageVector = ImageVector.vectorResource(it),
            contentDescription = null,
            modifier =
            Modifier.size(spacing24).clip(RoundedCornerShape(6.dp)).clickable(
                onClick = onIconClick
            ),
            tint = palette.icon
        )
    } }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = content2.copy(color = palette.title),
        )
        Spacer(Modifier.height(spacing8))
        // The modifier order matters: background, then border, then clickable, then padding. The
        // click area and ripple therefore cover the whole 50dp row, padding included, while the
        // content sits spacing16 in from each side.
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(50.dp)
                .run { background(
                    color = palette.bkg,
                    shape = RoundedCornerShape(6.dp)
                ) }
                .run {
                    // The !! relies on every non-disabled state in the map having a border color;
                    // DEFAULT and ACTIVE both do.
                    if (state==State.DISABLED) this else this.border(
                        width = 1.dp,
                        color = palette.border!!,
                        shape = RoundedCornerShape(6.dp)
                    )
                }.run {
                    // When onClick is null, the chain passes through unchanged, so the row isn't
                    // clickable and the text field handles taps itself.
                    onClick?.let {
                        clickable(onClick = it)
                    } ?: this
                }
                .padding(horizontal = spacing16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The icon and its spacer appear only when an icon resource is given; the same test
            // guards the right-hand side below.
            if(iconSide==Side.LEFT && iconRes != null)
            {
                icon()
                Spacer(Modifier.width(spacing8))
            }
            // weight(1f) lets the field take whatever width the icons leave. Editing is disabled
            // whenever onClick is set, so taps go to the row's handler instead. The focusRequester
            // link is what lets the LaunchedEffect above move focus into this field.
            BasicTextField(
                modifier = Modifier.weight(1f).wrapContentHeight().focusRequester(focusRequester).onFocusChanged(onFocusChange),
                value = value,
                onValueChange = onValueChange,
                enabled = onClick == null && state != State.DISABLED,
                textStyle = content1.copy(color = palette.text),
                keyboardOptions = keyboardOptions,
                visualTransformation = visualTransformation,
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (!focused && value.text.isEmpty()) {
                        // The hint follows the state's focused flag, not real keyboard focus. For
                        // example, an empty value in a state that isn't focused shows the hint,
                        // and typing "a" hides it.
                        hint?.let {
                            Text(
                                text = it,
                                style = content1.copy(color = WarmGrey)
                            )
                        }
                    }
                    innerTextField()
                }
            )
            if(iconSide==Side.RIGHT && iconRes != null)
            {
                Spacer(Modifier.width(spacing8))
                icon()
            }
        }

    }
}


@Preview
@Composable
private fun TextFieldPreview() {
    // Uses the defaults: DEFAULT state, no hint, no icon and no click handler.
    TextField(TextFieldValue("Placeholder"), title = "Title")
}
