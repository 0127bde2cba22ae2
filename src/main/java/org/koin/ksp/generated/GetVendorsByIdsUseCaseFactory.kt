/*
 * Creates a GetVendorsByIdsUseCaseImpl, resolving a VendorRepo from the Koin scope and passing it
 * as vendorsRepo; the parameters given to invoke are not read.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.vendor.VendorRepo
import com.solrara.gm.domain.usecase.vendor.GetVendorsByIdsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetVendorsByIdsUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVendorsByIdsUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVendorsByIdsUseCaseImpl(
    vendorsRepo = scope.get<VendorRepo>(parameters = null),
  )
}
