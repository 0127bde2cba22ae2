/*
 * Supplies a Koin definition lambda that constructs AddressServiceImpl with no dependencies and
 * ignores any parameters passed.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.address.AddressServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createAddressServiceImplDefinition(): Scope.(ParametersHolder) -> AddressServiceImpl {
  return { _ ->
    AddressServiceImpl()
  }
}
