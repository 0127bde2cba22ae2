/*
 * Gives Koin a factory for GetDefaultDialCodeUseCaseImpl, resolving a CountryDetector and a
 * CountriesProvider from the scope.
 */
package org.koin.ksp.generated

import com.solrara.gm.domain.usecase.dial_code.GetDefaultDialCodeUseCaseImpl
import com.solrara.gm.domain.util.CountriesProvider
import com.solrara.gm.domain.util.CountryDetector

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDefaultDialCodeUseCaseImplDefinition : Function2<Scope, ParametersHolder, GetDefaultDialCodeUseCaseImpl> {
  /**
   * The two lookups run in argument order, detector first, following the constructor's parameter
   * order; either missing binding makes resolution throw.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): GetDefaultDialCodeUseCaseImpl =
      GetDefaultDialCodeUseCaseImpl(scope.get(CountryDetector::class),
      scope.get(CountriesProvider::class))
}
