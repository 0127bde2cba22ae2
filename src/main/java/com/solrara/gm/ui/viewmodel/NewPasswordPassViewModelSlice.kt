/*
 * Describes a new-password field: observable text, a focus-derived display state and a visibility
 * flag, with setters for text and focus and a visibility toggle.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow

interface NewPasswordPassViewModelSlice {
    val pass: StateFlow<TextFieldValue>
    fun setPass(value: TextFieldValue)
    fun isPassFocused(value: Boolean)
    val passState: StateFlow<com.solrara.gm.ui.components.State>
    val isPassVisible: StateFlow<Boolean>
    fun togglePassVisibility()
}
