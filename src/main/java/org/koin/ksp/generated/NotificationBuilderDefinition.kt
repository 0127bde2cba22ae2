/*
 * Returns a Koin lambda that constructs NotificationBuilder with no arguments and discards any
 * supplied parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.notifications.builder.NotificationBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createNotificationBuilderDefinition(): Scope.(ParametersHolder) -> NotificationBuilder {
  return { _ ->
    NotificationBuilder()
  }
}
