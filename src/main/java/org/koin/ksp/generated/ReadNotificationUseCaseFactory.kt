/*
 * Produces a ReadNotificationUseCaseImpl for Koin by resolving its NotificationsRepo from the
 * supplied scope; null is handed to that lookup in place of invoke's parameters, which stay
 * unread.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.notifications.NotificationsRepo
import com.solrara.gm.domain.usecase.notification.ReadNotificationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ReadNotificationUseCaseFactory : Function2<Scope, ParametersHolder,
    ReadNotificationUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = ReadNotificationUseCaseImpl(
    notificationsRepo = scope.get<NotificationsRepo>(parameters = null),
  )
}
