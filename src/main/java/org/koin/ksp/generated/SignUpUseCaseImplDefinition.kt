/*
 * Gives Koin a factory for SignUpUseCaseImpl, constructed with no dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.SignUpUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpUseCaseImplDefinition : Function2<Scope, ParametersHolder, SignUpUseCaseImpl> {
  /**
   * Each call returns a new object.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): SignUpUseCaseImpl = SignUpUseCaseImpl()
}
