package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.address.GetAddressUseCase
import com.solrara.gm.domain.usecase.event.IndexUseCase
import com.solrara.gm.domain.usecase.location.GetUserLocationUseCase
import com.solrara.gm.ui.viewmodel.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel> {
  /**
   * Lookups run in constructor order on every call. p2 is not read, so every dependency must come
   * from the scope.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModel = HomeViewModel(p1.get<IndexUseCase>(),
      p1.get<GetUserLocationUseCase>(),
      p1.get<GetAddressUseCase>())
}
