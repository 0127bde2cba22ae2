/*
 * Describes the otp field: its text and a focus-derived display state as flows, updated through
 * setters for text and focus.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow

interface NewPasswordOtpViewModelSlice {
    val otp: StateFlow<TextFieldValue>
    val otpState: StateFlow<com.solrara.gm.ui.components.State>
    fun setOtp(value: TextFieldValue)
    fun isOtpFocused(value: Boolean)
}
