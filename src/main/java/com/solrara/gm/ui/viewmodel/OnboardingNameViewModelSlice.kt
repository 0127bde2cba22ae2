/*
 * Contract for the onboarding first- and last-name fields: each field exposes its text, a text
 * setter, a State flow and a focus setter, and OnboardingViewModel delegates to it.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface OnboardingNameViewModelSlice {
  val firstName: StateFlow<TextFieldValue>

  fun setFirstName(value: TextFieldValue)

  val firstNameState: StateFlow<State>

  fun isFirstNameFocused(value: Boolean)

  val lastName: StateFlow<TextFieldValue>

  fun setLastName(value: TextFieldValue)

  val lastNameState: StateFlow<State>

  fun isLastNameFocused(value: Boolean)
}
