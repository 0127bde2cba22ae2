/*
 * Renders a six-cell one-time-code entry: a caption above a BasicTextField whose decoration draws
 * each character of the current text in its own rounded cell. The String overload wraps its text
 * in a TextFieldValue with the cursor at the end and hands off to the TextFieldValue overload,
 * which does all the drawing. An edit reaches onValueChange only when the new text has at most six
 * characters. Nothing is stored here, so the caller must pass the accepted value back in for the
 * cells to change.
 */
package com.solrara.gm.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview as ToolPreview
import androidx.compose.ui.unit.dp
import com.solrara.gm.ui.res.spacing16
import com.solrara.gm.ui.res.spacing8
import com.solrara.gm.ui.theme.AlternativeGrey
import com.solrara.gm.ui.theme.Blue
import com.solrara.gm.ui.theme.content1
import com.solrara.gm.ui.theme.content2
import com.solrara.gm.ui.theme.Grey
import com.solrara.gm.ui.theme.LightGrey
import com.solrara.gm.ui.theme.PaleGrey

/**
 * Number of cells drawn and the maximum text length accepted; the onValueChange filter and the
 * cell loop both read it.
 */
private const val LENGTH = 6

/**
 * Builds a new TextFieldValue from the string on every call, with the cursor at its end, and passes
 * everything else through unchanged.
 */
@Composable
fun OtpTextField(
    value: String,
    state: State = State.DEFAULT,
    title: String,
    onValueChange: ((TextFieldValue) -> Unit) = {},
    onFocusChange: ((FocusState) -> Unit) = {},
) = OtpTextField(
    value = TextFieldValue(text = value, selection = TextRange(value.length)),
    state = state,
    title = title,
    onValueChange = onValueChange,
    onFocusChange = onFocusChange
)

/**
 * Shows exactly the value it is given, and focus changes go straight to onFocusChange.
 */
@Composable
fun OtpTextField(
    value: TextFieldValue,
    state: State = State.DEFAULT,
    title: String,
    onValueChange: ((TextFieldValue) -> Unit) = {},
    onFocusChange: ((FocusState) -> Unit) = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, style = content2.copy(color = AlternativeGrey))
        Spacer(modifier = Modifier.height(spacing8))
        // The wrapped lambda is remembered per onValueChange so the same filter instance is reused
        // across recompositions. The decoration lambda below never calls the inner text field it
        // receives, so the typed text is visible only through the cells.
        BasicTextField(
            value = value,
            // Input longer than LENGTH digits is ignored
            onValueChange = remember(onValueChange) {
                { if (it.text.length <= LENGTH) onValueChange(it) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged(onFocusChange),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next
            ),
            singleLine = true
        ) {
            // Each cell takes weight 1f, so the six cells share the full width equally with
            // spacing8 between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One cell per index: for text "123", cells 0 to 2 show 1, 2 and 3, and cells 3 to
                // 5 are empty.
                for (i in 0 until LENGTH) {
                    // Indexes past the end of the text get an empty string rather than reading
                    // beyond the text.
                    val word = if (i >= value.text.length) "" else value.text[i].toString()
                    // At most one index matches, the one equal to the text length; once all six
                    // characters are entered, no cell matches and no outline turns blue.
                    val isNextToFill = value.text.length == i
                    Text(
                        text = word,
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(6.dp))
                            .background(PaleGrey)
                            .border(
                                1.dp,
                                if (state == State.ACTIVE && isNextToFill) Blue else LightGrey,
                                RoundedCornerShape(6.dp)
                            )
                            .padding(spacing16),
                        textAlign = TextAlign.Center,
                        style = content1.copy(
                            color = Grey,
                            textAlign = TextAlign.Center
                        ),
                    )
                }

            }
        }
    }

}

/**
 * With "123" in ACTIVE state, the preview outlines the fourth cell in blue.
 */
@ToolPreview
@Composable
private fun OtpTextFieldPreview() {
    OtpTextField(
        value = "123",
        state = State.ACTIVE,
        title = "Title"
    )
}
