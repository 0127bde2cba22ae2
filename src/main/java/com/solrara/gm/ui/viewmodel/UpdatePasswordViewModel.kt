/*
 * Holds the state of a password-change form: current, new and confirm texts, each with its own
 * focus and visibility flag, shown to the UI as read-only flows. Each change to the new or confirm
 * text re-runs a text comparison that writes the enabled flag. update() sends the current and new
 * texts to the use case and emits a one-time Action from the outcome.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrara.gm.data.repo.common.Result
import com.solrara.gm.domain.common.Action
import com.solrara.gm.domain.ext.combine
import com.solrara.gm.domain.ext.mapState
import com.solrara.gm.domain.usecase.auth.UpdatePasswordUseCase
import com.solrara.gm.ui.components.State
import com.solrara.gm.ui.navigation.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class UpdatePasswordViewModel(
    private val updatePasswordUseCase: UpdatePasswordUseCase
) : ViewModel() {
    /**
     * With default settings there is no replay, so an action emitted while nothing collects is
     * dropped, and a later collector never sees past actions.
     */
    private val _action = MutableSharedFlow<Action>()
    val action = _action.asSharedFlow()

    private val _pass = MutableStateFlow(TextFieldValue())
    val pass = _pass.asStateFlow()

    private val _isPassFocused = MutableStateFlow(false)
    private val isPassFocused = _isPassFocused.asStateFlow()
    /**
     * ACTIVE only while the field reports focus, DEFAULT otherwise, including before the first
     * focus event.
     */
    val passState = isPassFocused.mapState(viewModelScope) {
        if (it) State.ACTIVE else State.DEFAULT
    }

    private val _isPassVisible = MutableStateFlow(false)
    val isPassVisible = _isPassVisible.asStateFlow()

    private val _newPass = MutableStateFlow(TextFieldValue())
    val newPass = _newPass.asStateFlow()

    private val _isNewPassFocused = MutableStateFlow(false)
    private val isNewPassFocused = _isNewPassFocused.asStateFlow()
    val newPassState = isNewPassFocused.mapState(viewModelScope) {
        if (it) State.ACTIVE else State.DEFAULT
    }

    private val _isNewPassVisible = MutableStateFlow(false)
    val isNewPassVisible = _isNewPassVisible.asStateFlow()

    private val _confirmPass = MutableStateFlow(TextFieldValue())
    val confirmPass = _confirmPass.asStateFlow()

    private val _isConfirmPassFocused = MutableStateFlow(false)
    private val isConfirmPassFocused = _isConfirmPassFocused.asStateFlow()
    val confirmPassState = isConfirmPassFocused.mapState(viewModelScope) {
        if (it) State.ACTIVE else State.DEFAULT
    }

    private val _isConfirmPassVisible = MutableStateFlow(false)
    val isConfirmPassVisible = _isConfirmPassVisible.asStateFlow()

    /**
     * Compares the texts only, so selection and composition do not count. Two empty fields count as
     * a match.
     */
    private val isPassValid = combine(newPass, confirmPass, viewModelScope) { pw, confirm ->
        pw.text == confirm.text
    }

    /**
     * Starts true, so the button is enabled before the first comparison arrives. Both the
     * comparison collector and update() write it, and the last write wins.
     */
    private val _isEnabled = MutableStateFlow(true)
    val isEnabled = _isEnabled.asStateFlow()

    init {
        viewModelScope.launch {
            // Each comparison result is written as it arrives. For example, new "abc" and confirm
            // "ab" give false; confirm "abc" then gives true.
            isPassValid.collectLatest {
                isEnabled(it)
            }
        }
    }

    fun setPass(value: TextFieldValue) {
        _pass.value = value
    }

    fun isPassFocused(value: Boolean) {
        _isPassFocused.value = value
    }

    fun togglePassVisibility() {
        // Flips the value last exposed, so two quick calls return the flag to where it started.
        _isPassVisible.value = !isPassVisible.value
    }

    fun setNewPass(value: TextFieldValue) {
        _newPass.value = value
    }

    fun isNewPassFocused(value: Boolean) {
        _isNewPassFocused.value = value
    }

    fun toggleNewPassVisibility() {
        _isNewPassVisible.value = !isNewPassVisible.value
    }

    fun setConfirmPass(value: TextFieldValue) {
        _confirmPass.value = value
    }

    fun isConfirmPassFocused(value: Boolean) {
        _isConfirmPassFocused.value = value
    }

    fun toggleConfirmPassVisibility() {
        _isConfirmPassVisible.value = !isConfirmPassVisible.value
    }

    /**
     * Public, and also called by init and update(), so a call from the UI can be overwritten by
     * either.
     */
    fun isEnabled(value: Boolean) {
        _isEnabled.value = value
    }

    fun update() {
        viewModelScope.launch {
            // Only the plain text is read, when the coroutine runs, so edits made after update()
            // but before this point are included.
            val password = pass.value.text
            val newPassword = newPass.value.text
            // onStart disables before the request begins. onCompletion runs on success, exception
            // and cancellation, so the flag goes back to true in every case.
            updatePasswordUseCase(password, newPassword)
                .onStart { isEnabled(false) }
                .onCompletion { isEnabled(true) }
                .catch {
                    // Catches only upstream exceptions. The message may be null.
                    _action.emit(Action.Error(it.message))
                }
                .collectLatest {
                    // Success navigates to the profile route. An error result becomes an Error
                    // action with its formatted message.
                    val action = when (it) {
                        is Result.Success -> Action.Navigate(Screen.Profile.route)
                        is Result.Error -> Action.Error(it.error.getFormattedMessage())
                    }
                    _action.emit(action)
                }
        }
    }
}
