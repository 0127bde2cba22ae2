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
   * The three slices are requested as their concrete Impl classes, so the scope must resolve
   * exactly those types. Their order must match the constructor.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): LoginViewModel = LoginViewModel(p1.get<LoginEmailViewModelSliceImpl>(),
      p1.get<LoginPassViewModelSliceImpl>(),
      p1.get<LoginButtonViewModelSliceImpl>(),
      p1.get<IsOnboardingCompletedUseCase>())
}
