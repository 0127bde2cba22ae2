package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.domain.usecase.auth.SignOutUseCase
import com.solrara.gm.ui.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
  /**
   * Both use cases come from the scope in constructor order. The ParametersHolder params is never
   * consulted.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel = MainViewModel(scope.get<IsOnboardingCompletedUseCase>(),
      scope.get<SignOutUseCase>())
}
