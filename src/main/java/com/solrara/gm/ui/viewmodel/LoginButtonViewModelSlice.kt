/*
 * Login button contract: an enabled flag to observe and a setter for it.
 */
package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface LoginButtonViewModelSlice {
    val isEnabled: StateFlow<Boolean>

    fun isEnabled(value: Boolean)
}
