/*
 * Returns a Koin scope lambda that builds AuthServiceImpl and discards any parameters from the
 * caller.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.auth.AuthServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createAuthServiceImplDefinition(): Scope.(ParametersHolder) -> AuthServiceImpl {
  return { _ ->
    AuthServiceImpl()
  }
}
