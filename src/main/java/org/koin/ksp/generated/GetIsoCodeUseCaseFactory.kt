/*
 * Creates a GetIsoCodeUseCaseImpl, passing a CountriesProvider looked up in the Koin scope as the
 * contactProvider argument; invoke's ParametersHolder is never consulted.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.dial_code.GetIsoCodeUseCaseImpl
import com.solrara.gm.domain.util.CountriesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object GetIsoCodeUseCaseFactory : Function2<Scope, ParametersHolder, GetIsoCodeUseCaseImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) = GetIsoCodeUseCaseImpl(
    contactProvider = scope.get<CountriesProvider>(parameters = null),
  )
}
