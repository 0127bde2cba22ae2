/*
 * Gives Koin a factory for SignOutUseCaseImpl, constructed with no dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.SignOutUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignOutUseCaseImplDefinition : Function2<Scope, ParametersHolder, SignOutUseCaseImpl> {
  /**
   * Each call returns a new object.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SignOutUseCaseImpl = SignOutUseCaseImpl()
}
