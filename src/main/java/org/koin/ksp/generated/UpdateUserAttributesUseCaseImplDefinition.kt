/*
 * Gives Koin a factory for UpdateUserAttributesUseCaseImpl, built with an empty constructor and no
 * scope lookups.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.UpdateUserAttributesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUserAttributesUseCaseImplDefinition : Function2<Scope, ParametersHolder, UpdateUserAttributesUseCaseImpl> {
  /**
   * Every call makes a new instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): UpdateUserAttributesUseCaseImpl = UpdateUserAttributesUseCaseImpl()
}
