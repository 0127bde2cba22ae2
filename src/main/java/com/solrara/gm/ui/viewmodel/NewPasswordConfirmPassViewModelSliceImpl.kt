/*
 * Holds confirm-password field state in private mutable flows behind read-only views. The focus
 * flag stays private and surfaces only through the derived display state. Koin's @Factory gives
 * each injection its own instance, so separate consumers do not share this state.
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
class NewPasswordConfirmPassViewModelSliceImpl : ViewModelSlice(),
    NewPasswordConfirmPassViewModelSlice {
    private val _confirmPass = MutableStateFlow(TextFieldValue())
    override val confirmPass: StateFlow<TextFieldValue> = _confirmPass.asStateFlow()
    private val _isConfirmPassFocused = MutableStateFlow(false)
    private val _isConfirmPassVisible = MutableStateFlow(false)
    override val isConfirmPassVisible: StateFlow<Boolean> = _isConfirmPassVisible.asStateFlow()

    override fun setConfirmPass(value: TextFieldValue) {
        _confirmPass.value = value
    }

    override fun isConfirmPassFocused(value: Boolean) {
        _isConfirmPassFocused.value = value
    }

    /**
     * A new flow is built on every read, because the getter calls mapState with the inherited
     * scope each time. Focus true maps to ACTIVE and false maps to DEFAULT.
     */
    override val confirmPassState: StateFlow<State>
        get() = _isConfirmPassFocused.mapState(scope) {
            if (it) State.ACTIVE else State.DEFAULT
        }

    override fun toggleConfirmPassVisibility() {
        // Flips the current value, so two calls bring visibility back to its initial false.
        _isConfirmPassVisible.value = !_isConfirmPassVisible.value
    }
}
