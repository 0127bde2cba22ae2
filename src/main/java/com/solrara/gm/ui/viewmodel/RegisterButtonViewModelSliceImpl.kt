/*
 * Stores the register button's enabled flag, true until isEnabled(false) is called; Koin's
 * @Factory gives each injection a fresh instance.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
class RegisterButtonViewModelSliceImpl : ViewModelSlice(),  RegisterButtonViewModelSlice {

    private val _isEnabled = MutableStateFlow(true)
    override val isEnabled = _isEnabled.asStateFlow()

    override fun isEnabled(value: Boolean) {
        _isEnabled.value = value
    }
}
