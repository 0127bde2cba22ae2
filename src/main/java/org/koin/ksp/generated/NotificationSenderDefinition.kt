/*
 * Builds NotificationSender for Koin and resolves its single dependency from the enclosing Scope
 * with get().
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.notifications.NotificationSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createNotificationSenderDefinition(): Scope.(ParametersHolder) -> NotificationSender {
  return { _ ->
    NotificationSender(get())
  }
}
