/*
 * Stores the email text and the focus flag in separate StateFlows. emailState is derived from
 * focus alone, mapped with mapState in the slice's scope.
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
class LoginEmailViewModelSliceImpl : ViewModelSlice(), LoginEmailViewModelSlice {

    private val _email = MutableStateFlow(TextFieldValue())
    override val email: StateFlow<TextFieldValue> = _email.asStateFlow()

    /**
     * Private: only isEmailFocused writes it and only emailState reads it.
     */
    private val _isEmailFocused = MutableStateFlow(false)

    override fun setEmail(value: TextFieldValue) {
        _email.value = value
    }

    override fun isEmailFocused(value: Boolean) {
        _isEmailFocused.value = value
    }

    /**
     * Ignores the text, so a focused field with empty text still yields ACTIVE and an unfocused
     * filled one DEFAULT.
     */
    override val emailState: StateFlow<State>
        get() = _isEmailFocused.mapState(scope) { if (it) State.ACTIVE else State.DEFAULT }
}
