/*
 * Each invoke yields a GetAllNotificationsUseCaseImpl wired to a NotificationsRepo resolved from
 * the supplied Koin scope; resolution throws when no such definition exists, and invoke's
 * parameters are ignored.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.notifications.NotificationsRepo
import com.solrara.gm.domain.usecase.notification.GetAllNotificationsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetAllNotificationsUseCaseFactory : Function2<Scope, ParametersHolder,
    GetAllNotificationsUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
      GetAllNotificationsUseCaseImpl(
    notificationsRepo = scope.get<NotificationsRepo>(parameters = null),
  )
}
