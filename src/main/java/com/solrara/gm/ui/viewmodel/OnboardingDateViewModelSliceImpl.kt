/*
 * Holds the onboarding date as epoch milliseconds and whether its date dialog is open, both as
 * state flows written by plain setters. The date is exposed only as a "yyyy-MM-dd" string mapped
 * in the slice's scope, which OnboardingViewModel supplies through set(viewModelScope) in its
 * init.
 */
package com.solrara.gm.ui.viewmodel

import com.solrara.gm.domain.common.ViewModelSlice
import com.solrara.gm.domain.ext.Epoch
import com.solrara.gm.domain.ext.Millis
import com.solrara.gm.domain.ext.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Factory

@Factory
internal class OnboardingDateViewModelSliceImpl : ViewModelSlice(), OnboardingDateViewModelSlice {
  private val _date = MutableStateFlow<Long?>(null)

  private val date = _date.asStateFlow()
  /**
   * Calls mapState again on every read, converting milliseconds to seconds before formatting; a
   * null date (nothing set yet) yields "", so setDate(0) formats the epoch start instead.
   */
  override val dateFormatted: StateFlow<String>
    get() = date.mapState(scope) { it?.let { millis -> Epoch.format(with(Millis) { millis.toSeconds() }, "yyyy-MM-dd") } ?: "" }

  private val _isDialogOpen = MutableStateFlow(false)

  override val isDialogOpen = _isDialogOpen.asStateFlow()

  override fun setDate(value: Long) {
    _date.value = value
  }

  override fun isDialogOpen(value: Boolean) {
    _isDialogOpen.value = value
  }
}
