/*
 * Supplies Koin with a GetUserLocationUseCaseImpl whose UserLocationProvider is resolved from the
 * same scope; invoke's parameters are not used, and resolution fails if no UserLocationProvider is
 * registered.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.location.GetUserLocationUseCaseImpl
import com.solrara.gm.domain.util.UserLocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetUserLocationUseCaseFactory : Function2<Scope, ParametersHolder,
    GetUserLocationUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetUserLocationUseCaseImpl(
    userLocationProvider = scope.get<UserLocationProvider>(parameters = null),
  )
}
