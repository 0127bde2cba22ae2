package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCase
import com.solrara.gm.domain.usecase.auth.SignOutUseCase
import com.solrara.gm.ui.viewmodel.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
  /**
   * Both use cases come from the scope in constructor order. The ParametersHolder p2 is never
   * consulted.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): MainViewModel = MainViewModel(p1.get<IsOnboardingCompletedUseCase>(),
      p1.get<SignOutUseCase>())
}
