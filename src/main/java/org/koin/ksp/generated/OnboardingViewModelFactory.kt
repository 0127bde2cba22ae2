/*
 * Builds an OnboardingViewModel from the name, date and button slices and the three dial-code use
 * cases for countries, default dial code and ISO code. All six are resolved from the scope, and
 * params is left unread.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.dial_code.GetCountriesUseCase
import com.solrara.gm.domain.usecase.dial_code.GetDefaultDialCodeUseCase
import com.solrara.gm.domain.usecase.dial_code.GetIsoCodeUseCase
import com.solrara.gm.ui.viewmodel.OnboardingButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.OnboardingDateViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.OnboardingNameViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingViewModelFactory : Function2<Scope, ParametersHolder, OnboardingViewModel> {
  /**
   * Slices come first and use cases after them, matching the constructor's order. A missing
   * definition makes the scope lookup throw.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): OnboardingViewModel = OnboardingViewModel(scope.get<OnboardingNameViewModelSliceImpl>(),
      scope.get<OnboardingDateViewModelSliceImpl>(),
      scope.get<OnboardingButtonViewModelSliceImpl>(),
      scope.get<GetCountriesUseCase>(),
      scope.get<GetDefaultDialCodeUseCase>(),
      scope.get<GetIsoCodeUseCase>())
}
