/*
 * Holds the forgot-password email field's text, seeded from initEmail, and its focus flag, each in
 * a private MutableStateFlow. The field's display state is derived from focus, while the text is
 * exposed directly.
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
class ForgotPasswordEmailViewModelSliceImpl(
    initEmail: String
) :
    ViewModelSlice(),
    ForgotPasswordEmailViewModelSlice {

  private val _email = MutableStateFlow(TextFieldValue(initEmail))
  override val email = _email.asStateFlow()

  override fun setEmail(value: TextFieldValue) {
    _email.value = value
  }

  private val _isEmailFocused = MutableStateFlow(false)
  override fun isEmailFocused(value: Boolean) {
    _isEmailFocused.value = value
  }

  /**
   * Focused maps to ACTIVE and unfocused to DEFAULT; because this is a getter, each read calls
   * mapState again with the slice's scope.
   */
  override val emailState: StateFlow<State>
    get() = _isEmailFocused.mapState(scope) { isFocused -> if (isFocused) State.ACTIVE else State.DEFAULT }
}
