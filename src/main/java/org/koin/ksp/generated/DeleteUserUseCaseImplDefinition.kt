/*
 * Supplies a Koin definition that creates DeleteUserUseCaseImpl with no dependencies and ignores
 * caller parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.auth.DeleteUserUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createDeleteUserUseCaseImplDefinition(): Scope.(ParametersHolder) -> DeleteUserUseCaseImpl {
  return { _ ->
    DeleteUserUseCaseImpl()
  }
}
