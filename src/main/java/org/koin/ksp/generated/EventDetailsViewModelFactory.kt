/*
 * Builds an EventDetailsViewModel from the caller's Event and a ShowUseCase resolved from the
 * scope, creating a new view model on each invoke.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.domain.usecase.event.ShowUseCase
import com.solrara.gm.ui.viewmodel.EventDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no fields, so one shared object can serve every request.
 */
internal object EventDetailsViewModelFactory : Function2<Scope, ParametersHolder, EventDetailsViewModel> {
  /**
   * The Event is the one the screen passes in params.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): EventDetailsViewModel = EventDetailsViewModel(params.get<Event>(),
      scope.get<ShowUseCase>())
}
