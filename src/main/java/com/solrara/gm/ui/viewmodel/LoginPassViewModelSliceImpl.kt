/*
 * Holds the password field's state for a login form as private mutable flows, each exposed
 * read-only: the text value, whether the field has focus, and whether the password is shown. The
 * UI pushes changes through setPass, isPassFocused and togglePassVisibility. passState turns the
 * focus flag into a State for styling, ACTIVE while focused and DEFAULT otherwise.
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

/**
 * Implementation of [LoginPassViewModelSlice] that handles password input related state management.
 */
@Factory
class LoginPassViewModelSliceImpl : ViewModelSlice(), LoginPassViewModelSlice {
    private val _pass = MutableStateFlow(TextFieldValue())
    override val pass: StateFlow<TextFieldValue> = _pass.asStateFlow()

    /**
     * Has no public flow of its own and is only read through passState.
     */
    private val _isPassFocused = MutableStateFlow(false)

    private val _isPassVisible = MutableStateFlow(false)
    override val isPassVisible: StateFlow<Boolean> = _isPassVisible.asStateFlow()

    override fun setPass(value: TextFieldValue) {
        _pass.value = value
    }

    override fun isPassFocused(value: Boolean) {
        _isPassFocused.value = value
    }

    /**
     * The getter calls mapState on each access, so every read builds a new derived flow instead of
     * reusing one.
     */
    override val passState: StateFlow<State>
        get() = _isPassFocused.mapState(scope) { isFocused ->
            if (isFocused) State.ACTIVE else State.DEFAULT
        }

    /**
     * Flips the current value, so two calls return the field to hidden.
     */
    override fun togglePassVisibility() {
        _isPassVisible.value = !_isPassVisible.value
    }
}
