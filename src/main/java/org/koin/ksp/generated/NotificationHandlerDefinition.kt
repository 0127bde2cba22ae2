/*
 * Builds NotificationHandler for Koin and resolves all four constructor arguments from the Scope
 * by parameter type.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.notifications.NotificationHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createNotificationHandlerDefinition(): Scope.(ParametersHolder) -> NotificationHandler {
  return { _ ->
    NotificationHandler(get(), get(), get(), get())
  }
}
