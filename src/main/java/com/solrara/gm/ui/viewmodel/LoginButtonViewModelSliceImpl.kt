/*
 * Keeps the login button's enabled flag in a StateFlow that starts true. isEnabled overwrites it,
 * and setting the value it already holds emits nothing new to collectors.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
class LoginButtonViewModelSliceImpl : ViewModelSlice(), LoginButtonViewModelSlice {

    private val _isEnabled = MutableStateFlow(true)
    override val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()

    override fun isEnabled(value: Boolean) {
        _isEnabled.value = value
    }
}
