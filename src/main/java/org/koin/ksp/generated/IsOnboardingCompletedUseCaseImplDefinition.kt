/*
 * Gives Koin a factory for IsOnboardingCompletedUseCaseImpl, wiring in two other use cases by
 * their interface types.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.FetchUserAttributesUseCase
import com.solrara.gm.domain.usecase.auth.GetCurrentUserUseCase
import com.solrara.gm.domain.usecase.auth.IsOnboardingCompletedUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsOnboardingCompletedUseCaseImplDefinition : Function2<Scope, ParametersHolder, IsOnboardingCompletedUseCaseImpl> {
  /**
   * Because the lookups use the interface types, the scope must have definitions bound to
   * GetCurrentUserUseCase and FetchUserAttributesUseCase.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): IsOnboardingCompletedUseCaseImpl =
      IsOnboardingCompletedUseCaseImpl(scope.get(GetCurrentUserUseCase::class),
      scope.get(FetchUserAttributesUseCase::class))
}
