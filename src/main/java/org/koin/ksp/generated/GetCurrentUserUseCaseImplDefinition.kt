/*
 * Gives Koin a factory for GetCurrentUserUseCaseImpl, whose constructor takes no dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentUserUseCaseImplDefinition : Function2<Scope, ParametersHolder, GetCurrentUserUseCaseImpl> {
  /**
   * Nothing is looked up in the scope; every call returns a new object.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetCurrentUserUseCaseImpl = GetCurrentUserUseCaseImpl()
}
