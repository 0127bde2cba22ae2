/*
 * Holds fixed sample arguments for text field previews: an empty value, an icon on the left, the
 * default state, short hint and title strings, no click handler, and callbacks that do nothing.
 */
package com.solrara.gm.ui.components

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

object TextFieldPreviewDefault {
    val onClick: (() -> Unit)? = null
    val iconSide: Side = Side.LEFT
    val value: TextFieldValue = TextFieldValue("")
    val state: State = State.DEFAULT
    const val hint: String = "Hint"
    const val title: String = "Title"
    val onIconClick = {}
    val onValueChange: (TextFieldValue) -> Unit = {}
    val onFocusChange: (FocusState) -> Unit = {}
}
