/*
 * Gives Koin a factory for FetchUserAttributesUseCaseImpl that pulls its AuthRepo from the
 * resolving scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchUserAttributesUseCaseImplDefinition : Function2<Scope, ParametersHolder, FetchUserAttributesUseCaseImpl> {
  /**
   * Resolution throws if no AuthRepo definition is reachable from this scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): FetchUserAttributesUseCaseImpl = FetchUserAttributesUseCaseImpl(scope.get(AuthRepo::class))
}
