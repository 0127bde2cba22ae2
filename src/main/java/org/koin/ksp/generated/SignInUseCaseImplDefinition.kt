/*
 * Gives Koin a factory for SignInUseCaseImpl, constructed with no dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.SignInUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInUseCaseImplDefinition : Function2<Scope, ParametersHolder, SignInUseCaseImpl> {
  /**
   * Each call returns a new object.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SignInUseCaseImpl = SignInUseCaseImpl()
}
