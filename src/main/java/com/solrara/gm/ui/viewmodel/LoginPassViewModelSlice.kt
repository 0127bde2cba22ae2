/*
 * Password field contract: text with setPass, a focus setter, a visibility flag with
 * togglePassVisibility, and a State flow.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface LoginPassViewModelSlice {
    val pass: StateFlow<TextFieldValue>

    fun isPassFocused(value: Boolean)

    val isPassVisible: StateFlow<Boolean>

    val passState: StateFlow<State>

    fun setPass(value: TextFieldValue)

    fun togglePassVisibility()
}
