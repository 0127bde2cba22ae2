/*
 * Declares the enabled-flag contract for the forgot-password button.
 */
package com.solrara.gm.ui.viewmodel

import kotlinx.coroutines.flow.StateFlow

interface ForgotPasswordButtonViewModelSlice {
  val isEnabled: StateFlow<Boolean>

  fun isEnabled(value: Boolean)
}
