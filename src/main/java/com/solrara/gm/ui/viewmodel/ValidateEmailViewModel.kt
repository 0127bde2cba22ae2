/*
 * Checks that the Firebase user's email address is verified, then sends navigation or error events
 * for the screen to act on. It also asks Firebase to resend the verification email. The OTP and
 * button slice interfaces are served by the injected implementations, and each receives
 * viewModelScope when the view model is created. validate sets isEnabled(false) before the check
 * and isEnabled(true) after it, and reports its outcome only through the action flow.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.navigation.Screen
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.annotation.KoinViewModel
import org.koin.core.annotation.InjectedParam

@KoinViewModel
class ValidateEmailViewModel(
    private val validateEmailOtpViewModelSlice: ValidateEmailOtpViewModelSliceImpl,
    private val validateEmailButtonViewModelSlice: ValidateEmailButtonViewModelSliceImpl,
    internal val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
    @InjectedParam private val email: String,
    @InjectedParam private val pass: String,
) : ViewModel(),
    ValidateEmailOtpViewModelSlice by validateEmailOtpViewModelSlice,
    ValidateEmailButtonViewModelSlice by validateEmailButtonViewModelSlice,
    ValidateEmailActions {
        /**
         * Hands viewModelScope to both slice implementations before any delegated call can reach
         * them.
         */
        init {
            validateEmailOtpViewModelSlice.set(viewModelScope)
            validateEmailButtonViewModelSlice.set(viewModelScope)
        }

        /**
         * The flow has no replay or buffer, so an event emitted while nothing collects it is
         * dropped.
         */
        private val _action = MutableSharedFlow<Action>()
        override val action = _action.asSharedFlow()

        override fun validate() {
            viewModelScope.launch {
                isEnabled(false)
                try {
                    val auth = FirebaseAuth.getInstance()
                    val user = auth.currentUser
                    // Reloading refreshes the cached isEmailVerified flag, which otherwise keeps
                    // the value from sign-in. The await throws on failure, and the catch below
                    // handles that.
                    user?.reload()?.await()

                    if (user != null && user.isEmailVerified) {
                        // Accounts arrive signed in already and without a password in the route.
                        if (pass.isNotEmpty()) auth.signInWithEmailAndPassword(email, pass).await()
                        // The result is the last value emitted before the use-case flow completes.
                        // For example, Success(true) leads to Home, and Error or no emission leads
                        // to onboarding. This line only returns once that flow ends.
                        val isOnboardingCompleted =
                            async {
                                var result = false
                                isOnboardingCompletedUseCase().collectLatest {
                                    result =
                                        when (it) {
                                            is Result.Success -> it.data
                                            is Result.Error -> false
                                        }
                                }
                                return@async result
                            }.await()

                        val destination =
                            if (isOnboardingCompleted) {
                                Screen.Home.route
                            } else {
                                Screen.Account.Onboarding.route
                            }

                        _action.emit(Action.Navigate(destination))
                    } else {
                        // A missing user and an unverified user both get this message, and no
                        // navigation happens.
                        _action.emit(Action.Error("Email not yet verified. Please check your inbox."))
                    }
                } catch (e: Exception) {
                    // Covers failures from reload, sign-in and the onboarding lookup.
                    _action.emit(Action.Error(e.message ?: "Something went wrong"))
                } finally {
                    // Runs on every outcome, so an error never leaves the button disabled.
                    isEnabled(true)
                }
            }
        }

        /**
         * With no signed-in user nothing is sent, and onResult is never called.
         */
        override fun getCode(onResult: (Boolean) -> Unit) {
            viewModelScope.launch {
                try {
                    val user = FirebaseAuth.getInstance().currentUser
                    // A failed send reaches the caller only as false, with no action emitted. The
                    // catch only sees exceptions thrown while starting the request.
                    user?.sendEmailVerification()?.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            onResult(true)
                        } else {
                            onResult(false)
                        }
                    }
                } catch (e: Exception) {
                    _action.emit(Action.Error(e.message ?: "Unable to resend verification email."))
                    onResult(false)
                }
            }
        }
    }
