/*
 * Returns a new GetVendorUseCaseImpl from each invoke using its empty constructor; scope and
 * parameters are accepted but unused.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.vendor.GetVendorUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetVendorUseCaseFactory : Function2<Scope, ParametersHolder, GetVendorUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetVendorUseCaseImpl()
}
