/*
 * Builds a phone number input: a title above a row that joins a tappable dial-code button to a
 * single-line text field, with colors taken from a palette looked up by the given state. The same
 * state drives focus: an effect requests focus on the text field when the state reports focused,
 * and clears focus otherwise. A hint appears only while the field is unfocused and empty. A
 * separate wrapper fills the available space behind a centered, fixed-size popup and passes
 * dismiss requests back to the caller. Previews render the button and the field.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex

import com.solrara.gm.R
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.Black
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.WarmGrey
import com.solrara.gm.ui.theme.White

@Composable
fun PhoneNumberTextField(
    value: TextFieldValue,
    state: State = State.DEFAULT,
    title: String,
    dialCode: String,
    hint: String? = null,
    onPhoneNumberChange: (TextFieldValue) -> Unit = {},
    onFocusChange: (FocusState) -> Unit = {},
    onClickDialCodeButtonClick: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // The `as` cast throws if the lookup yields null or anything other than a Palette, so every
    // State passed in needs an entry.
    val palette = com.solrara.gm.ui.components.palette[state] as Palette

    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // focusRequester modifier refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    val isFocused = state.isFocused()

    // Keyed on isFocused, the effect runs on first composition and again only when the value
    // flips. It runs after composition, so the focusRequester modifier is already attached when
    // requestFocus is called. clearFocus acts through the focus manager, not only on this field.
    LaunchedEffect(isFocused) {
        if (isFocused) focusRequester.requestFocus()
        else focusManager.clearFocus()
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(title, style = content2.copy(color = palette.title))
        Spacer(Modifier.height(spacing8))

        // Any state other than DISABLED gets a 1dp border, and `!!` throws if that state's palette
        // has no border color.
        Row(
            modifier = Modifier.wrapContentHeight()
                .background(palette.bkg, RoundedCornerShape(6.dp))
                .then(
                    if (state == State.DISABLED) Modifier
                    else Modifier.border(1.dp, palette.border!!, RoundedCornerShape(6.dp))
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button comes first in the row, so the dial code sits at the start edge of the
            // field.
            DialCodeButton(dialCode, onClickDialCodeButtonClick)
            // weight(1f) gives the text field whatever row width the dial-code button leaves.
            // enabled is false only for DISABLED. Every edit is forwarded unchanged through
            // onPhoneNumberChange, so the caller must hold and update value.
            BasicTextField(
                value = value,
                onValueChange = onPhoneNumberChange,
                modifier = Modifier.weight(1f)
                    .wrapContentHeight()
                    .focusRequester(focusRequester)
                    .onFocusChanged(onFocusChange)
                    .padding(spacing16),
                enabled = state != State.DISABLED,
                textStyle = content1.copy(color = palette.text),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                visualTransformation = visualTransformation,
                decorationBox = { innerTextField ->
                    if (!isFocused && value.text.isEmpty()) {
                        // A null hint draws nothing. With hint "Phone", focus off and empty text,
                        // "Phone" shows in WarmGrey. Once text is typed or focus arrives, it is
                        // hidden.
                        hint?.let { Text(it, style = content1.copy(color = WarmGrey)) }
                    }
                    innerTextField()
                }
            )
        }
    }
}

@Composable
fun DialCodeButton(text: String, onDialCodeButtonClick: () -> Unit) {
    // fillMaxHeight makes the button as tall as the row. Because clickable comes before padding,
    // the padded area is tappable too. Only the start corners are rounded, matching the field's
    // left edge.
    Row(
        modifier = Modifier.background(
            White,
            RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
        )
            .fillMaxHeight()
            .clickable { onDialCodeButtonClick() }
            .padding(10.dp)
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, style = content1)
        Spacer(Modifier.width(8.dp))
        // The null content description leaves the arrow without any accessibility label.
        Icon(ImageVector.vectorResource(R.drawable.ic_arrow_down), null, tint = Black)
    }
}

@Composable
fun PopupBox(
    popupWidth: Float,
    popupHeight: Float,
    showPopup: Boolean,
    onClickOutside: () -> Unit,
    content: @Composable () -> Unit
) {
    // With showPopup false, nothing is composed, so the popup and its backdrop disappear together.
    if (showPopup) {
        // The backdrop fills the maximum space the parent allows and is drawn with zIndex 10,
        // above siblings that have a lower zIndex.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Green)
                .zIndex(10f),
            contentAlignment = Alignment.Center
        ) {
            // Dismiss requests from the popup, such as a tap outside it, go to onClickOutside.
            // Hiding the popup is up to the caller, who must set showPopup to false.
            Popup(
                alignment = Alignment.Center,
                onDismissRequest = { onClickOutside() },
                properties = PopupProperties(excludeFromSystemGesture = true)
            ) {
                // The Float sizes are read as dp: popupWidth 300f and popupHeight 200f give a
                // 300.dp by 200.dp box.
                Box(
                    modifier = Modifier
                        .width(popupWidth.dp)
                        .height(popupHeight.dp)
                        .background(Color.White)
                        .clip(RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    content()
                }
            }
        }
    }
}

@Preview
@Composable
private fun CountryCodePickerPreview() {
    // Shows the dial-code button alone, with a no-op click.
    DialCodeButton("+44") {}
}


@Preview
@Composable
private fun PhoneNumberTextFieldPreview() {
    // Uses the default state, so the preview draws with the DEFAULT palette entry and no hint.
    PhoneNumberTextField(
        TextFieldValue("Placeholder"),
        title = "Title",
        dialCode = "+24"
    )
}
