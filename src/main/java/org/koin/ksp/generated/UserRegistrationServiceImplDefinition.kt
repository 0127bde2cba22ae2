/*
 * Gives Koin a factory that constructs UserRegistrationServiceImpl with no dependencies drawn from
 * the scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.auth.UserRegistrationServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRegistrationServiceImplDefinition : Function2<Scope, ParametersHolder, UserRegistrationServiceImpl> {
  /**
   * Each invocation yields a separate instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): UserRegistrationServiceImpl = UserRegistrationServiceImpl()
}
