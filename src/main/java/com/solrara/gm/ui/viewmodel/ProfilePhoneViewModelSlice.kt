/*
 * Contract for a phone-number field: its text, a text setter, a focus setter taking the flag, and
 * a derived display State.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.StateFlow

interface ProfilePhoneViewModelSlice {
    val phoneNumber: StateFlow<TextFieldValue>
    fun setPhoneNumber(value: TextFieldValue)

    fun isPhoneNumberFocused(value: Boolean)

    val phoneNumberState: StateFlow<State>
}
