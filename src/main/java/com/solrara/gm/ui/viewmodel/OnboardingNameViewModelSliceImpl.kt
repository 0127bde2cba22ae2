/*
 * Keeps the first and last name text and a focus flag per field in mutable state flows that the
 * setters overwrite directly. Each field's State is derived from its focus flag, ACTIVE while
 * focused and DEFAULT otherwise, by mapping in the slice's scope, which OnboardingViewModel
 * provides in its init before the UI reads these flows.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.domain.common.ViewModelSlice
import com.solrara.gm.domain.ext.mapState
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
internal class OnboardingNameViewModelSliceImpl : ViewModelSlice(), OnboardingNameViewModelSlice {
  private val _firstName = MutableStateFlow(TextFieldValue())

  override val firstName = _firstName.asStateFlow()

  private val _isFirstNameFocused = MutableStateFlow(false)

  override fun setFirstName(value: TextFieldValue) {
    _firstName.value = value
  }

  /**
   * The getter maps the focus flag on every read, so after isFirstNameFocused(true) a fresh read
   * yields ACTIVE, and after false it yields DEFAULT.
   */
  override val firstNameState: StateFlow<State>
    get() = _isFirstNameFocused.mapState(scope) { if (it) State.ACTIVE else State.DEFAULT }
  override fun isFirstNameFocused(value: Boolean) {
    _isFirstNameFocused.value = value
  }

  private val _lastName = MutableStateFlow(TextFieldValue())

  override val lastName = _lastName.asStateFlow()

  private val _isLastNameFocused = MutableStateFlow(false)
  override fun setLastName(value: TextFieldValue) {
    _lastName.value = value
  }
  /**
   * Same focus-to-State mapping as the first name, driven only by the last-name focus flag.
   */
  override val lastNameState: StateFlow<State>
    get() = _isLastNameFocused.mapState(scope) { if (it) State.ACTIVE else State.DEFAULT }

  override fun isLastNameFocused(value: Boolean) {
    _isLastNameFocused.value = value
  }
}
