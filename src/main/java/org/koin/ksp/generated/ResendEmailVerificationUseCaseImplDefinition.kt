/*
 * Gives Koin a factory for ResendEmailVerificationUseCaseImpl, fetching its AuthRepo from the
 * resolving scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.auth.AuthRepo
import com.solrara.gm.domain.usecase.auth.ResendEmailVerificationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResendEmailVerificationUseCaseImplDefinition : Function2<Scope, ParametersHolder, ResendEmailVerificationUseCaseImpl> {
  /**
   * Each call resolves AuthRepo again and passes it to a new use case instance.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ResendEmailVerificationUseCaseImpl =
      ResendEmailVerificationUseCaseImpl(scope.get(AuthRepo::class))
}
