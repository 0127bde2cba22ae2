/*
 * Builds an AddressRepoImpl through its no-argument constructor and reads neither the scope nor
 * the parameters.
 */
package org.koin.ksp.generated

import com.solrara.gm.data.repo.address.AddressRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressRepoImplFactory : Function2<Scope, ParametersHolder, AddressRepoImpl> {
  override fun invoke(scope: Scope, params: ParametersHolder): AddressRepoImpl = AddressRepoImpl()
}
