/*
 * Builds a NotificationsViewModel from three notification use cases taken from the scope: get-all,
 * read and dismiss. The parameters holder is not used.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.notification.DismissNotificationUseCase
import com.solrara.gm.domain.usecase.notification.GetAllNotificationsUseCase
import com.solrara.gm.domain.usecase.notification.ReadNotificationUseCase
import com.solrara.gm.ui.viewmodel.NotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsViewModelFactory : Function2<Scope, ParametersHolder, NotificationsViewModel> {
  /**
   * The three lookups follow the constructor's positional order, and every one of them runs again
   * on each call.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): NotificationsViewModel = NotificationsViewModel(scope.get<GetAllNotificationsUseCase>(),
      scope.get<ReadNotificationUseCase>(),
      scope.get<DismissNotificationUseCase>())
}
