/*
 * Builds NotificationChannelBuilder for Koin, resolving each of its two arguments from the Scope
 * by expected type, and fails if no definition matches.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.notifications.builder.NotificationChannelBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createNotificationChannelBuilderDefinition(): Scope.(ParametersHolder) -> NotificationChannelBuilder {
  return { _ ->
    NotificationChannelBuilder(get(), get())
  }
}
