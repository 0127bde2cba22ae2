package org.koin.ksp.generated

import com.solrara.gm.data.network.service.event.Event
import com.solrara.gm.domain.usecase.event.ShowUseCase
import com.solrara.gm.ui.viewmodel.EventDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventDetailsViewModelFactory : Function2<Scope, ParametersHolder, EventDetailsViewModel> {
  /**
   * The Event is the one the screen passes in p2.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): EventDetailsViewModel = EventDetailsViewModel(p2.get<Event>(),
      p1.get<ShowUseCase>())
}
