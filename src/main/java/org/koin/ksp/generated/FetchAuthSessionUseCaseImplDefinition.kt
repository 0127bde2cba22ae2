/*
 * Builds FetchAuthSessionUseCaseImpl for Koin and pulls its one constructor argument from the
 * Scope through get(), matched by type.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.FetchAuthSessionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createFetchAuthSessionUseCaseImplDefinition(): Scope.(ParametersHolder) -> FetchAuthSessionUseCaseImpl {
  return { _ ->
    FetchAuthSessionUseCaseImpl(get())
  }
}
