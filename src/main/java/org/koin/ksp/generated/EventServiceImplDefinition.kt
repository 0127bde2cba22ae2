/*
 * Gives Koin a factory that builds EventServiceImpl, which needs nothing from the scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.event.EventServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventServiceImplDefinition : Function2<Scope, ParametersHolder, EventServiceImpl> {
  /**
   * Returns a new instance on every call.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): EventServiceImpl = EventServiceImpl()
}
