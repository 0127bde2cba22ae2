package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel slice for managing the enabled state of the new password button.
 */
interface NewPasswordButtonViewModelSlice {
    val isEnabled: StateFlow<Boolean>
    /**
     * A setter sharing the property's name; it updates the value read through isEnabled.
     */
    fun isEnabled(value: Boolean)
}
