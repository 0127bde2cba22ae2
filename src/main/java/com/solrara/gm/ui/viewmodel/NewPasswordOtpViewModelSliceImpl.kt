/*
 * Stores the otp text and a private focus flag in mutable flows. Callers read the text through a
 * read-only view and see focus only as the mapped display state. Koin's @Factory builds a new
 * instance for each injection.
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
class NewPasswordOtpViewModelSliceImpl : ViewModelSlice(), NewPasswordOtpViewModelSlice {
    private val _otp = MutableStateFlow(TextFieldValue())
    override val otp: StateFlow<TextFieldValue> = _otp.asStateFlow()
    private val _isOtpFocused = MutableStateFlow(false)

    override fun setOtp(value: TextFieldValue) {
        _otp.value = value
    }

    override fun isOtpFocused(value: Boolean) {
        _isOtpFocused.value = value
    }

    override val otpState: StateFlow<State>
        get() = _isOtpFocused.mapState(scope) {
            if (it) State.ACTIVE else State.DEFAULT
        }
}
