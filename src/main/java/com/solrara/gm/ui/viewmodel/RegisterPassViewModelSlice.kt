/*
 * Contract for a password field and its confirmation field, each with text, setter, focus setter,
 * display State and visibility toggle, plus isPassValid, one flag covering both fields together.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface RegisterPassViewModelSlice {
    val pass: StateFlow<TextFieldValue>
    fun setPass(value: TextFieldValue)
    fun isPassFocused(value: Boolean)
    val passState: StateFlow<State>
    fun togglePassVisibility()
    val isPassVisible: StateFlow<Boolean>

    val confirmPass: StateFlow<TextFieldValue>
    fun setConfirmPass(value: TextFieldValue)
    fun isConfirmPassFocused(value: Boolean)
    val confirmPassState: StateFlow<State>
    fun toggleConfirmPassVisibility()
    val isConfirmPassVisible: StateFlow<Boolean>

    val isPassValid: StateFlow<Boolean>
}
