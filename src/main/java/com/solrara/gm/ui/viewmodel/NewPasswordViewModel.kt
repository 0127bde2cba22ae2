/*
 * Drives a password-reset screen. Its field, password and button state come from four slice
 * objects that it delegates to. update reads the entered code and password and calls the confirm
 * use case. While that runs the button is disabled, and the outcome is emitted on action as either
 * a navigation or an error. getCode asks for a new code for the email given at construction, and
 * reports only failures.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.usecase.auth.ConfirmResetPasswordUseCase
import com.solrara.gm.domain.usecase.auth.ResetPasswordUseCase
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.navigation.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@Suppress("ktlint:standard:max-line-length")
@KoinViewModel
class NewPasswordViewModel(
    private val email: String,
    private val newPasswordOtpViewModelSlice: NewPasswordOtpViewModelSliceImpl,
    private val newPasswordPassViewModelSlice: NewPasswordPassViewModelSliceImpl,
    private val newPasswordConfirmPassViewModelSlice: NewPasswordConfirmPassViewModelSliceImpl,
    private val newPasswordButtonViewModelSlice: NewPasswordButtonViewModelSliceImpl,
    private val confirmResetPasswordUseCase: ConfirmResetPasswordUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
) : ViewModel(),
    NewPasswordOtpViewModelSlice by newPasswordOtpViewModelSlice,
    NewPasswordPassViewModelSlice by newPasswordPassViewModelSlice,
    NewPasswordConfirmPassViewModelSlice by newPasswordConfirmPassViewModelSlice,
    NewPasswordButtonViewModelSlice by newPasswordButtonViewModelSlice,
    NewPasswordActions {
    /**
     * Hands viewModelScope to every slice through set. This happens at construction, before update
     * or getCode can run.
     */
    init {
        newPasswordOtpViewModelSlice.set(viewModelScope)
        newPasswordPassViewModelSlice.set(viewModelScope)
        newPasswordConfirmPassViewModelSlice.set(viewModelScope)
        newPasswordButtonViewModelSlice.set(viewModelScope)
    }

    /**
     * A MutableSharedFlow with no arguments has no replay. emit suspends until every current
     * subscriber takes the value, and a value emitted while nobody is collecting is lost.
     */
    internal val _action = MutableSharedFlow<Action>()
    override val action: SharedFlow<Action> = _action.asSharedFlow()

    override fun update() {
        viewModelScope.launch {
            // Both texts are read once when the coroutine starts, so edits made after the tap are
            // not sent.
            val password = pass.value.text
            val code = otp.value.text
            // Result.Success navigates to the PasswordUpdated route. Result.Error emits its
            // formatted message as Action.Error.
            confirmResetPasswordUseCase(
                oobCode = code,
                newPassword = password,
            ).onStart {
                // onStart disables the button before the use case's flow is collected.
                isEnabled(false)
            }.onCompletion {
                // This sits upstream of catch, so the button is re-enabled on normal end, on
                // failure and on cancellation. catch then turns a thrown exception into
                // Action.Error with its message, which may be null.
                isEnabled(true)
            }.catch { error ->
                _action.emit(Action.Error(error.message))
            }.collectLatest { result ->
                _action.emit(
                    when (result) {
                        is Result.Success -> Action.Navigate(Screen.Account.PasswordUpdated.route)
                        is Result.Error -> Action.Error(result.error.getFormattedMessage())
                    },
                )
            }
        }
    }

    /**
     * Successful results emit nothing, and this call does not change the button state. Unlike
     * update, it has no catch, so an exception from the flow is not turned into an Action.
     */
    override fun getCode() {
        viewModelScope.launch {
            resetPasswordUseCase(
                email = email,
            ).collect { result ->
                if (result is Result.Error) _action.emit(Action.Error(result.error.getFormattedMessage()))
            }
        }
    }
}
