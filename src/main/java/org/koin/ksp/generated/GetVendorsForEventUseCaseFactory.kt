/*
 * Each invoke builds a GetVendorsForEventUseCaseImpl through its no-argument constructor, taking
 * nothing from the Koin scope or the parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.vendor.GetVendorsForEventUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetVendorsForEventUseCaseFactory : Function2<Scope, ParametersHolder,
    GetVendorsForEventUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVendorsForEventUseCaseImpl()
}
