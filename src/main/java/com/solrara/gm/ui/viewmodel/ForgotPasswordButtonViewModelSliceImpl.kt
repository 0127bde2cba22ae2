/*
 * Keeps the forgot-password button's enabled flag, exposing a read-only StateFlow over a private
 * mutable one.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
class ForgotPasswordButtonViewModelSliceImpl :
    ViewModelSlice(),
    ForgotPasswordButtonViewModelSlice {

  /**
   * Starts true; only isEnabled(value) changes it afterwards.
   */
  private val _isEnabled = MutableStateFlow(true)
  override val isEnabled = _isEnabled.asStateFlow()
  override fun isEnabled(value: Boolean) {
    _isEnabled.value = value
  }
}
