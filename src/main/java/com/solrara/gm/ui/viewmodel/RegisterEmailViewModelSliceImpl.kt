/*
 * Keeps the registration email text and focus flag; emailState is derived from focus alone, so
 * unlike the profile slices it never reports DISABLED.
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
class RegisterEmailViewModelSliceImpl : ViewModelSlice(), RegisterEmailViewModelSlice {

    private val _email = MutableStateFlow(TextFieldValue())
    override val email = _email.asStateFlow()

    private val _isEmailFocused = MutableStateFlow(false)

    override fun setEmail(value: TextFieldValue) {
        _email.value = value
    }

    override fun isEmailFocused(value: Boolean) {
        _isEmailFocused.value = value
    }

    /**
     * Maps focus through mapState on the inherited scope: true gives ACTIVE and false gives
     * DEFAULT. The email text does not affect the state.
     */
    override val emailState: StateFlow<State>
        get() = _isEmailFocused.mapState(scope) { isFocused ->
            if (isFocused) State.ACTIVE else State.DEFAULT
        }
}
