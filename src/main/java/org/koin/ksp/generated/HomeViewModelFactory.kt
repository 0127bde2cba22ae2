package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.address.GetAddressUseCase
import com.solrara.gm.domain.usecase.event.IndexUseCase
import com.solrara.gm.domain.usecase.location.GetUserLocationUseCase
import com.solrara.gm.ui.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel> {
  /**
   * Lookups run in constructor order on every call. params is not read, so every dependency must come
   * from the scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): HomeViewModel = HomeViewModel(scope.get<IndexUseCase>(),
      scope.get<GetUserLocationUseCase>(),
      scope.get<GetAddressUseCase>())
}
