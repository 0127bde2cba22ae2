/*
 * Contract for a privacy consent checkbox: its checked flag and a change handler.
 */
package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface RegisterPrivacyViewModelSlice {
    val isPrivacyChecked: StateFlow<Boolean>
    fun onPrivacyCheckedChange(checked: Boolean)
}
