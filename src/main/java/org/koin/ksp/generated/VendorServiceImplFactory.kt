/*
 * Creates a VendorServiceImpl through its no-argument constructor and reads neither the scope nor
 * params.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.network.service.vendor.VendorServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VendorServiceImplFactory : Function2<Scope, ParametersHolder, VendorServiceImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): VendorServiceImpl = VendorServiceImpl()
}
