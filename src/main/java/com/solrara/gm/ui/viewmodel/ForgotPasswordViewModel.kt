/*
 * Drives the forgot-password screen by delegating the email and button interfaces to their slices
 * and sending a reset email on recover. Outcomes leave as one-shot Action events: recover trims
 * the email, rejects an empty one, disables the button and awaits Firebase, then navigates to
 * login or reports the error.
 */
package com.solrara.gm.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.solrara.gm.domain.common.Action
import com.solrara.gm.ui.navigation.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.annotation.KoinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

@KoinViewModel
class ForgotPasswordViewModel(
    initEmail: String,
    private val forgotPasswordEmailViewModelSlice: ForgotPasswordEmailViewModelSliceImpl =
        KoinJavaComponent.get(
            ForgotPasswordEmailViewModelSliceImpl::class.java,
            parameters = { parametersOf(Uri.decode(initEmail)) }
        ),
    private val forgotPasswordButtonViewModelSlice: ForgotPasswordButtonViewModelSliceImpl
) :
    ViewModel(),
    ForgotPasswordEmailViewModelSlice by forgotPasswordEmailViewModelSlice,
    ForgotPasswordButtonViewModelSlice by forgotPasswordButtonViewModelSlice,
    ForgotPasswordActions {

  init {
    // Runs during construction, before any recover call or emailState read.
    forgotPasswordEmailViewModelSlice.set(viewModelScope)
    forgotPasswordButtonViewModelSlice.set(viewModelScope)
  }

  // With no replay or buffer, an Action emitted while nothing collects is dropped.
  private val _action = MutableSharedFlow<Action>()
  override val action = _action.asSharedFlow()

  override fun recover() {
    viewModelScope.launch {
      val trimmedEmail = email.value.text.trim()

      // Only an empty trimmed value is rejected here, so a whitespace-only entry counts as empty
      // and the format is not checked.
      if (trimmedEmail.isEmpty()) {
        _action.emit(Action.Error("Please enter a valid email."))
        return@launch
      }

      isEnabled(false)

      try {
        FirebaseAuth.getInstance().sendPasswordResetEmail(trimmedEmail).await()
        _action.emit(Action.Navigate(Screen.Account.Login.route))
      } catch (e: Exception) {
        _action.emit(Action.Error(e.message ?: "Failed to send reset link."))
      } finally {
        // Runs after success, failure or cancellation alike, so the button is re-enabled once the
        // request ends.
        isEnabled(true)
      }
    }
  }
}
