/*
 * Builds a DismissNotificationUseCaseImpl for Koin, fetching its NotificationsRepo from the given
 * scope; the caller's parameters are not forwarded, since the lookup receives null instead.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.notifications.NotificationsRepo
import com.solrara.gm.domain.usecase.notification.DismissNotificationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DismissNotificationUseCaseFactory : Function2<Scope, ParametersHolder,
    DismissNotificationUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = DismissNotificationUseCaseImpl(
    notificationsRepo = scope.get<NotificationsRepo>(parameters = null),
  )
}
