/*
 * Holds a password field and a confirmation field, each with its text, focus flag and visibility
 * flag, and keeps isPassValid in step with both texts. Either text setter stores the new value and
 * then recomputes validity, so the flag changes only through setPass or setConfirmPass. Display
 * States depend on focus only.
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
class RegisterPassViewModelSliceImpl : ViewModelSlice(), RegisterPassViewModelSlice {

    private val _pass = MutableStateFlow(TextFieldValue())
    override val pass = _pass.asStateFlow()

    private val _isPassFocused = MutableStateFlow(false)
    private val _isPassVisible = MutableStateFlow(false)
    override val isPassVisible = _isPassVisible.asStateFlow()

    private val _confirmPass = MutableStateFlow(TextFieldValue())
    override val confirmPass = _confirmPass.asStateFlow()

    private val _isConfirmPassFocused = MutableStateFlow(false)
    private val _isConfirmPassVisible = MutableStateFlow(false)
    override val isConfirmPassVisible = _isConfirmPassVisible.asStateFlow()

    /**
     * Starts false, which matches the two empty initial texts.
     */
    private val _isPassValid = MutableStateFlow(false)
    override val isPassValid = _isPassValid.asStateFlow()

    override fun setPass(value: TextFieldValue) {
        // Store first: validatePasswords reads the public pass flow, so validating before this
        // write would compare the old text.
        _pass.value = value
        validatePasswords()
    }

    override fun isPassFocused(value: Boolean) {
        _isPassFocused.value = value
    }

    override val passState: StateFlow<State>
        get() = _isPassFocused.mapState(scope) { isFocused ->
            if (isFocused) State.ACTIVE else State.DEFAULT
        }

    /**
     * Flips the flag; visibility starts hidden (false).
     */
    override fun togglePassVisibility() {
        _isPassVisible.value = !_isPassVisible.value
    }

    override fun setConfirmPass(value: TextFieldValue) {
        _confirmPass.value = value
        validatePasswords()
    }

    override fun isConfirmPassFocused(value: Boolean) {
        _isConfirmPassFocused.value = value
    }

    override val confirmPassState: StateFlow<State>
        get() = _isConfirmPassFocused.mapState(scope) { isFocused ->
            if (isFocused) State.ACTIVE else State.DEFAULT
        }

    override fun toggleConfirmPassVisibility() {
        _isConfirmPassVisible.value = !_isConfirmPassVisible.value
    }

    /**
     * Valid only when the password is non-empty and equals the confirmation exactly, including
     * case and whitespace: "abc"/"abc" gives true, while "abc"/"abd" or ""/"" gives false.
     */
    private fun validatePasswords() {
        _isPassValid.value = pass.value.text.isNotEmpty() && pass.value.text == confirmPass.value.text
    }
}
