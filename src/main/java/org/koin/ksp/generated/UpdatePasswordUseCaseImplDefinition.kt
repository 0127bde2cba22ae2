/*
 * Gives Koin a factory for UpdatePasswordUseCaseImpl, which takes no injected dependencies.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.UpdatePasswordUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdatePasswordUseCaseImplDefinition : Function2<Scope, ParametersHolder, UpdatePasswordUseCaseImpl> {
  /**
   * The scope is not consulted; each call returns a new instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): UpdatePasswordUseCaseImpl = UpdatePasswordUseCaseImpl()
}
