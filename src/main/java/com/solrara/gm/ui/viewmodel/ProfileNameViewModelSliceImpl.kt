/*
 * Keeps a profile name field's text and focus flag and derives its display State from them plus
 * the edit-mode flag from EditViewModelSlice; the setters only write private MutableStateFlows
 * exposed read-only.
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
class ProfileNameViewModelSliceImpl : EditViewModelSlice(), ProfileNameViewModelSlice {

    private val _name = MutableStateFlow(TextFieldValue())
    override val name = _name.asStateFlow()

    private val _isNameFocused = MutableStateFlow(false)
    private val isNameFocused = _isNameFocused.asStateFlow()

    override fun setName(value: TextFieldValue) {
        _name.value = value
    }

    override fun isNameFocused(value: Boolean) {
        _isNameFocused.value = value
    }

    /**
     * With edit mode off the result is DISABLED whatever the focus; with it on, focused gives
     * ACTIVE and unfocused gives DEFAULT.
     */
    override val nameState: StateFlow<State>
        get() = combine(isEditState, isNameFocused, scope) { isEdit, isFocused ->
            if (isEdit) {
                if (isFocused) State.ACTIVE else State.DEFAULT
            } else {
                State.DISABLED
            }
        }
}
