package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

/**
 * Implementation of [NewPasswordButtonViewModelSlice] that manages the enabled state of the new password button.
 *
 * This slice maintains a boolean [StateFlow] to track whether the button should be enabled or disabled.
 */
@Factory
class NewPasswordButtonViewModelSliceImpl : ViewModelSlice(), NewPasswordButtonViewModelSlice {
    /**
     * Starts true, so the button is enabled until a caller passes false.
     */
    private val _isEnabled = MutableStateFlow(true)
    override val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    /**
     * Plain overwrite. Setting the current value again emits nothing, since StateFlow skips equal
     * values.
     */
    override fun isEnabled(value: Boolean) {
        _isEnabled.value = value
    }
}
