/*
 * Builds NotificationsRepoImpl for Koin, looking up each of its five constructor arguments in the
 * Scope by type.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.notifications.NotificationsRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createNotificationsRepoImplDefinition(): Scope.(ParametersHolder) -> NotificationsRepoImpl {
  return { _ ->
    NotificationsRepoImpl(get(), get(), get(), get(), get())
  }
}
