/*
 * Builds a NotificationsServiceImpl with no constructor arguments on every invoke; nothing is
 * resolved from the Koin scope or the parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.notifications.NotificationsServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NotificationsServiceFactory : Function2<Scope, ParametersHolder,
    NotificationsServiceImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = NotificationsServiceImpl()
}
