/*
 * Contract for a registration email field: its text and setter, a focus setter, and a derived
 * display State.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface RegisterEmailViewModelSlice {
    val email: StateFlow<TextFieldValue>
    fun setEmail(value: TextFieldValue)

    fun isEmailFocused(value: Boolean)

    val emailState: StateFlow<State>
}
