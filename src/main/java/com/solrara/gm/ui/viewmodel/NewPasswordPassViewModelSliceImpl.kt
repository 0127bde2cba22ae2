/*
 * Keeps new-password field state in private mutable flows exposed as read-only views. Focus is
 * private and surfaces only through passState. Koin's @Factory supplies a fresh instance for each
 * injection, so every consumer starts with empty text, no focus and visibility false.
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
class NewPasswordPassViewModelSliceImpl : ViewModelSlice(), NewPasswordPassViewModelSlice {
    private val _pass = MutableStateFlow(TextFieldValue())
    override val pass: StateFlow<TextFieldValue> = _pass.asStateFlow()
    private val _isPassFocused = MutableStateFlow(false)
    private val _isPassVisible = MutableStateFlow(false)
    override val isPassVisible: StateFlow<Boolean> = _isPassVisible.asStateFlow()

    override fun setPass(value: TextFieldValue) {
        _pass.value = value
    }

    override fun isPassFocused(value: Boolean) {
        _isPassFocused.value = value
    }

    override val passState: StateFlow<State>
        get() = _isPassFocused.mapState(scope) {
            if (it) State.ACTIVE else State.DEFAULT
        }

    override fun togglePassVisibility() {
        // Negates the current value. Because it starts false, an odd number of calls leaves it
        // true and an even number returns it to false.
        _isPassVisible.value = !_isPassVisible.value
    }
}
