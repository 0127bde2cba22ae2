package org.koin.ksp.generated

import com.solrara.gm.data.repo.vendor.VendorRepo
import com.solrara.gm.domain.usecase.vendor.GetVendorsIdsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetVendorsIdsUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVendorsIdsUseCaseImpl> {
  /**
   * VendorRepo is resolved from the scope with no parameters, so caller-supplied parameters never
   * reach it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVendorsIdsUseCaseImpl(
    vendorsRepo = scope.get<VendorRepo>(parameters = null),
  )
}
