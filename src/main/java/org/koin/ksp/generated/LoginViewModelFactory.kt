/*
 * Builds a LoginViewModel from three login slices and the onboarding-status use case, all resolved
 * from the scope. The parameters are never read, so callers need to pass nothing.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.ui.viewmodel.LoginButtonViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.LoginEmailViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.LoginPassViewModelSliceImpl
import com.solrara.gm.ui.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : Function2<Scope, ParametersHolder, LoginViewModel> {
  /**
   * The lookups run in constructor order. If a slice definition is missing, scope.get throws
   * before the view model exists.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel = LoginViewModel(scope.get<LoginEmailViewModelSliceImpl>(),
      scope.get<LoginPassViewModelSliceImpl>(),
      scope.get<LoginButtonViewModelSliceImpl>(),
      scope.get<IsOnboardingCompletedUseCase>())
}
