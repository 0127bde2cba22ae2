/*
 * Declares the email field's text and display state, plus setters for its text and its focus.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface ForgotPasswordEmailViewModelSlice {
  val email: StateFlow<TextFieldValue>
  val emailState: StateFlow<State>

  fun setEmail(value: TextFieldValue)

  fun isEmailFocused(value: Boolean)
}
