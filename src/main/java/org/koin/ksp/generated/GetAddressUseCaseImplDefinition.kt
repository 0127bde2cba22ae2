/*
 * Supplies a Koin definition that creates GetAddressUseCaseImpl without dependencies and ignores
 * the ParametersHolder.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.address.GetAddressUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createGetAddressUseCaseImplDefinition(): Scope.(ParametersHolder) -> GetAddressUseCaseImpl {
  return { _ ->
    GetAddressUseCaseImpl()
  }
}
