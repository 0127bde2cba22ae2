/*
 * Contract for an otp field: its text and setter, a focus setter, and a derived display State.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface ValidateEmailOtpViewModelSlice {
    val otp: StateFlow<TextFieldValue>
    fun setOtp(value: TextFieldValue)
    fun isOtpFocused(value: Boolean)
    val otpState: StateFlow<State>
}
