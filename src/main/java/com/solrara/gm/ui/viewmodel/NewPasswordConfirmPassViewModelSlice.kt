/*
 * Describes a confirm-password field as observable state: its text, a focus-derived display state
 * and a visibility flag, with methods that change each one.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow

interface NewPasswordConfirmPassViewModelSlice {
    val confirmPass: StateFlow<TextFieldValue>
    fun setConfirmPass(value: TextFieldValue)
    fun isConfirmPassFocused(value: Boolean)
    val confirmPassState: StateFlow<com.solrara.gm.ui.components.State>
    val isConfirmPassVisible: StateFlow<Boolean>
    fun toggleConfirmPassVisibility()
}
