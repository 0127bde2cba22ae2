/*
 * Works like the profile name slice, for a phone number: text and focus live in private
 * MutableStateFlows written by the setters, and phoneNumberState combines focus with the inherited
 * isEditState on the inherited scope.
 */
package com.solrara.gm.ui.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.solrara.gm.domain.ext.combine
import com.solrara.gm.ui.components.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
class ProfilePhoneViewModelSliceImpl : EditViewModelSlice(), ProfilePhoneViewModelSlice {

    private val _phoneNumber = MutableStateFlow(TextFieldValue())
    override val phoneNumber = _phoneNumber.asStateFlow()

    private val _isPhoneNumberFocused = MutableStateFlow(false)
    private val isPhoneNumberFocused = _isPhoneNumberFocused.asStateFlow()

    override fun setPhoneNumber(value: TextFieldValue) {
        _phoneNumber.value = value
    }

    override fun isPhoneNumberFocused(value: Boolean) {
        _isPhoneNumberFocused.value = value
    }

    /**
     * Edit mode off always yields DISABLED; edit mode on yields ACTIVE with focus and DEFAULT
     * without it. The getter builds the combined flow anew on each read.
     */
    override val phoneNumberState: StateFlow<State>
        get() = combine(isEditState, isPhoneNumberFocused, scope) { isEdit, isFocused ->
            if (isEdit) {
                if (isFocused) State.ACTIVE else State.DEFAULT
            } else {
                State.DISABLED
            }
        }
}
