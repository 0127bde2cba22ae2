/*
 * Backs the registration screen by combining four slice objects through interface delegation, so
 * their state and setters such as email, pass, isPassValid, isPrivacyChecked and isEnabled appear
 * as members here. The init block gives each slice the view model's scope, then ties the button's
 * enabled state to password validity and privacy acceptance. register() checks privacy, creates a
 * Firebase account, sends a verification email and reads onboarding state. It reports the outcome
 * as one navigation or error action on the shared action flow.
 */
package com.solrara.gm.ui.viewmodel

import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.navigation.Screen
import com.solrara.gm.ui.navigation.withArg
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class RegisterViewModel(
    private val registerEmailViewModelSlice: RegisterEmailViewModelSliceImpl,
    private val registerPassViewModelSlice: RegisterPassViewModelSliceImpl,
    private val registerButtonViewModelSlice: RegisterButtonViewModelSliceImpl,
    private val registerPrivacyViewModelSlice: RegisterPrivacyViewModelSliceImpl,
    internal val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
) :
    ViewModel(),
    RegisterEmailViewModelSlice by registerEmailViewModelSlice,
    RegisterPassViewModelSlice by registerPassViewModelSlice,
    RegisterButtonViewModelSlice by registerButtonViewModelSlice,
    RegisterPrivacyViewModelSlice by registerPrivacyViewModelSlice,
    RegisterActions {

    /**
     * This flow has no replay, so an action emitted while nothing is collecting it is not
     * delivered later.
     */
    private val _action = MutableSharedFlow<Action>()
    override val action: SharedFlow<Action> = _action.asSharedFlow()

    init {
        registerEmailViewModelSlice.set(viewModelScope)
        registerPassViewModelSlice.set(viewModelScope)
        registerButtonViewModelSlice.set(viewModelScope)
        registerPrivacyViewModelSlice.set(viewModelScope)

        viewModelScope.launch {
            // Every change to either flow recomputes the flag, so a valid password with privacy
            // unchecked gives false and disables the button.
            combine(isPassValid, isPrivacyChecked) { passOk, privacyOk -> passOk && privacyOk }
                .collectLatest { canSubmit -> isEnabled(canSubmit) }
        }
    }

    override fun register() {
        viewModelScope.launch {
            // This check runs before the button is disabled, so returning early leaves the button
            // state as it was.
            if (!isPrivacyChecked.value) {
                _action.emit(Action.Error("Please accept the Privacy Policy to continue."))
                return@launch
            }

            // Only the email is trimmed, so spaces typed in the password are kept.
            val email = email.value.text.trim()
            val pass = pass.value.text

            // Disabling the button here blocks repeat taps while Firebase calls run, and the
            // finally block turns it back on whether the calls succeed or fail.
            isEnabled(false)
            try {
                // Create Firebase account
                val authRes = FirebaseAuth.getInstance()
                    .createUserWithEmailAndPassword(email, pass)
                    .await()

                // Send email verification
                authRes.user?.sendEmailVerification()?.await()

                // Check if onboarding is completed
                val onboardingDone = async {
                    // An error result counts as not completed, and first() reads only the first
                    // value the flow emits.
                    isOnboardingCompletedUseCase()
                        .map { it is Result.Success && it.data }
                        .first()
                }.await()

                // Always navigate to verification screen for new registrations; the new account
                // is signed in, so the password stays out of the route.
                val nextRoute = Screen.Account.ValidateEmail.route
                    .withArg(Uri.encode(email))

                _action.emit(Action.Navigate(nextRoute))
            } catch (e: Exception) {
                // Any failure, such as an email already in use, becomes an error action, with a
                // fixed text when the exception has no message.
                _action.emit(Action.Error(e.message ?: "Something went wrong"))
            } finally {
                isEnabled(true)
            }
        }
    }
}
