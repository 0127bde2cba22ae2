/*
 * Email field contract: the typed TextFieldValue with its setter, a focus setter, and a State flow
 * for observers.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface LoginEmailViewModelSlice {
    val email: StateFlow<TextFieldValue>

    fun isEmailFocused(value: Boolean)

    val emailState: StateFlow<State>

    fun setEmail(value: TextFieldValue)
}
