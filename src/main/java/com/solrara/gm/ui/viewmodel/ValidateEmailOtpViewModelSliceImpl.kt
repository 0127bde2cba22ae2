/*
 * Holds the OTP text field value and its focus flag in state flows that the UI writes through
 * setters and reads back, mapping focus into a State of ACTIVE while focused and DEFAULT
 * otherwise.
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
 * Koin creates a new instance for each injection, so this state is not shared between consumers.
 */
@Factory
class ValidateEmailOtpViewModelSliceImpl : ViewModelSlice(), ValidateEmailOtpViewModelSlice {

    /**
     * OTP code textbox ui data.
     */
    private val _otp = MutableStateFlow(TextFieldValue())
    override val otp = _otp.asStateFlow()
    override fun setOtp(value: TextFieldValue) {
        _otp.value = value
    }

    /**
     * Means is OTP code textbox focused.
     */
    private val _isOtpFocused = MutableStateFlow(false)
    override fun isOtpFocused(value: Boolean) { _isOtpFocused.value = value }
    /**
     * Being a getter, each read calls mapState again and builds a fresh derived flow in scope.
     */
    override val otpState: StateFlow<State>
        get() = _isOtpFocused.mapState(scope) { isFocused ->
            if (isFocused == true)
                State.ACTIVE
            else
                State.DEFAULT
        }
}
