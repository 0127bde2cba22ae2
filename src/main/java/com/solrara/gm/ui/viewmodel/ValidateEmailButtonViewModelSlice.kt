/*
 * Contract for the email validation button's enabled flag, readable and settable.
 */
package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface ValidateEmailButtonViewModelSlice {
    val isEnabled: StateFlow<Boolean>
    fun isEnabled(value: Boolean)
}
