/*
 * Supplies a Koin definition that constructs VendorRepoImpl directly and ignores the
 * ParametersHolder argument.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.vendor.VendorRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun _createVendorRepoImplDefinition(): Scope.(ParametersHolder) -> VendorRepoImpl {
  return { _ ->
    VendorRepoImpl()
  }
}
