/*
 * Gives Koin a factory for ResetPasswordUseCaseImpl, which is built without any injected
 * dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.ResetPasswordUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordUseCaseImplDefinition : Function2<Scope, ParametersHolder, ResetPasswordUseCaseImpl> {
  /**
   * The scope is not consulted; each call returns a new instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordUseCaseImpl = ResetPasswordUseCaseImpl()
}
