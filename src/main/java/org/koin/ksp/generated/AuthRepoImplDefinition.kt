/*
 * Returns a Koin definition lambda that creates AuthRepoImpl without dependencies or injected
 * parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.auth.AuthRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createAuthRepoImplDefinition(): Scope.(ParametersHolder) -> AuthRepoImpl {
  return { _ ->
    AuthRepoImpl()
  }
}
