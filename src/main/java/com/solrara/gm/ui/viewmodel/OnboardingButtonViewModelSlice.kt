/*
 * Exposes an observable enabled flag and its setter for a button.
 */
package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface OnboardingButtonViewModelSlice {
    val isEnabled: StateFlow<Boolean>

    fun isEnabled(value: Boolean)
}
