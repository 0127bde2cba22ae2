/*
 * Stores the privacy checkbox state, unchecked at start; onPrivacyCheckedChange writes the given
 * value directly rather than toggling, so repeated identical calls leave it unchanged.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
class RegisterPrivacyViewModelSliceImpl : ViewModelSlice(), RegisterPrivacyViewModelSlice {

    private val _isPrivacyChecked = MutableStateFlow(false)
    override val isPrivacyChecked = _isPrivacyChecked.asStateFlow()

    override fun onPrivacyCheckedChange(checked: Boolean) {
        _isPrivacyChecked.value = checked
    }
}
